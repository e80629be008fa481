/*
 * Renders the anti-fraud warning card. After the base binding runs, it shows a fixed tip with the
 * report hint highlighted, and it makes the whole item open the chat settings screen. The chat id
 * is taken from TIMServiceHelper at tap time, so it follows whatever chat the helper holds when
 * the user taps.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.activity.TIMSettingActivity;

import cn.cytaria.framework.utils.SpanableHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMDefraudMsgViewHolder extends MessageItemHolder {

    public TIMDefraudMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base holder's binding runs first, before the tip text and the click listener are
        // set.
        super.layoutViews(msg, position);

        String tip = "聊天过程中如涉及加群、虚假、诈骗信息，请保持警惕谨防被骗并立即向我们举报。【点击右上角->举报】";
        TextView ll_defraud_tip = (TextView) itemView.findViewById(R.id.ll_defraud_tip);
        // The highlighted keyword is passed as a substring of tip, so any edit to one of the two
        // literals must be made to the other as well.
        ll_defraud_tip.setText(SpanableHelper.setBlueKeyWord(tip, "【点击右上角->举报】"));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh TIMChatInfo is built on each tap with only its id set. That id is read
                // from the service helper then, not when the card was bound.
                TIMChatInfo timChatInfo = new TIMChatInfo();
                timChatInfo.setId(TIMServiceHelper.getInstance().getChatId());
                TIMSettingActivity.show(itemView.getContext(), timChatInfo);
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_defraud_msg;
    }
}
