// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a one-to-one conversation of the in-memory
// store. Its id is "c2c_" + the peer's user id.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    String conversationID;
    String userID;
    int unreadCount;
    boolean pinned;
    V2TIMMessage lastMessage;
    /** Orders the list: the time (ms) of the last message or of creation. */
    long orderKey;

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    /** The peer's nickname when known, otherwise its user id. */
    public String getShowName() {
        V2TIMUserInfo info = V2TIMManager.getInstance().profile(userID);
        return info != null && info.getNickName() != null && !info.getNickName().isEmpty()
                ? info.getNickName() : userID;
    }

    public String getFaceUrl() {
        V2TIMUserInfo info = V2TIMManager.getInstance().profile(userID);
        return info != null ? info.getFaceUrl() : null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public long getOrderKey() {
        return orderKey;
    }
}
