// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a user's full profile, as read by
// getUsersInfo and written by setSelfInfo (only the fields set on it are changed).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
