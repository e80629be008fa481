package bczp.activity.ui.im.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A contact met in a chat but not on the friend list yet.
 */
@Entity
public class IMFriendTemporaryEntity {
    @Id
    public long Id;
    public String friendId;
    public String username;
    public String avatar;
    public String sign;
    public boolean ischat;
    public boolean ispush;
    public String unread;
    public String lastmessdate;
    public String groupid;
    public String accountId;
    public int sex;
}
