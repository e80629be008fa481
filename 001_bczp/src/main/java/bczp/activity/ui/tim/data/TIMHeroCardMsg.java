/*
 * Carries a card message's id, job serial number, job name, send time and agreement flag.
 * onProcessMessage fills these from the JSON of a received custom message, and plain accessors
 * read or overwrite them.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Card message whose fields are set through setters or Gson; onProcessMessage reads them from the
 * incoming message's JSON.
 */
public class TIMHeroCardMsg extends TUIMessageBean {
    /**
     * The JSON key "Id" maps to ID; Gson matches key names with exact case.
     */
    @SerializedName("Id")
    private int ID;

    /**
     * 岗位id
     */
    @SerializedName("JobSn")
    private int jobSn;

    /**
     * 岗位名称
     */
    @SerializedName(value = "JobName")
    private String jobName;

    public int getJobSn() {
        return jobSn;
    }

    public void setJobSn(int jobSn) {
        this.jobSn = jobSn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * 发送时间
     */
    @SerializedName("SendTime")
    private String sendTime;

    /**
     * 是否已授权
     */
    @SerializedName("IsAgree")
    private boolean isAgree;

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isIsAgree() {
        return isAgree;
    }

    public void setIsAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Decodes in two stages. The custom element's bytes become a String in the platform
        // default charset and parse as TIMMsgType, and that envelope's data string parses again as
        // TIMHeroCardMsg, whose fields are then copied onto this instance. Any exception is
        // printed and swallowed, so fields not yet copied keep their values.
        try {
            TIMHeroCardMsg timMsg = GsonConvert.fromJson(GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem()
                    .getData()), TIMMsgType.class).getData(), TIMHeroCardMsg.class);
            BeanPropertiesUtil.copyProperties(timMsg, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns an empty string, so this message gives no text summary.
     */
    @Override
    public String onGetDisplayString() {
        return "";
    }
}
