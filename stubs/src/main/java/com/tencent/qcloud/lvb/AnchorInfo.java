// Stand-in for the MLVB live-room module (com.tencent.qcloud.lvb), which no registry serves: an
// anchor or linked viewer of a live room.
package com.tencent.qcloud.lvb;

public class AnchorInfo {

    public String userID;
    public String userName;
    public String userAvatar;
}
