// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): creates, sends and keeps one-to-one
// messages in memory, for the whole process (see V2TIMManager).
// - sendMessage stores the message as sent (status 2), calls back onSuccess and updates the
//   receiver's conversation (last message, order; no unread count for own messages).
// - receiveC2CMessage(message, senderUserID, nickName, faceUrl) is how a test or the backend
//   stand-in delivers an incoming message: it is stored in the sender's conversation; the advanced
//   listeners (onRecvNewMessage) and the simple listeners (onRecvC2CTextMessage /
//   onRecvC2CCustomMessage) are told; then the conversation's unread count rises by one (unless a
//   listener marked it read, as an open chat does) and the conversation listeners are told. Build
//   the message with createTextMessage or createCustomMessage first.
// - insertC2CMessageToLocalStorage stores a message without sending it and without raising unread
//   counts or message listeners. Its conversation is the party that is not the logged-in user (the
//   app passes its own id as userID and a system channel such as "sys_new_job" as sender).
// - markC2CMessageAsRead clears a conversation's unread count.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {

    private static final AtomicLong sNextId = new AtomicLong(1);

    /** Messages per peer user id, oldest first. */
    private final Map<String, List<V2TIMMessage>> mMessages = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> mAdvancedListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = data;
        message.customElem.description = description;
        message.customElem.extension = extension;
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        message.imageElem = new V2TIMImageElem();
        message.imageElem.path = imagePath;
        return message;
    }

    /** duration in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        message.soundElem = new V2TIMSoundElem();
        message.soundElem.path = soundPath;
        message.soundElem.duration = duration;
        return message;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !mAdvancedListeners.contains(listener)) {
            mAdvancedListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mAdvancedListeners.remove(listener);
    }

    /**
     * Sends a one-to-one message to receiver. Sending a message again (a retry) keeps its place in
     * the conversation. Fails with 6014 when nobody is logged in (the message is then marked as
     * failed) and with 6017 for an empty receiver.
     */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (message == null || receiver == null || receiver.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message or receiver is empty");
            return;
        }
        if (self == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserInfo me = V2TIMManager.getInstance().profile(self);
        message.sender = self;
        message.userID = receiver;
        message.self = true;
        message.read = true;
        message.nickName = me != null ? me.nickName : null;
        message.faceUrl = me != null ? me.faceUrl : null;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(message);
        V2TIMManager.getConversationManager().onMessageStored(message, false);
        V2TIMManager.succeed(callback, message);
    }

    /**
     * Delivers an incoming one-to-one message from senderUserID to the logged-in user (see the
     * header). nickName and faceUrl, when not null, become the sender's profile. Returns the stored
     * message, or null when nobody is logged in.
     */
    public V2TIMMessage receiveC2CMessage(V2TIMMessage message, String senderUserID, String nickName, String faceUrl) {
        if (message == null || senderUserID == null || senderUserID.isEmpty()
                || V2TIMManager.getInstance().getLoginUser() == null) {
            return null;
        }
        final V2TIMUserFullInfo profile = V2TIMManager.getInstance().putProfile(senderUserID, nickName, faceUrl);
        message.sender = senderUserID;
        message.userID = senderUserID;
        message.self = false;
        message.read = false;
        message.nickName = profile.nickName;
        message.faceUrl = profile.faceUrl;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(message);
        final V2TIMUserInfo sender = new V2TIMUserInfo();
        sender.userID = profile.userID;
        sender.nickName = profile.nickName;
        sender.faceUrl = profile.faceUrl;
        final V2TIMMessage received = message;
        V2TIMManager.runOnMain(() -> {
            for (V2TIMAdvancedMsgListener listener : mAdvancedListeners) {
                listener.onRecvNewMessage(received);
            }
            for (V2TIMSimpleMsgListener listener : V2TIMManager.getInstance().simpleMsgListeners()) {
                if (received.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    listener.onRecvC2CTextMessage(received.msgID, sender, received.textElem.text);
                } else if (received.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    listener.onRecvC2CCustomMessage(received.msgID, sender, received.customElem.data);
                }
            }
            V2TIMManager.getConversationManager().onMessageStored(received, true);
        });
        return message;
    }

    /** Stores a message without sending it (see the header). */
    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                               V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (message == null || userID == null || sender == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message, userID or sender is null");
            return;
        }
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String peer = userID.equals(self) ? sender : userID;
        V2TIMUserInfo from = V2TIMManager.getInstance().profile(sender);
        message.sender = sender;
        message.userID = peer;
        message.self = sender.equals(self);
        message.read = true;
        message.nickName = from != null ? from.nickName : null;
        message.faceUrl = from != null ? from.faceUrl : null;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        store(message);
        V2TIMManager.getConversationManager().onMessageStored(message, false);
        V2TIMManager.succeed(callback, message);
    }

    /**
     * Up to count messages with userID older than lastMsg (or the newest when lastMsg is null),
     * newest first.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            List<V2TIMMessage> list = mMessages.get(userID);
            if (list != null) {
                int end = list.size();
                if (lastMsg != null) {
                    int index = list.indexOf(lastMsg);
                    if (index >= 0) {
                        end = index;
                    }
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(list.get(i));
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** Marks every message with userID as read and clears the conversation's unread count. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (this) {
            List<V2TIMMessage> list = mMessages.get(userID);
            if (list != null) {
                for (V2TIMMessage message : list) {
                    message.read = true;
                }
            }
        }
        V2TIMManager.getConversationManager().onRead(userID);
        V2TIMManager.succeed(callback);
    }

    /** Marks an own message as revoked (status 6); it stays in the conversation. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (message == null || !message.self) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "only own messages can be revoked");
            return;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        V2TIMManager.getConversationManager().onMessageChanged(message.userID);
        V2TIMManager.succeed(callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        List<String> peers = new ArrayList<>();
        synchronized (this) {
            for (V2TIMMessage message : messages) {
                List<V2TIMMessage> list = mMessages.get(message.userID);
                if (list != null && list.remove(message)) {
                    message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                    if (!peers.contains(message.userID)) {
                        peers.add(message.userID);
                    }
                }
            }
        }
        for (String peer : peers) {
            V2TIMManager.getConversationManager().onMessageChanged(peer);
        }
        V2TIMManager.succeed(callback);
    }

    // ---- shared with the conversation manager ----

    private synchronized void store(V2TIMMessage message) {
        if (message.msgID == null) {
            message.msgID = "msg-" + sNextId.getAndIncrement();
        }
        if (message.timestamp == 0) {
            message.timestamp = System.currentTimeMillis() / 1000;
        }
        List<V2TIMMessage> list = mMessages.get(message.userID);
        if (list == null) {
            list = new ArrayList<>();
            mMessages.put(message.userID, list);
        }
        if (!list.contains(message)) {
            list.add(message);
        }
    }

    synchronized V2TIMMessage lastMessage(String userID) {
        List<V2TIMMessage> list = mMessages.get(userID);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    synchronized int unreadCount(String userID) {
        int count = 0;
        List<V2TIMMessage> list = mMessages.get(userID);
        if (list != null) {
            for (V2TIMMessage message : list) {
                if (!message.read && !message.self) {
                    count++;
                }
            }
        }
        return count;
    }

    synchronized void removeConversation(String userID) {
        mMessages.remove(userID);
    }

    synchronized void clear() {
        mMessages.clear();
    }
}
