/*
 * Holds a room record with the other user's id, a sig string, a room number, a local Id, a send
 * flag and nested user details. It is Serializable and annotated for Gson, and exposes getters
 * plus setters for some fields.
 */
package bczp.activity.ui.im.dao;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMChatTelephoneRoomEntity implements Serializable {

    /**
     * Gson writes this field under the JSON key userId and, when reading, accepts either userId or
     * toUserId.
     */
    @SerializedName(alternate = "toUserId", value = "userId")
    public String toUserId;
    public String sig;
    public userInfo userInfo;
    public int room;
    public long Id;
    public boolean isSend;

    public IMChatTelephoneRoomEntity.userInfo getUserInfo() {
        return userInfo;
    }

    public long getId() {
        return Id;
    }

    public String getSig() {
        return sig;
    }

    public int getRoom() {
        return room;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public boolean isSend() {
        return isSend;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing IMChatTelephoneRoomEntity;
     * its fields are public and it exposes getters only.
     */
    public class userInfo extends BaseBean{

        public String userId;
        public String userName;
        public String avatar;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
