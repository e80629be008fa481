// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit...message): the look of the legacy
// chat's rows, set through MessageLayout.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.drawable.Drawable;

public class MessageLayoutUI {

    public static class Properties {

        private static final Properties INSTANCE = new Properties();

        private Drawable leftBubble;
        private Drawable rightBubble;
        private int leftChatContentFontColor = 0xFF333333;
        private int rightChatContentFontColor = 0xFF333333;
        private int chatContextFontSize = 14;
        /**
         * Avatar radius and size are stored, but no row here reads them, unlike TUIKit, which
         * applies them to each row's avatar.
         */
        private int avatarRadius;
        private int[] avatarSize;

        public static Properties getInstance() {
            return INSTANCE;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public int getChatContextFontSize() {
            return chatContextFontSize;
        }

        void setLeftBubble(Drawable bubble) {
            leftBubble = bubble;
        }

        void setRightBubble(Drawable bubble) {
            rightBubble = bubble;
        }

        void setLeftChatContentFontColor(int color) {
            leftChatContentFontColor = color;
        }

        void setRightChatContentFontColor(int color) {
            rightChatContentFontColor = color;
        }

        void setChatContextFontSize(int size) {
            chatContextFontSize = size;
        }

        void setAvatarRadius(int radius) {
            avatarRadius = radius;
        }

        void setAvatarSize(int[] size) {
            avatarSize = size;
        }
    }
}
