// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the conversation list of the in-memory
// store (see V2TIMManager). A conversation appears with its first message; its unread count is the
// number of unread incoming messages (see V2TIMMessageManager). The list is ordered pinned first,
// then by the last message, newest first (messages stored in the same millisecond by arrival).
// Conversation ids are "c2c_" + the peer's user id; deleteConversation and pinConversation also
// accept the bare user id, as the app passes it ("sys_new_job", the ids of the server's top list).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {

    static final String C2C_PREFIX = "c2c_";

    private final Map<String, V2TIMConversation> mConversations = new LinkedHashMap<>();
    /** The order key given last: each new message orders its conversation after all others. */
    private long mLastOrderKey;
    private final List<V2TIMConversationListener> mListeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * One page of the ordered list: nextSeq is the index to start from (0 for the first page), and
     * the result's getNextSeq is where the next page starts.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (nextSeq < 0 || count <= 0) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid nextSeq or count");
            return;
        }
        List<V2TIMConversation> sorted = sortedList();
        int from = (int) Math.min(nextSeq, sorted.size());
        int to = (int) Math.min((long) from + count, sorted.size());
        V2TIMConversationResult result = new V2TIMConversationResult(
                new ArrayList<>(sorted.subList(from, to)), to, to >= sorted.size());
        V2TIMManager.succeed(callback, result);
    }

    /**
     * The conversation with that id. One that does not exist yet is returned empty (no messages,
     * nothing unread) and is not added to the list.
     */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (conversationID == null || !conversationID.startsWith(C2C_PREFIX)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        V2TIMConversation conversation;
        synchronized (this) {
            conversation = mConversations.get(conversationID);
        }
        if (conversation == null) {
            conversation = newConversation(conversationID.substring(C2C_PREFIX.length()));
        }
        V2TIMManager.succeed(callback, conversation);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.succeed(callback, totalUnread());
    }

    /** Removes the conversation and its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation removed;
        long unreadBefore = totalUnread();
        synchronized (this) {
            String id = resolve(conversationID);
            removed = id == null ? null : mConversations.remove(id);
        }
        if (removed == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        V2TIMManager.getMessageManager().removeConversation(removed.userID);
        final List<String> ids = Collections.singletonList(removed.conversationID);
        final long unreadAfter = totalUnread();
        V2TIMManager.runOnMain(() -> {
            for (V2TIMConversationListener listener : mListeners) {
                listener.onConversationDeleted(ids);
                if (unreadAfter != unreadBefore) {
                    listener.onTotalUnreadMessageCountChanged(unreadAfter);
                }
            }
        });
        V2TIMManager.succeed(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation;
        synchronized (this) {
            String id = resolve(conversationID);
            conversation = id == null ? null : mConversations.get(id);
            if (conversation != null) {
                conversation.pinned = isPinned;
            }
        }
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        notifyChanged(conversation, false, -1);
        V2TIMManager.succeed(callback);
    }

    // ---- kept up to date by the message manager ----

    /** A message was stored in the conversation with its peer. */
    void onMessageStored(V2TIMMessage message, boolean incoming) {
        long unreadBefore = totalUnread();
        V2TIMConversation conversation;
        boolean created = false;
        synchronized (this) {
            String id = C2C_PREFIX + message.userID;
            conversation = mConversations.get(id);
            if (conversation == null) {
                conversation = newConversation(message.userID);
                mConversations.put(id, conversation);
                created = true;
            }
            refresh(conversation);
            // Messages within the same millisecond still order by arrival.
            mLastOrderKey = Math.max(System.currentTimeMillis(), mLastOrderKey + 1);
            conversation.orderKey = mLastOrderKey;
        }
        notifyChanged(conversation, created, unreadBefore);
    }

    void onRead(String userID) {
        onMessageChanged(userID);
    }

    /** Messages of the conversation with userID were read, revoked or deleted. */
    void onMessageChanged(String userID) {
        long unreadBefore = totalUnread();
        V2TIMConversation conversation;
        synchronized (this) {
            conversation = mConversations.get(C2C_PREFIX + userID);
            if (conversation == null) {
                return;
            }
            refresh(conversation);
        }
        notifyChanged(conversation, false, unreadBefore);
    }

    synchronized void clear() {
        mConversations.clear();
    }

    private V2TIMConversation newConversation(String userID) {
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.conversationID = C2C_PREFIX + userID;
        conversation.userID = userID;
        conversation.orderKey = System.currentTimeMillis();
        return conversation;
    }

    private void refresh(V2TIMConversation conversation) {
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        conversation.lastMessage = messages.lastMessage(conversation.userID);
        conversation.unreadCount = messages.unreadCount(conversation.userID);
    }

    private String resolve(String conversationID) {
        if (conversationID == null) {
            return null;
        }
        if (mConversations.containsKey(conversationID)) {
            return conversationID;
        }
        String prefixed = C2C_PREFIX + conversationID;
        return mConversations.containsKey(prefixed) ? prefixed : null;
    }

    private synchronized List<V2TIMConversation> sortedList() {
        List<V2TIMConversation> list = new ArrayList<>(mConversations.values());
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(b.orderKey, a.orderKey);
        });
        return list;
    }

    private synchronized long totalUnread() {
        long total = 0;
        for (V2TIMConversation conversation : mConversations.values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    /** unreadBefore -1: the unread total did not change. */
    private void notifyChanged(V2TIMConversation conversation, boolean created, long unreadBefore) {
        final List<V2TIMConversation> list = Collections.singletonList(conversation);
        final long unreadAfter = unreadBefore < 0 ? -1 : totalUnread();
        V2TIMManager.runOnMain(() -> {
            for (V2TIMConversationListener listener : mListeners) {
                if (created) {
                    listener.onNewConversation(list);
                } else {
                    listener.onConversationChanged(list);
                }
                if (unreadAfter >= 0 && unreadAfter != unreadBefore) {
                    listener.onTotalUnreadMessageCountChanged(unreadAfter);
                }
            }
        });
    }
}
