/*
 * Gson model of a resume video: id, cover, play URL, status, reason, and demo play and cover URLs.
 * Status starts at 10 through its initializer. Gson builds the object with the implicit
 * no-argument constructor, so that value remains when the response has no Status key.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 视频bean类
 */

public class ResumeVideo implements Serializable {

    @SerializedName("Id")
    private int id;
    /**
     * coverUrl is typed Object, so Gson fills it with whatever JSON type arrives, such as a String
     * or a Map; callers must check its type before using it.
     */
    @SerializedName("CoverUrl")
    private Object coverUrl;
    @SerializedName("PlayUrl")
    private String playUrl;
    @SerializedName("Status")
    private int Status = 10;
    @SerializedName("Reason")
    private String reason;
    @SerializedName("DemoPlayUrl")
    private String DemoPlayUrl;
    @SerializedName("DemoCoverUrl")
    private String DemoCoverUrl;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getDemoPlayUrl() {
        return DemoPlayUrl;
    }

    public void setDemoPlayUrl(String demoPlayUrl) {
        DemoPlayUrl = demoPlayUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(Object coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDemoCoverUrl() {
        return DemoCoverUrl;
    }

    public void setDemoCoverUrl(String demoCoverUrl) {
        DemoCoverUrl = demoCoverUrl;
    }
}
