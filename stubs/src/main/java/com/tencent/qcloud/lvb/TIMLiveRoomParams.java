// Stand-in for the MLVB live-room module (com.tencent.qcloud.lvb), in the form this app customised
// it: which live room to open (passed between screens as a Serializable extra).
package com.tencent.qcloud.lvb;

import java.io.Serializable;

public class TIMLiveRoomParams implements Serializable {

    private String id;
    private String roomId;
    private String playUrl;
    private String accelerateUrl;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getAccelerateUrl() {
        return accelerateUrl;
    }

    public void setAccelerateUrl(String accelerateUrl) {
        this.accelerateUrl = accelerateUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
