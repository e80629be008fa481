/*
 * Carries a chat contact's online status and last login time, with Gson mapping the capitalized
 * JSON keys onto m-prefixed fields. Both the raw time and a display text are kept; getters and
 * setters pass values through unchanged.
 */
package bczp.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

public class IMOnLineState  {

    @SerializedName("LastLoginTime")
    private String mLastLoginTime;
    @SerializedName("LastLoginTimeText")
    private String mLastLoginTimeText;
    @SerializedName("Info")
    private String mInfo;
    /**
     * Defaults to false when the key is absent from the JSON.
     */
    @SerializedName("OnLineStatus")
    private boolean mOnLineStatus;

    public String getLastLoginTime() {
        return mLastLoginTime;
    }

    public void setLastLoginTime(String LastLoginTime) {
        this.mLastLoginTime = LastLoginTime;
    }

    public String getLastLoginTimeText() {
        return mLastLoginTimeText;
    }

    public void setLastLoginTimeText(String LastLoginTimeText) {
        this.mLastLoginTimeText = LastLoginTimeText;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String Info) {
        this.mInfo = Info;
    }

    public boolean isOnLineStatus() {
        return mOnLineStatus;
    }

    public void setOnLineStatus(boolean OnLineStatus) {
        this.mOnLineStatus = OnLineStatus;
    }

}
