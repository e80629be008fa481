/*
 * Holds one interview invitation, filled by Gson from JSON. Each annotated field takes the value
 * under its named key, or under any listed alternate, so feeds that spell the same item
 * differently fill one field. Dates, salary and status stay as strings and are not parsed here. A
 * key missing from the JSON leaves the field's Java default: null for strings, 0 for ints, false
 * for booleans. isCheck, mIsPush and InterviewDateStr are public and carry no annotation, so
 * callers can set them directly.
 */
package bczp.activity.ui.personal.interview.data;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 面试邀请类
 */
public class InterViewNotice extends BaseBean {
    /**
     * When a JSON object holds more than one of "EntLogo", "Ent_Logo" and "Ent_Pic", Gson keeps
     * the last one it reads.
     */
    @SerializedName(value = "EntLogo", alternate = {"Ent_Logo", "Ent_Pic"})
    private String mEntLogo;
    @SerializedName("StatusContent")
    private String mStatusContent;
    @SerializedName("ContactPhone")
    private String mContactPhone;
    @SerializedName("ContactPeople")
    private String mContactPeople;
    @SerializedName("CancelReason")
    private String mCancelReason;
    @SerializedName("InterviewStatus")
    private String mInterviewStatus;
    /**
     * The salary is kept as text, so both a formatted value under "SalaryStr" and "showmoney" and
     * the plain "Salary" land here unchanged.
     */
    @SerializedName(value = "Salary", alternate = {"SalaryStr", "showmoney"})
    private String mSalary;
    /**
     * Either "Id" or "id" fills this field; if neither is present it stays 0.
     */
    @SerializedName(value = "Id", alternate = {"id"})
    private int mId;
    @SerializedName("EntSn")
    private String mEntSn;
    @SerializedName(value = "EntName", alternate = {"Ent_Name"})
    private String mEntName;
    @SerializedName("JobSn")
    private String mJobSn;
    @SerializedName(value = "JobName", alternate = {"Job_Name"})
    private String mJobName;
    @SerializedName("JobKind")
    private String mJobKind;
    /**
     * ShowIvDate and IvDate come from separate keys and are stored independently; nothing here
     * derives one from the other.
     */
    @SerializedName("ShowIvDate")
    private String mShowIvDate;
    @SerializedName("IvDate")
    private String mIvDate;
    @SerializedName(value = "IvDateMore", alternate = {"IV_Date_More"})
    private String mIvDateMore;
    @SerializedName("IvAddr")
    private String mIvAddr;
    @SerializedName("IvMess")
    private String mIvMess;
    /**
     * Stays false when "Commented" is absent, so a missing key reads the same as not yet rated.
     */
    @SerializedName("Commented")
    private boolean mCommented;//已评价
    @SerializedName("RateID")
    private int mRateID;
    @SerializedName("StopUsing")
    private boolean mStopUsing;//用人单位停用
    @SerializedName("Reply")
    private String mReply;          //企业回复信息
    /**
     * An int, so an absent "InterviewResult" key reads as 0.
     */
    @SerializedName("InterviewResult")
    private int mInterviewResult;

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String mEntLogo) {
        this.mEntLogo = mEntLogo;
    }

    public String getStatusContent() {
        return mStatusContent;
    }

    public void setStatusContent(String mStatusContent) {
        this.mStatusContent = mStatusContent;
    }

    public String getContactPhone() {
        return mContactPhone;
    }

    public void setContactPhone(String mContactPhone) {
        this.mContactPhone = mContactPhone;
    }

    public String getContactPeople() {
        return mContactPeople;
    }

    public void setContactPeople(String mContactPeople) {
        this.mContactPeople = mContactPeople;
    }

    public void setCancelReason(String mCancelReason) {
        this.mCancelReason = mCancelReason;
    }

    public String getInterviewStatus() {
        return mInterviewStatus;
    }

    public void setInterviewStatus(String mInterviewStatus) {
        this.mInterviewStatus = mInterviewStatus;
    }

    public String getSalary() {
        return mSalary;
    }

    public void setSalary(String mSalary) {
        this.mSalary = mSalary;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String mEntSn) {
        this.mEntSn = mEntSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String mEntName) {
        this.mEntName = mEntName;
    }

    /**
     * Returns "" rather than null when no JobSn was supplied, so callers can use the result
     * without a null check. Other string getters here can still return null.
     */
    public String getJobSn() {
        if (mJobSn == null) {
            return "";
        }
        return mJobSn;
    }

    public void setJobSn(String mJobSn) {
        this.mJobSn = mJobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String mJobName) {
        this.mJobName = mJobName;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String mJobKind) {
        this.mJobKind = mJobKind;
    }

    public String getShowIvDate() {
        return mShowIvDate;
    }

    public void setShowIvDate(String mShowIvDate) {
        this.mShowIvDate = mShowIvDate;
    }

    public String getIvDate() {
        return mIvDate;
    }

    public void setIvDate(String mIvDate) {
        this.mIvDate = mIvDate;
    }

    public String getIvDateMore() {
        return mIvDateMore;
    }

    public void setIvDateMore(String mIvDateMore) {
        this.mIvDateMore = mIvDateMore;
    }

    public String getIvAddr() {
        return mIvAddr;
    }

    public void setIvAddr(String mIvAddr) {
        this.mIvAddr = mIvAddr;
    }

    public String getIvMess() {
        return mIvMess;
    }

    public void setIvMess(String mIvMess) {
        this.mIvMess = mIvMess;
    }

    public boolean isCommented() {
        return mCommented;
    }

    public void setCommented(boolean mCommented) {
        this.mCommented = mCommented;
    }

    public int getRateID() {
        return mRateID;
    }

    public void setRateID(int mRateID) {
        this.mRateID = mRateID;
    }

    /**
     * Starts false for each new object. The public field and setCheck/getCheck read and write the
     * same value.
     */
    public boolean isCheck = false;

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getCheck() {
        return isCheck;
    }

    //是不是推送出来的消息
    public boolean mIsPush;

    public boolean isPush() {
        return mIsPush;
    }

    public void setPush(boolean isPush) {
        this.mIsPush = isPush;
    }

    /**
     * Has no annotation, so under Gson's default naming it matches a JSON key spelled exactly
     * "InterviewDateStr".
     */
    public String InterviewDateStr;

    public String getInterviewDateStr() {
        return InterviewDateStr;
    }

    public void setInterviewDateStr(String interviewDateStr) {
        InterviewDateStr = interviewDateStr;
    }

    public String getReply() {
        return mReply;
    }

    public void setReply(String mReply) {
        this.mReply = mReply;
    }

    public int getInterviewResult() {
        return mInterviewResult;
    }

    public void setInterviewResult(int mInterviewResult) {
        this.mInterviewResult = mInterviewResult;
    }

    public boolean isStopUsing() {
        return mStopUsing;
    }

    public void setStopUsing(boolean mStopUsing) {
        this.mStopUsing = mStopUsing;
    }
}
