/*
 * Holds one resume entry: serial, title, job kind, several boolean flags, four int marks and a
 * string ShowJwIsHidden. Every field is private and bound to its JSON key through @SerializedName,
 * so the m-prefixed Java names can change freely while each key stays fixed. Getters and setters
 * pass values through unchanged.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class MyResumeItem {
    @SerializedName("ResSn")
    private int     mResSn;
    @SerializedName("Title")
    private String  mTitle;
    @SerializedName("JobKind")
    private String  mJobKind;
    @SerializedName("HasCityAndJob")
    private boolean mHasCityAndJob;
    @SerializedName("HasBuyOnTop")
    private boolean mHasBuyOnTop;
    @SerializedName("IsHidden")
    private boolean mIsHidden;

    /**
     * A String kept alongside the boolean mIsHidden; the two are stored independently and nothing
     * in this class keeps them consistent.
     */
    @SerializedName("ShowJwIsHidden")
    private String  mShowJwIsHidden;

    /**
     * Mark, JwInfoMark, ResumeMark and JwLoginMark are four separate ints; none is computed from
     * the others here, and each reads 0 when unset.
     */
    @SerializedName("Mark")
    private int mMark;

    @SerializedName("JwInfoMark")
    private int     mJwInfoMark;

    @SerializedName("ResumeMark")
    private int     mResumeMark;

    @SerializedName("JwLoginMark")
    private int     mJwLoginMark;

    @SerializedName("IsComplete")
    private boolean mIsComplete;
    @SerializedName("PtIsOld")
    private boolean mPtIsOld;

    public int getResSn() {
        return mResSn;
    }

    public void setResSn(int mResSn) {
        this.mResSn = mResSn;
    }

    public String getShowJwIsHidden() {
        return mShowJwIsHidden;
    }

    public void setShowJwIsHidden(String mShowJwIsHidden) {
        this.mShowJwIsHidden = mShowJwIsHidden;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String mJobKind) {
        this.mJobKind = mJobKind;
    }

    public int getJwInfoMark() {
        return mJwInfoMark;
    }

    public void setJwInfoMark(int mJwInfoMark) {
        this.mJwInfoMark = mJwInfoMark;
    }

    public int getResumeMark() {
        return mResumeMark;
    }

    public void setResumeMark(int mResumeMark) {
        this.mResumeMark = mResumeMark;
    }

    public int getJwLoginMark() {
        return mJwLoginMark;
    }

    public void setJwLoginMark(int mJwLoginMark) {
        this.mJwLoginMark = mJwLoginMark;
    }

    public int getMark() {
        return mMark;
    }

    public void setMark(int mMark) {
        this.mMark = mMark;
    }

    /**
     * The getter keeps the Is of the key, giving isIsHidden; isIsComplete below follows the same
     * pattern, and callers must use these exact names.
     */
    public boolean isIsHidden() {
        return mIsHidden;
    }

    public void setIsHidden(boolean mIsHidden) {
        this.mIsHidden = mIsHidden;
    }

    public boolean isIsComplete() {
        return mIsComplete;
    }

    public void setIsComplete(boolean mIsComplete) {
        this.mIsComplete = mIsComplete;
    }

    public boolean isHasBuyOnTop() {
        return mHasBuyOnTop;
    }

    public void setHasBuyOnTop(boolean mHasBuyOnTop) {
        this.mHasBuyOnTop = mHasBuyOnTop;
    }

    public boolean isHasCityAndJob() {
        return mHasCityAndJob;
    }

    public void setHasCityAndJob(boolean mHasCityAndJob) {
        this.mHasCityAndJob = mHasCityAndJob;
    }

    /**
     * Boolean getters for flags named HasX or PtIsOld prepend is, giving isHasBuyOnTop and
     * isPtIsOld.
     */
    public boolean isPtIsOld() {
        return mPtIsOld;
    }

    public void setPtIsOld(boolean mPtIsOld) {
        this.mPtIsOld = mPtIsOld;
    }
}
