/*
 * Describes a job shared in chat as a custom message. onProcessMessage decodes the element bytes
 * to a String, parses a TIMMsgType envelope, parses its data as this class and copies the result
 * onto this instance, printing and swallowing any error. The serialized names map the payload's
 * mixed-case keys to the m-prefixed fields. Identity is the job serial alone, so equals and
 * hashCode treat two messages for the same job as equal whatever their other fields or send time.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Objects;

public class TIMSendJobMsg extends TUIMessageBean {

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
    /**
     * Stored as an int here, whereas TIMRecommendJobMsg keeps its enterprise account id as a
     * String.
     */
    @SerializedName("EntAccountId")
    private int mEntAccountId;
    @SerializedName("EntName")
    private String mCompanyName;
    @SerializedName("Ent_Contact_People")
    private String mEntContactPeople;
    @SerializedName("Avatar")
    private String mEntContactAvatar;
    @SerializedName("Position")
    private String mEntContactIdentity;
    /**
     * Kept as a String; this class neither parses nor formats it.
     */
    @SerializedName("sendTime")
    private String mSendTime;
    /**
     * Starts as false until the payload or setCommunicateJob supplies a value.
     */
    @SerializedName("isCommunicateJob")
    private boolean mIsCommunicateJob = false;
    /**
     * The only field that equals and hashCode use.
     */
    @SerializedName("Job_SN")
    private String mJobSN;


    public boolean isCommunicateJob() {
        return mIsCommunicateJob;
    }

    public void setCommunicateJob(boolean communicateJob) {
        mIsCommunicateJob = communicateJob;
    }

    public String getJobSN() {
        return mJobSN;
    }

    public void setJobSN(String jobSN) {
        mJobSN = jobSN;
    }

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int jobCategory) {
        mJobCategory = jobCategory;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getDeptNameStr() {
        return mDeptNameStr;
    }

    public void setDeptNameStr(String deptNameStr) {
        mDeptNameStr = deptNameStr;
    }

    public boolean isJobHot() {
        return mJobHot;
    }

    public void setJobHot(boolean jobHot) {
        mJobHot = jobHot;
    }

    public String getJobPublishDate() {
        return mJobPublishDate;
    }

    public void setJobPublishDate(String jobPublishDate) {
        mJobPublishDate = jobPublishDate;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public String getWorkplace() {
        return mWorkplace;
    }

    public void setWorkplace(String workplace) {
        mWorkplace = workplace;
    }

    public String getExpr() {
        return mExpr;
    }

    public void setExpr(String expr) {
        mExpr = expr;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String learn) {
        mLearn = learn;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public boolean isIsOldPt() {
        return mIsOldPt;
    }

    public void setIsOldPt(boolean isOldPt) {
        mIsOldPt = isOldPt;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    public String getCause() {
        return mCause;
    }

    public void setCause(String cause) {
        mCause = cause;
    }

    public int getEntAccountId() {
        return mEntAccountId;
    }

    public void setEntAccountId(int entAccountId) {
        mEntAccountId = entAccountId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        mEntContactPeople = entContactPeople;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String entContactAvatar) {
        mEntContactAvatar = entContactAvatar;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String entContactIdentity) {
        mEntContactIdentity = entContactIdentity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a TIMSendJobMsg, even
        // with the same job serial.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TIMSendJobMsg msg = (TIMSendJobMsg) o;
        // Objects.equals treats two null job serials as equal, so two messages that both lack
        // Job_SN compare equal.
        return Objects.equals(mJobSN, msg.mJobSN);
    }

    @Override
    public int hashCode() {
        // Hashes only the job serial, in step with equals. Objects.hash wraps the serial in a
        // one-element array, so a null serial hashes to 31 and any other serial to 31 plus its
        // String hash.
        return Objects.hash(mJobSN);
    }

    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        mSendTime = sendTime;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // The outer parse yields the envelope, and its getData() string is parsed a second
            // time as this class. new String decodes the bytes with the platform default charset.
            TIMSendJobMsg timMsg = GsonConvert.fromJson(GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem()
                    .getData()), TIMMsgType.class)
                    .getData(), TIMSendJobMsg.class);
            BeanPropertiesUtil.copyProperties(timMsg, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[\u6c9f\u901a\u804c\u4f4d]";
    }
}
