/*
 * Holds a user id, a room and an int action code from a room-enter message, with getters and
 * setters.
 */
package bczp.activity.ui.live.data;

import java.io.Serializable;

public class TIMLiveMsgRoomEnter implements Serializable {
    /**
     * Package-private, so classes in this package can bypass the accessors.
     */
    int Action;
    String UserId;
    String Room;

    public String getUserId() {
        return UserId;
    }

    public int getAction() {
        return Action;
    }

    public String getRoom() {
        return Room;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setAction(int action) {
        Action = action;
    }

    public void setRoom(String room) {
        Room = room;
    }
}
