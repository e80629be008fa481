// Stand-in for the MLVB live-room module (com.tencent.qcloud.lvb): who logs in to live rooms.
package com.tencent.qcloud.lvb;

public class LoginInfo {

    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
