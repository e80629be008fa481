/*
 * Holds a job posting as Gson reads it from or writes it to JSON, with PascalCase or underscored
 * keys mapped onto camel-case fields through @SerializedName. All fields are private and are
 * reached only through getter and setter pairs. Identity is narrowed to the job serial number:
 * equals and hashCode both look only at mJobSN. As a result, two instances with the same serial
 * collapse to one entry in a HashSet or as a HashMap key, whatever their other fields hold.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class IMChatSendJob extends BaseBean {

    @SerializedName("Job_SN")
    private String mJobSN;
    /**
     * JobCategory and Sex are ints, so a missing key leaves 0 rather than null. That default
     * cannot be told apart from a 0 actually sent in the payload.
     */
    @SerializedName("JobCategory")
    private int mJobCategory;
    @SerializedName("Job_Name")
    private String mJobName;
    @SerializedName("Dept_Name_str")
    private String mDeptNameStr;
    @SerializedName("Job_hot")
    private boolean mJobHot;
    @SerializedName("JobPublishDate")
    private String mJobPublishDate;
    @SerializedName("Money")
    private String mMoney;
    @SerializedName("Workplace")
    private String mWorkplace;
    @SerializedName("Expr")
    private String mExpr;
    @SerializedName("Learn")
    private String mLearn;
    @SerializedName("Sex")
    private int mSex;
    @SerializedName("ShareUrl")
    private String mShareUrl;
    @SerializedName("IsOldPt")
    private boolean mIsOldPt;
    @SerializedName("Job_Kind")
    private String mJobKind;
    @SerializedName("Cause")
    private String mCause;
    @SerializedName("EntAccountId")
    private int mEntAccountId;
    /**
     * Several keys do not match their field names. EntName feeds mCompanyName, Avatar feeds
     * mEntContactAvatar and Position feeds mEntContactIdentity, so trace data by the JSON key
     * rather than by the field name.
     */
    @SerializedName("EntName")
    private String mCompanyName;
    @SerializedName("Ent_Contact_People")
    private String mEntContactPeople;
    @SerializedName("Avatar")
    private String mEntContactAvatar;
    @SerializedName("Position")
    private String mEntContactIdentity;
    @SerializedName("sendTime")
    private String mSendTime;
    /**
     * Starts false, and a payload without this key leaves it false. After construction, only Gson
     * deserialization or setCommunicateJob can change it.
     */
    @SerializedName("isCommunicateJob")
    private boolean mIsCommunicateJob = false;

    /**
     * Gson reads and writes the fields directly, so accessor names such as this one or isIsOldPt
     * have no effect on the JSON keys.
     */
    public boolean isCommunicateJob() {
        return mIsCommunicateJob;
    }

    public void setCommunicateJob(boolean communicateJob) {
        mIsCommunicateJob = communicateJob;
    }

    public String getJobSN() {
        return mJobSN;
    }

    public void setJobSN(String job_SN) {
        this.mJobSN = job_SN;
    }

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int jobCategory) {
        this.mJobCategory = jobCategory;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String job_Name) {
        this.mJobName = job_Name;
    }

    public String getDeptNameStr() {
        return mDeptNameStr;
    }

    public void setDeptNameStr(String dept_Name_str) {
        this.mDeptNameStr = dept_Name_str;
    }

    public boolean isJobHot() {
        return mJobHot;
    }

    public void setJobHot(boolean job_hot) {
        this.mJobHot = job_hot;
    }

    public String getJobPublishDate() {
        return mJobPublishDate;
    }

    public void setJobPublishDate(String jobPublishDate) {
        this.mJobPublishDate = jobPublishDate;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        this.mMoney = money;
    }

    public String getWorkplace() {
        return mWorkplace;
    }

    public void setWorkplace(String workplace) {
        this.mWorkplace = workplace;
    }

    public String getExpr() {
        return mExpr;
    }

    public void setExpr(String expr) {
        this.mExpr = expr;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String learn) {
        this.mLearn = learn;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    public boolean isIsOldPt() {
        return mIsOldPt;
    }

    public void setIsOldPt(boolean isOldPt) {
        this.mIsOldPt = isOldPt;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String job_Kind) {
        this.mJobKind = job_Kind;
    }

    public String getCause() {
        return mCause;
    }

    public void setCause(String cause) {
        this.mCause = cause;
    }

    public int getEntAccountId() {
        return mEntAccountId;
    }

    public void setEntAccountId(int entAccountId) {
        this.mEntAccountId = entAccountId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String entName) {
        this.mCompanyName = entName;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String ent_Contact_People) {
        this.mEntContactPeople = ent_Contact_People;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String avatar) {
        this.mEntContactAvatar = avatar;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String position) {
        this.mEntContactIdentity = position;
    }

    /**
     * Equality uses only mJobSN. Because the check compares getClass rather than using instanceof,
     * a subclass instance never equals a plain IMChatSendJob. Two jobs whose serials are both null
     * count as equal, since Objects.equals treats null and null as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IMChatSendJob that = (IMChatSendJob) o;
        return Objects.equals(mJobSN, that.mJobSN);
    }

    /**
     * Hashes the same single field that equals compares, which keeps equal objects on equal
     * hashes. Objects.hash wraps the value in a one-element array, giving 31 plus the serial's
     * hashCode. For example, a null serial hashes to 31.
     */
    @Override
    public int hashCode() {

        return Objects.hash(mJobSN);
    }

    /**
     * sendTime takes no part in equals or hashCode. Two sends of the same job at different times
     * therefore compare equal.
     */
    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        mSendTime = sendTime;
    }
}
