// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the result of a friend or blacklist
// operation for one user. Result code 0 is success; 30515 means the user is in the blacklist.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {

    final String userID;
    final int resultCode;
    final String resultInfo;

    V2TIMFriendOperationResult(String userID, int resultCode, String resultInfo) {
        this.userID = userID;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }
}
