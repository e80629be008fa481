/*
 * Gson model for the resume refresh status: whether the resume is hidden, its view count, whether
 * a refresh is allowed, the last refresh time and three further refresh times, and VIP state with
 * its expiry. Each field is bound to its JSON key by @SerializedName, so the Java names can change
 * freely but the key strings must match the response exactly. All times arrive as strings and are
 * not parsed here.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

public class ResumeRefreshDataInfo {

    /**
     * When a key is absent from the JSON, Gson leaves the field at its default, so booleans read
     * false, the count reads 0 and strings read null.
     */
    @SerializedName("ResumeIsAllHidden")
    private boolean mResumeIsAllHidden;
    @SerializedName("ResumeViewCount")
    private int mResumeViewCount;
    @SerializedName("IsCanRefresh")
    private boolean mIsCanRefresh;
    /**
     * The key is spelled LastResfreshTime and must stay that way to match the response; the
     * accessor names repeat the same spelling.
     */
    @SerializedName("LastResfreshTime")
    private String mLastResfreshTime;
    @SerializedName("RefreshTime1")
    private String mRefreshTime1;
    @SerializedName("RefreshTime2")
    private String mRefreshTime2;
    @SerializedName("RefreshTime3")
    private String mRefreshTime3;
    @SerializedName("HasVip")
    private boolean mHasVip;
    @SerializedName("VipExpire")
    private String mVipExpire;

    public boolean isResumeIsAllHidden() {
        return mResumeIsAllHidden;
    }

    public void setResumeIsAllHidden(boolean resumeIsAllHidden) {
        mResumeIsAllHidden = resumeIsAllHidden;
    }

    public int getResumeViewCount() {
        return mResumeViewCount;
    }

    public void setResumeViewCount(int resumeViewCount) {
        mResumeViewCount = resumeViewCount;
    }

    public boolean isIsCanRefresh() {
        return mIsCanRefresh;
    }

    public void setIsCanRefresh(boolean isCanRefresh) {
        mIsCanRefresh = isCanRefresh;
    }

    public String getLastResfreshTime() {
        return mLastResfreshTime;
    }

    public void setLastResfreshTime(String lastResfreshTime) {
        mLastResfreshTime = lastResfreshTime;
    }

    public String getRefreshTime1() {
        return mRefreshTime1;
    }

    public void setRefreshTime1(String refreshTime1) {
        mRefreshTime1 = refreshTime1;
    }

    public String getRefreshTime2() {
        return mRefreshTime2;
    }

    public void setRefreshTime2(String refreshTime2) {
        mRefreshTime2 = refreshTime2;
    }

    public String getRefreshTime3() {
        return mRefreshTime3;
    }

    public void setRefreshTime3(String refreshTime3) {
        mRefreshTime3 = refreshTime3;
    }

    public boolean isHasVip() {
        return mHasVip;
    }

    public void setHasVip(boolean hasVip) {
        mHasVip = hasVip;
    }

    public String getVipExpire() {
        return mVipExpire;
    }

    public void setVipExpire(String vipExpire) {
        mVipExpire = vipExpire;
    }
}
