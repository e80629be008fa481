/*
 * An ObjectBox row summing up one conversation: the latest message's text, id, type and time, the
 * unread count, the to field with its user name, avatar and sex, and the chat, push and top flags.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The latest unread message of one conversation, with its unread count.
 */
@Entity
public class IMUnReadMessageEntity {
    @Id
    public long Id;
    public String unReadMessageId;
    public String msg;
    public String msg_id;
    public int msg_type;
    public long adddate;
    public int unreadCount;
    public int state;
    public boolean isChat;
    public boolean isPush;
    public String to;
    public String toUserName;
    public String toUserAvatar;
    public int toSex;
    public String ext;
    public String accountId;
    public boolean isTop;

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getAdddate() {
        return adddate;
    }

    public int getState() {
        return state;
    }

    /**
     * The text the conversation list shows for the message.
     */
    public String getIMMsgTypeString() {
        // Returns msg unchanged whatever msg_type holds, so the list shows the raw message text.
        return msg;
    }

    public boolean isTopType() {
        return isTop;
    }
}
