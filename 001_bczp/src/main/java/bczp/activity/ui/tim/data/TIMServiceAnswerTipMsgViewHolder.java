/*
 * Shows a customer-service tip row whose text asks whether the question was solved, with the
 * phrase "转人工客服" turned into a blue link. Tapping the link posts an empty string on the
 * LiveEventBus channel "tim_service_customer", so whatever subscribes to that channel decides the
 * reaction.
 */
package bczp.activity.ui.tim.data;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.utils.SpanableHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMServiceAnswerTipMsgViewHolder extends MessageItemHolder {

    public TIMServiceAnswerTipMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean message, int position) {
        super.layoutViews(message, position);

        // Other message types skip the body and leave tv_content unchanged.
        if (message instanceof TIMServiceAnswerTipMsg) {

            TextView tv_content = itemView.findViewById(R.id.tv_content);

            SpannableStringBuilder span = new SpannableStringBuilder("问题是否解决？您也可以转人工客服获得更多帮助");

            SpanableHelper.setKeyWordClickable(span, "转人工客服", Color.parseColor("#0378D8"), new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The payload is an empty string, so the event carries nothing beyond its
                    // channel name.
                    LiveEventBus.get("tim_service_customer").post("");
                }
            });

            // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps, so
            // this must be set for the link to work.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            tv_content.setText(span);

        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_service_answer_tip_msg;
    }
}
