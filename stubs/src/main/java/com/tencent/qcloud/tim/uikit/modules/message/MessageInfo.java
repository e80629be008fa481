// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.modules.message): one element of a
// legacy TIMMessage as shown in the legacy chat (ChatLayout). Types: 0 text, 32 image, 48 voice,
// 128 custom; status 1 sending, 2 sent, 3 failed, 275 revoked.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_CUSTOM = 128;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    private TIMMessage timMessage;
    private TIMElem element;
    private String fromUser;
    private String dataPath;
    private Object extra;
    private long msgTime;
    private int msgType;
    private int status = MSG_STATUS_SENDING;
    private boolean self;
    private boolean peerRead;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMElem getElement() {
        return element;
    }

    public void setElement(TIMElem element) {
        this.element = element;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public boolean isGroup() {
        return false;
    }

    /** The sender is a company account (its id contains "ent"). */
    public boolean isEnt() {
        return fromUser != null && fromUser.contains("ent");
    }

    /** Senders with a home page: not sub accounts ("sent"), system ("sys_") or service ("sys_cs"). */
    public boolean isHaveHomePage() {
        return fromUser != null && !fromUser.contains("sent") && !fromUser.contains("sys_");
    }
}
