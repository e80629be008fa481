/*
 * Holds the outcome of a job invitation (invite id, whether it was agreed, send time) carried in a
 * custom chat message. onProcessMessage decodes the message's custom JSON: first into a TIMMsgType
 * envelope, then its data into this class. It then copies the decoded fields onto this instance.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMJobInviteResultMsg extends TUIMessageBean {
    @SerializedName("EntInviteId")
    private int EntInviteId;
    @SerializedName("IsAgree")
    private boolean IsAgree;
    @SerializedName("SendTime")
    private String SendTime;

    public int getEntInviteId() {
        return EntInviteId;
    }

    public void setEntInviteId(int entInviteId) {
        EntInviteId = entInviteId;
    }

    public boolean isIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(boolean isAgree) {
        IsAgree = isAgree;
    }

    @Override
    public String onGetDisplayString() {
        // No summary text is provided for this message type.
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // The payload is parsed twice: the outer JSON gives a TIMMsgType, and its data string
            // is parsed again into this class.
            TIMJobInviteResultMsg timMsg = GsonConvert.fromJson(GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem()
                    .getData()), TIMMsgType.class).getData(), TIMJobInviteResultMsg.class);
            BeanPropertiesUtil.copyProperties(timMsg, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }
}
