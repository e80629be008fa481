// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder): a
// chat row with the time, the sender's avatar on its side, the bubble (msgContentFrame, which holds
// getVariableLayout()) and the send state; the subclass fills the bubble in layoutVariableViews.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Collections;
import java.util.Date;

public abstract class MessageContentHolder extends MessageItemHolder {

    public TextView chatTimeText;
    public UserIconView leftUserIcon;
    public UserIconView rightUserIcon;
    public LinearLayout msgContentLinear;
    public FrameLayout msgContentFrame;
    public ProgressBar sendingProgress;
    public TextView statusText;

    public MessageContentHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        int avatar = dp(context, 40);
        int gap = dp(context, 8);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(gap, gap / 2, gap, gap / 2);
        chatTimeText = new TextView(context);
        chatTimeText.setGravity(Gravity.CENTER);
        chatTimeText.setTextColor(Color.GRAY);
        chatTimeText.setTextSize(12);
        column.addView(chatTimeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentLinear = new LinearLayout(context);
        msgContentLinear.setOrientation(LinearLayout.HORIZONTAL);
        msgContentLinear.setGravity(Gravity.TOP);
        leftUserIcon = new UserIconView(context);
        rightUserIcon = new UserIconView(context);
        msgContentFrame = new FrameLayout(context);
        sendingProgress = new ProgressBar(context);
        statusText = new TextView(context);
        statusText.setTextColor(Color.RED);
        statusText.setText("!");
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatar, avatar);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        frameParams.setMargins(gap, 0, gap, 0);
        msgContentLinear.addView(leftUserIcon, avatarParams);
        msgContentLinear.addView(sendingProgress, new LinearLayout.LayoutParams(dp(context, 16), dp(context, 16)));
        msgContentLinear.addView(statusText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentLinear.addView(msgContentFrame, frameParams);
        msgContentLinear.addView(rightUserIcon, new LinearLayout.LayoutParams(avatar, avatar));
        column.addView(msgContentLinear, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) itemView).addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void inflateVariableLayout() {
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    /** Time, avatar side, bubble and send state, then the subclass's content. */
    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);
        // Every row shows its time in this stub, unlike TUIKit, which hides the time for a message
        // sent within a few minutes of the one before it.
        chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMessageTime() * 1000L)));
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        UserIconView shown = self ? rightUserIcon : leftUserIcon;
        shown.setIconUrls(Collections.singletonList((Object) msg.getFaceUrl()));
        shown.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }
        });
        Drawable bubble = self ? properties.getRightBubble() : properties.getLeftBubble();
        if (bubble != null) {
            msgContentFrame.setBackground(bubble.getConstantState() != null ? bubble.getConstantState().newDrawable() : bubble);
        }
        ((LinearLayout.LayoutParams) msgContentFrame.getLayoutParams()).gravity = self ? Gravity.END : Gravity.START;
        msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);
        sendingProgress.setVisibility(self && msg.getStatus() == TUIMessageBean.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        statusText.setVisibility(self && msg.getStatus() == TUIMessageBean.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
