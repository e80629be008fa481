package bczp.activity.data.bean;

import java.io.Serializable;

public class NewFriendBean    implements Serializable {

    /**
     * Sn is an int here, unlike the String Sn of MutualFriend.Friend.
     */
    public int Sn;
    public int SnType;
    public String UserName;
    public String UserPhoto;
    public int CommonFriendNum;
    public String Timestamp;
}
