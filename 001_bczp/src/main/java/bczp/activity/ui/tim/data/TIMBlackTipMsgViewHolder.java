/*
 * Shows a fixed tip row from tim_chat_item_black_tip_msg. Tapping anywhere on it opens
 * TIMSettingActivity for the current chat, and the chat id is read from TIMServiceHelper at click
 * time, not from the message.
 */
package bczp.activity.ui.tim.data;

import android.view.View;

import bczp.activity.R;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.activity.TIMSettingActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMBlackTipMsgViewHolder extends MessageItemHolder {
    public TIMBlackTipMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base layout runs first. Each bind then sets a fresh listener, which replaces the
        // previous one.
        super.layoutViews(msg, position);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMChatInfo chatInfo = new TIMChatInfo();
                chatInfo.setId(TIMServiceHelper.getInstance().getChatId());
                TIMSettingActivity.show(itemView.getContext(), chatInfo);
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_black_tip_msg;
    }
}
