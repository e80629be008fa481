/*
 * Renders a tip message in chat as a tappable row that opens the resume template mall screen. The
 * chat list takes the row layout from getVariableLayout and calls layoutViews on each bind.
 */
package bczp.activity.ui.tim.data;

import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1MallActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMTipTempleteMsgViewHolder extends MessageItemHolder {

    public TIMTipTempleteMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Only a TIMTipTempleteMsg gets a click handler; any other message bean leaves the row
        // without one.
        if(msg instanceof TIMTipTempleteMsg) {

            itemView.findViewById(R.id.ll_jump_templete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeTemplate1MallActivity.show(itemView.getContext());
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_tip_templete;
    }
}
