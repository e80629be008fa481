// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat), which no registry serves and
// which this app used in a customised form: the base of every chat message shown in ChatView,
// including the app's own custom types (bczp.activity.ui.tim.data), which TUIChatService maps from
// the TIMMsgType code in the custom data. Its state comes from the IM message (setCommonAttribute)
// and is transient, so Gson and Java serialization of a subclass carry only the subclass's own
// fields (the app sends those as the message payload).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    private transient V2TIMMessage v2TIMMessage;
    private transient String id;
    private transient long messageTime;
    private transient String sender;
    private transient String nickName;
    private transient String faceUrl;
    private transient boolean self;
    private transient boolean peerRead;
    private transient int status;
    private transient String extra;

    /**
     * Takes id, time, sender, side and status from the IM message. A message not sent yet (no
     * sender) counts as the logged-in user's own, being sent, at the current time.
     */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        if (message == null) {
            return;
        }
        id = message.getMsgID();
        nickName = message.getNickName();
        faceUrl = message.getFaceUrl();
        peerRead = message.isPeerRead();
        if (message.getSender() == null) {
            sender = V2TIMManager.getInstance().getLoginUser();
            self = true;
            messageTime = System.currentTimeMillis() / 1000;
            status = MSG_STATUS_SENDING;
            return;
        }
        sender = message.getSender();
        self = message.isSelf();
        messageTime = message.getTimestamp();
        switch (message.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                status = MSG_STATUS_SENDING;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                status = MSG_STATUS_SEND_FAIL;
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                status = MSG_STATUS_REVOKE;
                break;
            default:
                status = MSG_STATUS_SEND_SUCCESS;
        }
    }

    /** Fills the subclass's fields from the IM message (for custom types, from its custom data). */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /**
     * Fills the subclass's fields from an already parsed envelope (a notification or push payload):
     * the envelope is wrapped in a custom message again and handed to onProcessMessage(V2TIMMessage).
     */
    public void onProcessMessage(TIMMsgType msgType) {
        if (msgType == null) {
            return;
        }
        onProcessMessage(V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(msgType).getBytes()));
    }

    /** The one-line summary of the message (conversation list, notifications). */
    public abstract String onGetDisplayString();

    /**
     * Marks a message shown only on this screen (never sent): on the logged-in user's side when
     * self is true, else on the other side; either way it counts as delivered.
     */
    public void setLocalAndSelf(boolean self) {
        this.self = self;
        this.sender = self ? V2TIMManager.getInstance().getLoginUser() : "";
        if (this.sender == null) {
            this.sender = "";
        }
        this.status = MSG_STATUS_SEND_SUCCESS;
        if (messageTime == 0) {
            messageTime = System.currentTimeMillis() / 1000;
        }
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    /** Seconds since the epoch. */
    public long getMessageTime() {
        return messageTime;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public boolean isGroup() {
        return false;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The text set with setExtra, else the display string. */
    public String getExtra() {
        return extra != null ? extra : onGetDisplayString();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
