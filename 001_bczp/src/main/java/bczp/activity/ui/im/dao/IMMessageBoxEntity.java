package bczp.activity.ui.im.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A friend request or notice of the account's IM message box.
 */
@Entity
public class IMMessageBoxEntity {
    @Id
    public long Id;
    public String friendId;
    public String action;
    public String userName;
    public String avatar;
    public int sex;
    public String sign;
    public boolean isChat;
    public boolean isPush;
    public int count;
    public String accountId;
}
