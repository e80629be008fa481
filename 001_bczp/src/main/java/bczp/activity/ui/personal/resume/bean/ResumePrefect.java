/*
 * Gson model of a resume completion report: status flags for each section, a ResSn, a ResumeScore,
 * a count still to complete, and display switches such as CanClose, ShowCompelete and
 * ShowShortExpr. Fields mix primitive and boxed types, and that choice decides what an absent key
 * yields: primitives read as false or 0, boxed ones as null. Most fields have a getter and a
 * setter, but UnPass and ShowShortExpr have only getters.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class ResumePrefect extends BaseBean {

    /**
     * Primitive boolean, so a missing BaseInfoStatus reads as false, unlike the boxed section
     * flags below.
     */
    @SerializedName("BaseInfoStatus")
    private boolean mBaseInfoStatus;
    /**
     * Boxed, so isCanClose returns null when the key is absent; use Boolean.TRUE.equals(...) or a
     * null check instead of unboxing it in a condition.
     */
    @SerializedName("CanClose")
    private Boolean mCanClose;
    @SerializedName("ShowCompelete")
    private Boolean mShowCompelete;
    /**
     * Null when absent, not 0; unboxing it in arithmetic or a comparison then throws
     * NullPointerException.
     */
    @SerializedName("WaitForCompeleteCount")
    private Integer mWaitForCompeleteCount;
    @SerializedName("WorkExprStatus")
    private Boolean mWorkExprStatus;
    @SerializedName("EducationStatus")
    private Boolean mEducationStatus;
    @SerializedName("SpecialtyStatus")
    private Boolean mSpecialtyStatus;
    @SerializedName("ResPicStatus")
    private Boolean mResPicStatus;
    @SerializedName("LiveInCityStatus")
    private Boolean mLiveInCityStatus;
    @SerializedName("ResSn")
    private String mResSn;
    /**
     * Primitive int, so a response without ResumeScore reads as a score of 0.
     */
    @SerializedName("ResumeScore")
    private int mResumeScore;
    @SerializedName("IsShowResumeCompeteTip")
    private boolean mIsShowResumeCompeteTip;
    @SerializedName("IsHasCompelteResIndustry")
    private boolean mIsHasCompelteResIndustry;
    /**
     * Only isUnPass exists for this field, so its value comes solely from deserialization or from
     * the default false.
     */
    @SerializedName("UnPass")
    private boolean mUnPass;

    public boolean isUnPass() {
        return mUnPass;
    }

    /**
     * Returns the boxed ShowShortExpr as it is, or null if the key was absent; the field is
     * declared just below and has no setter.
     */
    public Boolean getShowShortExpr() {
        return ShowShortExpr;
    }

    @SerializedName("ShowShortExpr")
    private Boolean ShowShortExpr;

    public boolean isBaseInfoStatus() {
        return mBaseInfoStatus;
    }

    public void setBaseInfoStatus(boolean BaseInfoStatus) {
        mBaseInfoStatus = BaseInfoStatus;
    }

    public Boolean isCanClose() {
        return mCanClose;
    }

    public void setCanClose(Boolean CanClose) {
        mCanClose = CanClose;
    }

    public Boolean isShowCompelete() {
        return mShowCompelete;
    }

    public void setShowCompelete(Boolean ShowCompelete) {
        mShowCompelete = ShowCompelete;
    }

    public Integer getWaitForCompeleteCount() {
        return mWaitForCompeleteCount;
    }

    public void setWaitForCompeleteCount(Integer WaitForCompeleteCount) {
        mWaitForCompeleteCount = WaitForCompeleteCount;
    }

    public Boolean isWorkExprStatus() {
        return mWorkExprStatus;
    }

    public void setWorkExprStatus(Boolean WorkExprStatus) {
        mWorkExprStatus = WorkExprStatus;
    }

    public Boolean isEducationStatus() {
        return mEducationStatus;
    }

    public void setEducationStatus(Boolean EducationStatus) {
        mEducationStatus = EducationStatus;
    }

    public Boolean isSpecialtyStatus() {
        return mSpecialtyStatus;
    }

    public void setSpecialtyStatus(Boolean SpecialtyStatus) {
        mSpecialtyStatus = SpecialtyStatus;
    }

    public Boolean isResPicStatus() {
        return mResPicStatus;
    }

    public void setResPicStatus(Boolean ResPicStatus) {
        mResPicStatus = ResPicStatus;
    }

    public Boolean isLiveInCityStatus() {
        return mLiveInCityStatus;
    }

    public void setLiveInCityStatus(Boolean LiveInCityStatus) {
        mLiveInCityStatus = LiveInCityStatus;
    }

    public String getResSn() {
        return mResSn;
    }

    public void setResSn(String ResSn) {
        mResSn = ResSn;
    }

    public int getResumeScore() {
        return mResumeScore;
    }

    public void setResumeScore(int ResumeScore) {
        mResumeScore = ResumeScore;
    }

    public boolean isShowResumeCompeteTip() {
        return mIsShowResumeCompeteTip;
    }

    public void setIsShowResumeCompeteTip(boolean IsShowResumeCompeteTip) {
        mIsShowResumeCompeteTip = IsShowResumeCompeteTip;
    }

    public boolean isHasCompelteResIndustry() {
        return mIsHasCompelteResIndustry;
    }

    /**
     * The setter's name drops the Is prefix that isHasCompelteResIndustry and the field carry, but
     * it still writes mIsHasCompelteResIndustry.
     */
    public void setHasCompelteResIndustry(boolean HasCompelteResIndustry) {
        mIsHasCompelteResIndustry = HasCompelteResIndustry;
    }
}
