/*
 * Renders a tip message as a row that opens the apply-to-top resume screen when tapped.
 * getVariableLayout supplies the row layout, and layoutViews attaches the click handler on each
 * bind.
 */
package bczp.activity.ui.tim.data;

import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.activity.ResumeApplyTopActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMTipTopResumeMsgViewHolder extends MessageItemHolder {

    public TIMTipTopResumeMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Only a TIMTipTopResumeMsg gets the handler; each bind replaces the previous listener on
        // the same view.
        if(msg instanceof TIMTipTopResumeMsg) {

            itemView.findViewById(R.id.ll_jump_resume_top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeApplyTopActivity.show(itemView.getContext());
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_tip_topresume;
    }
}
