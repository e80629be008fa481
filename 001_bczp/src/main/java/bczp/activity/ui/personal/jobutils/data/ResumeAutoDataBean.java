/*
 * Holds the settings and status of one automatic-delivery record as parsed by Gson. Each field is
 * bound to a fixed JSON key through @SerializedName and exposed through plain getters and setters.
 * Nothing is computed or validated: values arrive as the server sends them, and setters overwrite
 * them without checks. When a key is absent the field keeps its Java default, so strings and
 * objects read null, ints read 0 and booleans read false.
 */
package bczp.activity.ui.personal.jobutils.data;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 自动投递数据模型
 **/
public class ResumeAutoDataBean {


    @SerializedName("ResSn")
    private String mResSn;

    @SerializedName("VoteResSetup")
    private boolean mVoteResSetup;

    /**
     * Int fields accept only integral JSON numbers; a fractional value or non-numeric text makes
     * the whole Gson parse fail, not just this field.
     */
    @SerializedName("ExprYears")
    private int mExprYears;

    @SerializedName("WorkCity")
    private String mWorkCity;

    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, an
     * array a List and an object a Map; callers must check the runtime type before casting.
     */
    @SerializedName("JobType")
    private Object mJobType;

    @SerializedName("Learn")
    private int mLearn;

    @SerializedName("Money")
    private int mMoney;

    /**
     * Same untyped handling as mJobType, so a cast written for one response shape fails on
     * another.
     */
    @SerializedName("JobKind")
    private Object mJobKind;

    @SerializedName("IsFaceTalk")
    private boolean mIsFaceTalk;

    @SerializedName("WorkCityCn")
    private String mWorkCityCn;

    @SerializedName("JobTypeCn")
    private Object mJobTypeCn;

    @SerializedName("JobCategory")
    public String mJobCategory;

    @SerializedName("JobCategoryCn")
    public String mJobCategoryCn;

    /**
     * The JSON key keeps its underscore, Salary_Range, while the field and its accessors drop it;
     * search by the key when tracing server data.
     */
    @SerializedName("Salary_Range")
    private int mSalaryRange;

    @SerializedName("Remaining")
    private int mRemaining;

    @SerializedName("ExpireDate")
    private String mExpireDate;

    @SerializedName("PtSalaryUnit")
    private int mPtSalaryUnit;

    @SerializedName("PtSalary")
    private int mPtSalary;

    public String getResSn() {
        return mResSn;
    }

    public void setResSn(String resSn) {
        mResSn = resSn;
    }

    public boolean isVoteResSetup() {
        return mVoteResSetup;
    }

    public void setVoteResSetup(boolean voteResSetup) {
        mVoteResSetup = voteResSetup;
    }

    public int getExprYears() {
        return mExprYears;
    }

    public void setExprYears(int exprYears) {
        mExprYears = exprYears;
    }

    public String getWorkCity() {
        return mWorkCity;
    }

    public void setWorkCity(String workCity) {
        mWorkCity = workCity;
    }

    public Object getJobType() {
        return mJobType;
    }

    public void setJobType(Object jobType) {
        mJobType = jobType;
    }

    public int getLearn() {
        return mLearn;
    }

    public void setLearn(int learn) {
        mLearn = learn;
    }

    public int getMoney() {
        return mMoney;
    }

    public void setMoney(int money) {
        mMoney = money;
    }

    public Object getJobKind() {
        return mJobKind;
    }

    public void setJobKind(Object jobKind) {
        mJobKind = jobKind;
    }

    public boolean isIsFaceTalk() {
        return mIsFaceTalk;
    }

    public void setIsFaceTalk(boolean isFaceTalk) {
        mIsFaceTalk = isFaceTalk;
    }

    public String getWorkCityCn() {
        return mWorkCityCn;
    }

    public void setWorkCityCn(String workCityCn) {
        mWorkCityCn = workCityCn;
    }

    public Object getJobTypeCn() {
        return mJobTypeCn;
    }

    public void setJobTypeCn(Object jobTypeCn) {
        mJobTypeCn = jobTypeCn;
    }

    public String getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(String jobCategory) {
        mJobCategory = jobCategory;
    }

    public String getJobCategoryCn() {
        return mJobCategoryCn;
    }

    public void setJobCategoryCn(String jobCategoryCn) {
        mJobCategoryCn = jobCategoryCn;
    }

    public int getSalaryRange() {
        return mSalaryRange;
    }

    public void setSalaryRange(int salaryRange) {
        mSalaryRange = salaryRange;
    }

    public int getRemaining() {
        return mRemaining;
    }

    public void setRemaining(int remaining) {
        mRemaining = remaining;
    }

    public String getExpireDate() {
        return mExpireDate;
    }

    public void setExpireDate(String expireDate) {
        mExpireDate = expireDate;
    }

    public int getPtSalaryUnit() {
        return mPtSalaryUnit;
    }

    public void setPtSalaryUnit(int ptSalaryUnit) {
        mPtSalaryUnit = ptSalaryUnit;
    }

    public int getPtSalary() {
        return mPtSalary;
    }

    public void setPtSalary(int ptSalary) {
        mPtSalary = ptSalary;
    }
}
