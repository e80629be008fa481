/*
 * Gson model of the data sent for an auto-reply message: the sender's id and name, the job and
 * resume numbers, and the receiving user's id. Every field is a String, including JobSn and ResSn,
 * so numeric ids must be turned into text before they are set. Each field is bound by
 * @SerializedName to a key of the same name, and every accessor is a plain read or write.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 发送自动回复信息需要的数据
 */

public class SendAutoReplyMessage {

    @SerializedName("UserId")
    private String UserId;
    @SerializedName("UserName")
    private String UserName;
    @SerializedName("JobSn")
    private String JobSn;
    @SerializedName("ResSn")
    private String ResSn;
    @SerializedName("ToUserId")
    private String ToUserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getJobSn() {
        return JobSn;
    }

    public void setJobSn(String JobSn) {
        this.JobSn = JobSn;
    }

    public String getResSn() {
        return ResSn;
    }

    public void setResSn(String ResSn) {
        this.ResSn = ResSn;
    }

    public String getToUserId() {
        return ToUserId;
    }

    public void setToUserId(String ToUserId) {
        this.ToUserId = ToUserId;
    }
}
