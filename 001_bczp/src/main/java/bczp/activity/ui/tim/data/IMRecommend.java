/*
 * Maps one job recommendation from JSON, with Gson filling each annotated field from the
 * capitalized key named beside it. Most fields are strings, except Id (int) and RecommendDate
 * (long). Accessors read and write each field unchanged. getIMID combines the two company
 * identifiers into one chat identifier.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.base.BaseBean;
import cn.cytaria.framework.utils.AppTextHelper;

import com.google.gson.annotations.SerializedName;

public class IMRecommend extends BaseBean {

    /**
     * Carries no SerializedName, unlike every other field here; setResSn writes it and getResSn
     * reads it.
     */
    private String mResSn;

    @SerializedName("Id")
    private int id;
    @SerializedName("ContactPeople")
    private String contactPeople;
    @SerializedName("ContactLogo")
    private String contactLogo;
    @SerializedName("EntSn")
    private String entSn;
    @SerializedName("EntName")
    private String entName;
    @SerializedName("EntAccountId")
    private String entAccountId;
    @SerializedName("JobSn")
    private String jobSn;
    @SerializedName("JobName")
    private String jobName;
    @SerializedName("Workplace")
    private String workplace;
    @SerializedName("Learn")
    private String learn;
    @SerializedName("ExprYears")
    private String exprYears;
    @SerializedName("Money")
    private String money;
    /**
     * Kept as a raw long exactly as received; nothing here converts it.
     */
    @SerializedName("RecommendDate")
    private long recommendDate;
    @SerializedName("ContactPosition")
    private String contactPosition;

    public String getResSn() {
        return mResSn;
    }

    public void setResSn(String resSn) {
        mResSn = resSn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public void setContactPeople(String contactPeople) {
        this.contactPeople = contactPeople;
    }

    public String getContactLogo() {
        return contactLogo;
    }

    public void setContactLogo(String contactLogo) {
        this.contactLogo = contactLogo;
    }

    public String getEntSn() {
        return entSn;
    }

    public void setEntSn(String entSn) {
        this.entSn = entSn;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntAccountId() {
        return entAccountId;
    }

    public void setEntAccountId(String entAccountId) {
        this.entAccountId = entAccountId;
    }

    public String getJobSn() {
        return jobSn;
    }

    public void setJobSn(String jobSn) {
        this.jobSn = jobSn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getLearn() {
        return learn;
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public String getExprYears() {
        return exprYears;
    }

    public void setExprYears(String exprYears) {
        this.exprYears = exprYears;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getRecommendDate() {
        return recommendDate;
    }

    public void setRecommendDate(long recommendDate) {
        this.recommendDate = recommendDate;
    }

    /**
     * Builds the chat identifier by preferring the account id. When EntAccountId is neither empty
     * by AppTextHelper.isEmpty nor the string "0", it returns "sent" plus that id, so "123" gives
     * "sent123". Otherwise it falls back to "ent" plus EntSn, so an account id of "0" with EntSn
     * "A9" gives "entA9". Java string concatenation turns a null EntSn into "entnull".
     */
    public String getIMID() {
        //优先级按照EntAccountId，后面是EntSn
        if (!AppTextHelper.isEmpty(getEntAccountId()) && !"0".equals(getEntAccountId())) {
            return "sent" + getEntAccountId();
        } else {
            return "ent" + getEntSn();
        }
    }

    public String getContactPosition() {
        return contactPosition;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }
}
