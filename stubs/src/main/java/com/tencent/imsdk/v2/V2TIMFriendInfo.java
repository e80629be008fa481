// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a friend or blacklist entry.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {

    String userID;

    public String getUserID() {
        return userID;
    }

    /** The user's profile as known to the store (see V2TIMManager). */
    public V2TIMUserFullInfo getUserProfile() {
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
        copy.userID = userID;
        V2TIMUserFullInfo known = V2TIMManager.getInstance().profile(userID);
        if (known != null) {
            copy.nickName = known.nickName;
            copy.faceUrl = known.faceUrl;
        }
        return copy;
    }
}
