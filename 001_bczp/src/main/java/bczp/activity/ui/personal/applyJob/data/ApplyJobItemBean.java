/*
 * Holds one job application record as Gson builds it from JSON, with each field bound to a
 * capitalised key through @SerializedName. The implicit no-argument constructor leaves any absent
 * key at its Java default: null strings, zero numbers and false flags. A separate public check
 * flag, not tied to a server key, carries the list's multi-select state. The list adapter reads
 * the state, reason, interview, auto and stop flags to style each row.
 */
package bczp.activity.ui.personal.applyJob.data;

import com.google.gson.annotations.SerializedName;

public class ApplyJobItemBean {

    /**
     * 投递id
     */
    @SerializedName("Id")
    private String mId;

    /**
     * 企业名称
     */
    @SerializedName("EntName")
    private String mEntName;

    /**
     * 企业sn
     */
    @SerializedName("EntSn")
    private String mEntSn;

    /**
     * 岗位名称
     */
    @SerializedName("JobName")
    private String mJobName;

    /**
     * 岗位sn
     */
    @SerializedName("JobSn")
    private String mJobSn;

    /**
     * 投递时间
     */
    @SerializedName("ApplyDate")
    private String mApplyDate;

    /**
     * 投递状态
     */
    @SerializedName("State")
    private String mState;

    /**
     * 是否自投递
     */
    @SerializedName("IsAuto")
    private boolean mIsAuto;

    /**
     * 岗位有效状态
     */
    @SerializedName("IsOk")
    private int mIsOk;

    /**
     * 招聘会id
     */
    @SerializedName("FairId")
    private int mFairId;

    /**
     * 岗位类型
     */
    @SerializedName("JobKind")
    private String mJobKind;

    /**
     * 特殊状态原因的描述
     */
    @SerializedName("Reason")
    private String mReason;

    /**
     * 评价类型
     */
    @SerializedName("RateType")
    private int mRateType;

    /**
     * 是否有评价
     */
    @SerializedName("HasRate")
    private boolean mHasRate;

    /**
     * 评价id
     */
    @SerializedName("RateId")
    private int mRateId;

    /**
     * 面试时间
     */
    @SerializedName("InterviewDate")
    private String mInterviewDate;

    /**
     * 面试地点
     */
    @SerializedName("InterviewAddr")
    private String mInterviewAddr;

    /**
     * 面试结果
     */
    @SerializedName("InterviewResult")
    private int mInterviewResult;

    /**
     * When true, the adapter shows the status view, drops the row to 0.65 alpha and turns the
     * state tag grey.
     */
    @SerializedName("StopUsing")
    private boolean mStopUsing;

    public boolean isCheck = false;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        mJobSn = jobSn;
    }

    public String getApplyDate() {
        return mApplyDate;
    }

    public void setApplyDate(String applyDate) {
        mApplyDate = applyDate;
    }

    /**
     * The adapter matches this text against fixed state labels to choose colours and the detail
     * line, so a null value is not tolerated there.
     */
    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    /**
     * Drives the visibility of the adapter's auto-apply badge.
     */
    public boolean isIsAuto() {
        return mIsAuto;
    }

    public void setIsAuto(boolean isAuto) {
        mIsAuto = isAuto;
    }

    public int getIsOk() {
        return mIsOk;
    }

    public void setIsOk(int isOk) {
        mIsOk = isOk;
    }

    public int getFairId() {
        return mFairId;
    }

    public void setFairId(int fairId) {
        mFairId = fairId;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    /**
     * Shown as the rejection reason or as the interview requirement, depending on the state.
     */
    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public int getRateType() {
        return mRateType;
    }

    public void setRateType(int rateType) {
        mRateType = rateType;
    }

    public boolean isHasRate() {
        return mHasRate;
    }

    public void setHasRate(boolean hasRate) {
        mHasRate = hasRate;
    }

    public int getRateId() {
        return mRateId;
    }

    public void setRateId(int rateId) {
        mRateId = rateId;
    }

    /**
     * Changes only the flag; the row's check image updates after the adapter rebinds.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean getCheck() {
        return isCheck;
    }

    /**
     * Displayed only for the interview state, where it replaces the apply date on the time line.
     */
    public String getInterviewDate() {
        return mInterviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        mInterviewDate = interviewDate;
    }

    /**
     * Displayed only for the interview state, on an address line that is otherwise hidden.
     */
    public String getInterviewAddr() {
        return mInterviewAddr;
    }

    public void setInterviewAddr(String interviewAddr) {
        mInterviewAddr = interviewAddr;
    }

    public int getInterviewResult() {
        return mInterviewResult;
    }

    public void setInterviewResult(int interviewResult) {
        mInterviewResult = interviewResult;
    }

    public boolean isStopUsing() {
        return mStopUsing;
    }

    public void setStopUsing(boolean stopUsing) {
        mStopUsing = stopUsing;
    }

}
