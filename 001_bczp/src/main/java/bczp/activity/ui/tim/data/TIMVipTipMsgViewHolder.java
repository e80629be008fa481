/*
 * Renders a VIP promotion tip in chat: the text gets one keyword highlighted, and tapping the
 * content opens the membership page in the app's web view. The row layout comes from
 * getVariableLayout, and layoutViews fills it on each bind.
 */
package bczp.activity.ui.tim.data;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.utils.UrlHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.utils.SpanableHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMVipTipMsgViewHolder extends MessageItemHolder {

    public TIMVipTipMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Other message types leave the text and the click handler untouched.
        if(msg instanceof TIMVipTipMsg) {
            ((TextView) itemView.findViewById(R.id.tv_vip_tip)).setText(SpanableHelper.setBlueKeyWord("开通VIP会员，尊享职聊特权，回复率翻倍"
                    , "尊享职聊特权"));

            itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setNeedShare(false);
                    // The page URL is the VIP base address with the fixed query parameters
                    // paytype=1 and source=LIM appended; sharing is switched off for this page.
                    params.setJumpUrl(UrlHelper.VIP + "?paytype=1&source=LIM");
                    params.setTitle("会员中心");
                    params.setTitleColor(Color.parseColor("#343554"));
                    AppShareWebViewActivity.show(itemView.getContext(), params);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_vip_view;
    }
}
