// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit...holder): the row of a custom message
// in the legacy chat: avatar, bubble and read state, or a whole row from addMessageItemView.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;

public class MessageCustomHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {

    public final UserIconView leftUserIcon;
    public final UserIconView rightUserIcon;
    public final FrameLayout msgContentFrame;
    public final TextView isReadText;
    private final LinearLayout mRow;

    public MessageCustomHolder(Context context) {
        super(new FrameLayout(context));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int avatar = (int) (40 * context.getResources().getDisplayMetrics().density);
        mRow = new LinearLayout(context);
        leftUserIcon = new UserIconView(context);
        rightUserIcon = new UserIconView(context);
        msgContentFrame = new FrameLayout(context);
        isReadText = new TextView(context);
        mRow.addView(leftUserIcon, new LinearLayout.LayoutParams(avatar, avatar));
        mRow.addView(isReadText);
        mRow.addView(msgContentFrame, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRow.addView(rightUserIcon, new LinearLayout.LayoutParams(avatar, avatar));
    }

    /** Shows the avatar/bubble row again, empty, for the next message. */
    public void reset(boolean self) {
        ((ViewGroup) itemView).removeAllViews();
        msgContentFrame.removeAllViews();
        ((ViewGroup) itemView).addView(mRow);
        // The avatars never get setIconUrls here, so they stay empty, unlike TUIKit, which loads
        // the sender's face.
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        // The read text is always hidden, unlike TUIKit, which shows it on your own messages when
        // read receipts are on.
        isReadText.setVisibility(View.GONE);
    }

    @Override
    public void addMessageItemView(View view) {
        ((ViewGroup) itemView).removeAllViews();
        ((ViewGroup) itemView).addView(view);
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.removeAllViews();
        msgContentFrame.addView(view);
    }
}
