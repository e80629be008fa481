/*
 * Binds TIMHeroCardMsg rows to the empty item layout. layoutViews checks the message type but sets
 * nothing, so a row shows only what that layout and the base holder provide.
 */
package bczp.activity.ui.tim.data;

import android.view.View;

import bczp.activity.R;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMHeroCardMsgViewHolder extends MessageItemHolder {
    public TIMHeroCardMsgViewHolder(View v) {
        super(v);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_empty_item_view;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        if (msg instanceof TIMHeroCardMsg) {
        }
    }
}
