// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the relation with one user: 0 none,
// 1 in my friend list, 2 in the other's list, 3 both ways.
package com.tencent.imsdk.v2;

public class V2TIMFriendCheckResult {

    final String userID;
    final int resultType;

    V2TIMFriendCheckResult(String userID, int resultType) {
        this.userID = userID;
        this.resultType = resultType;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultType() {
        return resultType;
    }
}
