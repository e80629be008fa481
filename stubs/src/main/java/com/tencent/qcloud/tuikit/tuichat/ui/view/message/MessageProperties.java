// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.message): the look of chat
// rows (bubbles, text colours, avatar radius), shared by every message list and set through
// MessageRecyclerView.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.drawable.Drawable;

public class MessageProperties {

    private static final MessageProperties INSTANCE = new MessageProperties();

    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftChatContentFontColor = 0xFF333333;
    private int rightChatContentFontColor = 0xFF333333;
    private int avatarRadius;

    private MessageProperties() {
    }

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public Drawable getLeftBubble() {
        return leftBubble;
    }

    public void setLeftBubble(Drawable leftBubble) {
        this.leftBubble = leftBubble;
    }

    public Drawable getRightBubble() {
        return rightBubble;
    }

    public void setRightBubble(Drawable rightBubble) {
        this.rightBubble = rightBubble;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }

    public void setLeftChatContentFontColor(int color) {
        this.leftChatContentFontColor = color;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }

    public void setRightChatContentFontColor(int color) {
        this.rightChatContentFontColor = color;
    }

    /**
     * The radius is only stored and nothing in this stub reads it, so avatars stay unrounded,
     * unlike TUIKit, whose rows round avatars with it.
     */
    public void setAvatarRadius(int avatarRadius) {
        this.avatarRadius = avatarRadius;
    }
}
