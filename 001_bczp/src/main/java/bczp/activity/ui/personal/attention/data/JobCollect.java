/*
 * Models one saved job entry as Gson receives it. Each private field is bound to a JSON key by its
 * @SerializedName annotation, and the class gives each field a plain getter and setter with no
 * checks or conversion. Company, job and contact details mostly arrive as display strings, while
 * EntSn and JwSn are ints. Keys missing from the JSON leave fields at Java defaults, so Strings
 * may be null, ints 0 and the flag false.
 */
package bczp.activity.ui.personal.attention.data;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class JobCollect extends BaseBean {
    /**
     * Fields are bound by key, not by field name: renaming the Java field is harmless, but editing
     * the annotation string changes which JSON key fills it.
     */
    @SerializedName("StopUsing")
    private boolean mStopUsing;
    /**
     * Kept as the raw string the server sends; nothing here parses it into a date, so callers must
     * format or compare it themselves.
     */
    @SerializedName("AddDate")
    private String mAddDate;
    /**
     * Declared int, unlike the String JobSn, so a JSON value that cannot be read as a number makes
     * Gson parsing fail.
     */
    @SerializedName("EntSn")
    private int mEntSn;
    @SerializedName("EntName")
    private String mEntName;
    /**
     * The key here is Id with a capital I; JobCollectGroup reads lowercase id, and Gson matches
     * keys case-sensitively.
     */
    @SerializedName("Id")
    private String mId;
    @SerializedName("JobSn")
    private String mJobSn;
    @SerializedName("JobName")
    private String mJobName;
    /**
     * Another int key like EntSn; when missing from the JSON it reads back as 0, which callers
     * cannot tell apart from a real 0.
     */
    @SerializedName("JwSn")
    private int mJwSn;
    @SerializedName("JobExpire")
    private String mJobExpire;
    /**
     * Text for display rather than a number, so sorting or arithmetic by amount needs parsing
     * first.
     */
    @SerializedName("ShowMoney")
    private String mShowMoney;
    @SerializedName("JobWorkPlace")
    private String mJobWorkPlace;
    @SerializedName("ResExprYears")
    private String mResExprYears;
    @SerializedName("JobLearnLimitedStr")
    private String mJobLearnLimitedStr;
    @SerializedName("JobMedals")
    private String mJobMedals;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("EntProperty")
    private String mEntProperty;
    @SerializedName("EntEmpNum")
    private String mEntEmpNum;
    @SerializedName("EntContactName")
    private String mEntContactName;
    @SerializedName("EntContactAvatar")
    private String mEntContactAvatar;
    @SerializedName("EntContactIdentity")
    private String mEntContactIdentity;
    @SerializedName("JobKind")
    private String mJobKind;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int entSn) {
        mEntSn = entSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        mJobSn = jobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    public int getJwSn() {
        return mJwSn;
    }

    public void setJwSn(int jwSn) {
        mJwSn = jwSn;
    }

    public String getJobExpire() {
        return mJobExpire;
    }

    public void setJobExpire(String jobExpire) {
        mJobExpire = jobExpire;
    }

    public String getAddDate() {
        return mAddDate;
    }

    public void setAddDate(String addDate) {
        mAddDate = addDate;
    }

    public String getShowMoney() {
        return mShowMoney;
    }

    public void setShowMoney(String showMoney) {
        mShowMoney = showMoney;
    }

    public String getJobWorkPlace() {
        return mJobWorkPlace;
    }

    public void setJobWorkPlace(String jobWorkPlace) {
        mJobWorkPlace = jobWorkPlace;
    }

    public String getResExprYears() {
        return mResExprYears;
    }

    public void setResExprYears(String resExprYears) {
        mResExprYears = resExprYears;
    }

    public String getJobLearnLimitedStr() {
        return mJobLearnLimitedStr;
    }

    public void setJobLearnLimitedStr(String jobLearnLimitedStr) {
        mJobLearnLimitedStr = jobLearnLimitedStr;
    }

    public String getJobMedals() {
        return mJobMedals;
    }

    public void setJobMedals(String jobMedals) {
        mJobMedals = jobMedals;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public String getEntProperty() {
        return mEntProperty;
    }

    public void setEntProperty(String entProperty) {
        mEntProperty = entProperty;
    }

    public String getEntEmpNum() {
        return mEntEmpNum;
    }

    public void setEntEmpNum(String entEmpNum) {
        mEntEmpNum = entEmpNum;
    }

    public String getEntContactName() {
        return mEntContactName;
    }

    public void setEntContactName(String entContactName) {
        mEntContactName = entContactName;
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

    /**
     * Uses the is prefix for the boolean; with no StopUsing key in the JSON this returns false.
     */
    public boolean isStopUsing() {
        return mStopUsing;
    }

    public void setStopUsing(boolean stopUsing) {
        mStopUsing = stopUsing;
    }

}
