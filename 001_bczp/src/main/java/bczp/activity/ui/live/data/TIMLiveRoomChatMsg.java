package bczp.activity.ui.live.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a live room's chat: a text (2001), someone entering (2002) or a muted notice (3001),
 * as sent in the room or replayed from /api/GroupMsg/GetLsit. The type picks the row layout.
 */
public class TIMLiveRoomChatMsg implements MultiItemEntity, Serializable {

    /** Text message; also the type of replayed lines that carry none. */
    public static final int MSG_TYPE_TEXT = 2001;

    public enum Aligment {
        LEFT, RIGHT
    }

    @SerializedName("msgType")
    private int msgType;
    @SerializedName("userId")
    private String userId;
    @SerializedName("name")
    private String name;
    @SerializedName("msg")
    private String msg;
    @SerializedName("time")
    private String time;

    private Aligment aligment = Aligment.LEFT;

    @Override
    public int getItemType() {
        return msgType != 0 ? msgType : MSG_TYPE_TEXT;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAligment(Aligment aligment) {
        this.aligment = aligment;
    }
}
