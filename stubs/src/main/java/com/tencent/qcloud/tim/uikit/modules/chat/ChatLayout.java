// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.modules.chat): the legacy chat view,
// a MessageLayout of the chat's rows. sendMessage sends the row's first element to the chat's peer
// through the in-memory IM stand-in (com.tencent.imsdk.v2) and shows its send state.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.List;

public class ChatLayout extends LinearLayout {

    private final MessageLayout mMessageLayout;
    private ChatInfo mChatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    /**
     * Holds only the message list, unlike TUIKit's ChatLayout, which also adds an input bar and a
     * title bar.
     */
    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void sendMessage(final MessageInfo messageInfo, boolean retry) {
        if (messageInfo == null) {
            return;
        }
        List<MessageInfo> rows = rows();
        if (!rows.contains(messageInfo)) {
            rows.add(messageInfo);
        }
        messageInfo.setStatus(MessageInfo.MSG_STATUS_SENDING);
        refresh();
        // Only the row's first element is sent, and only a text, custom, image or sound element;
        // anything else, or no ChatInfo, marks the row failed without sending, unlike TUIKit,
        // which sends the whole message.
        V2TIMMessage message = toV2(messageInfo.getTIMMessage() != null ? messageInfo.getTIMMessage().getElement(0) : messageInfo.getElement());
        if (message == null || mChatInfo == null) {
            messageInfo.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            refresh();
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(message, mChatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                messageInfo.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
                messageInfo.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                refresh();
            }
        });
    }

    /**
     * Only the row is removed and position is ignored, unlike TUIKit, which also deletes the
     * message through the IM SDK.
     */
    public void deleteMessage(int position, MessageInfo messageInfo) {
        if (rows().remove(messageInfo)) {
            refresh();
        }
    }

    /** Own sent rows show as revoked. */
    public void revokeMessage(int position, MessageInfo messageInfo) {
        if (messageInfo != null && messageInfo.isSelf() && messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            messageInfo.setStatus(MessageInfo.MSG_STATUS_REVOKE);
            refresh();
        }
    }

    private List<MessageInfo> rows() {
        return mMessageLayout.getDataSource();
    }

    private void refresh() {
        if (mMessageLayout.getAdapter() != null) {
            mMessageLayout.getAdapter().notifyDataSetChanged();
        }
    }

    private static V2TIMMessage toV2(TIMElem elem) {
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        if (elem instanceof TIMTextElem) {
            return manager.createTextMessage(((TIMTextElem) elem).getText());
        }
        if (elem instanceof TIMCustomElem) {
            return manager.createCustomMessage(((TIMCustomElem) elem).getData());
        }
        if (elem instanceof TIMImageElem) {
            return manager.createImageMessage(((TIMImageElem) elem).getPath());
        }
        if (elem instanceof TIMSoundElem) {
            return manager.createSoundMessage(((TIMSoundElem) elem).getPath(), (int) ((TIMSoundElem) elem).getDuration());
        }
        return null;
    }
}
