// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a friend application as listed to its
// receiver (TUIKit's FriendApplicationBean wraps it).
package com.tencent.imsdk.v2;

public class V2TIMFriendApplication {

    String userID;
    String addWording;
    int type;
    /** Seconds since the epoch. */
    long addTime;

    public String getUserID() {
        return userID;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getType() {
        return type;
    }

    public long getAddTime() {
        return addTime;
    }
}
