/*
 * Serializable Gson model of one resume attachment: id, title, address, size, a status with its
 * message, an IsAnalyze flag, a creation time and two URLs. Size and CreatedTime stay raw strings,
 * so any formatting or parsing happens in the caller.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResumeAttach implements Serializable {

    /**
     * Primitive int, so an absent Id reads as 0 and looks the same as a real id of 0.
     */
    @SerializedName("Id")
    private int mId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Address")
    private String mAddress;
    @SerializedName("Size")
    private String mSize;
    /**
     * Boxed, so a missing Status key leaves null rather than 0; unlike mId, callers must
     * null-check it before unboxing.
     */
    @SerializedName("Status")
    private Integer mStatus;
    @SerializedName("StatusMsg")
    private String mStatusMsg;
    /**
     * Null when the key is absent; isIsAnalyze returns the Boolean as it is, so an if-test on it
     * throws NullPointerException in that case.
     */
    @SerializedName("IsAnalyze")
    private Boolean mIsAnalyze;
    @SerializedName("CreatedTime")
    private String mCreatedTime;
    @SerializedName("ShowUrl")
    private String mShowUrl;
    @SerializedName("IconUrl")
    private String mIconUrl;

    public int getId() {
        return mId;
    }

    public void setId(int Id) {
        mId = Id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String Title) {
        mTitle = Title;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String Address) {
        mAddress = Address;
    }

    public String getSize() {
        return mSize;
    }

    public void setSize(String Size) {
        mSize = Size;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer Status) {
        mStatus = Status;
    }

    public String getStatusMsg() {
        return mStatusMsg;
    }

    public void setStatusMsg(String StatusMsg) {
        mStatusMsg = StatusMsg;
    }

    public Boolean isIsAnalyze() {
        return mIsAnalyze;
    }

    public void setIsAnalyze(Boolean IsAnalyze) {
        mIsAnalyze = IsAnalyze;
    }

    public String getCreatedTime() {
        return mCreatedTime;
    }

    public void setCreatedTime(String CreatedTime) {
        mCreatedTime = CreatedTime;
    }

    public String getShowUrl() {
        return mShowUrl;
    }

    public void setShowUrl(String ShowUrl) {
        mShowUrl = ShowUrl;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String IconUrl) {
        mIconUrl = IconUrl;
    }
}
