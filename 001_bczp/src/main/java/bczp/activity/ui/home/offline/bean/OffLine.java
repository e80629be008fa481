/*
 * Holds one job entry of the offline list, filled from the server's JSON by Gson. Each annotated
 * field takes its JSON key from @SerializedName rather than from its own name, so changing an
 * annotation value stops that key from binding. Keys missing from the JSON leave numbers at 0,
 * booleans false and references null. The adapter reads several of these fields directly: the
 * apply flag, the salary text, the comma-separated medals and the employee count text.
 */
package bczp.activity.ui.home.offline.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * Every field except isCheck is bound to a response key; the methods below are plain accessors
 * over those fields.
 */
public class OffLine extends BaseBean {


    @SerializedName("MapLat")
    private int mMapLat;
    @SerializedName("MapLng")
    private int mMapLng;
    @SerializedName("JobSn")
    private String mJobSn;
    @SerializedName("JobName")
    private String mJobName;
    @SerializedName("EntSn")
    private String mEntSn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("EntProperty")
    private String mEntProperty;
    /**
     * Kept as text: the adapter hides the count only when it equals "0" exactly, so values such as
     * "00" or " 0" would still be shown.
     */
    @SerializedName("EntEmpNum")
    private String mEntEmpNum;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds, such as a String, a
     * Double for numbers, a Boolean, a list, a map, or null. Readers must check the type before
     * casting, and the same applies to mJobRequirement.
     */
    @SerializedName("JobPublishDate")
    private Object mJobPublishDate;
    @SerializedName("JobWorkplace")
    private String mJobWorkplace;
    @SerializedName("JobWorkPlaceStr")
    private String mJobWorkPlaceStr;
    @SerializedName("JobGeodistStr")
    private String mJobGeodistStr;
    @SerializedName("JobKind")
    private String mJobKind;
    /**
     * A salary range in text form such as "7000-10000"; the adapter shortens only two exact values
     * and shows everything else as it is.
     */
    @SerializedName("JobMoney")
    private String mJobMoney;
    /**
     * Numeric form of the education limit, with mJobLearnLimitedStr holding its display text. The
     * adapter shows only the text form. This key uses underscores, unlike its neighbours, so it
     * must match the server exactly.
     */
    @SerializedName("Job_Learn_Limited")
    private int mJobLearnLimited;
    @SerializedName("JobLearnLimitedStr")
    private String mJobLearnLimitedStr;
    @SerializedName("AgeStr")
    private String mAgeStr;
    @SerializedName("AgeLow")
    private int mAgeLow;
    @SerializedName("AgeHigh")
    private int mAgeHigh;
    @SerializedName("Sex")
    private String mSex;
    /**
     * The adapter appends a fixed suffix when it shows this value, so it should hold only the
     * value part.
     */
    @SerializedName("ResExprYears")
    private String mResExprYears;
    @SerializedName("JobRequirement")
    private Object mJobRequirement;
    /**
     * Comma-separated tag names. The adapter splits them on "," and shows at most four, plus an
     * ellipsis tag when there are more.
     */
    @SerializedName("Medals")
    private String mMedals;
    @SerializedName("IsCompete")
    private boolean mIsCompete;
    @SerializedName("CompeteId")
    private int mCompeteId;
    @SerializedName("JwRead")
    private boolean mJwRead;
    /**
     * Drives the apply button's text and colours each time the row is bound. setApply changes it
     * locally, and the row shows the change only after it is rebound.
     */
    @SerializedName("IsApply")
    private boolean mIsApply;
    /**
     * Selection flag kept on the client and starting false. It has no annotation but is not
     * transient, so Gson still binds it under the key "isCheck" if the JSON ever contains that
     * key.
     */
    public boolean isCheck = false;

    public boolean isApply() {
        return mIsApply;
    }

    public void setApply(boolean apply) {
        mIsApply = apply;
    }

    public int getMapLat() {
        return mMapLat;
    }

    public void setMapLat(int mMapLat) {
        this.mMapLat = mMapLat;
    }

    public int getMapLng() {
        return mMapLng;
    }

    public void setMapLng(int mMapLng) {
        this.mMapLng = mMapLng;
    }

    public String getJobSn() {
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

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String mEntLogo) {
        this.mEntLogo = mEntLogo;
    }

    public String getEntProperty() {
        return mEntProperty;
    }

    public void setEntProperty(String mEntProperty) {
        this.mEntProperty = mEntProperty;
    }

    public String getEntEmpNum() {
        return mEntEmpNum;
    }

    public void setEntEmpNum(String mEntEmpNum) {
        this.mEntEmpNum = mEntEmpNum;
    }

    public Object getJobPublishDate() {
        return mJobPublishDate;
    }

    public void setJobPublishDate(Object mJobPublishDate) {
        this.mJobPublishDate = mJobPublishDate;
    }

    public String getJobWorkplace() {
        return mJobWorkplace;
    }

    public void setJobWorkplace(String mJobWorkplace) {
        this.mJobWorkplace = mJobWorkplace;
    }

    public String getJobWorkPlaceStr() {
        return mJobWorkPlaceStr;
    }

    public void setJobWorkPlaceStr(String mJobWorkPlaceStr) {
        this.mJobWorkPlaceStr = mJobWorkPlaceStr;
    }

    public String getJobGeodistStr() {
        return mJobGeodistStr;
    }

    public void setJobGeodistStr(String mJobGeodistStr) {
        this.mJobGeodistStr = mJobGeodistStr;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String mJobKind) {
        this.mJobKind = mJobKind;
    }

    public String getJobMoney() {
        return mJobMoney;
    }

    public void setJobMoney(String mJobMoney) {
        this.mJobMoney = mJobMoney;
    }

    public int getJobLearnLimited() {
        return mJobLearnLimited;
    }

    public void setJobLearnLimited(int mJobLearnLimited) {
        this.mJobLearnLimited = mJobLearnLimited;
    }

    public String getJobLearnLimitedStr() {
        return mJobLearnLimitedStr;
    }

    public void setJobLearnLimitedStr(String mJobLearnLimitedStr) {
        this.mJobLearnLimitedStr = mJobLearnLimitedStr;
    }

    public String getAgeStr() {
        return mAgeStr;
    }

    public void setAgeStr(String mAgeStr) {
        this.mAgeStr = mAgeStr;
    }

    public int getAgeLow() {
        return mAgeLow;
    }

    public void setAgeLow(int mAgeLow) {
        this.mAgeLow = mAgeLow;
    }

    public int getAgeHigh() {
        return mAgeHigh;
    }

    public void setAgeHigh(int mAgeHigh) {
        this.mAgeHigh = mAgeHigh;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String mSex) {
        this.mSex = mSex;
    }

    public String getResExprYears() {
        return mResExprYears;
    }

    public void setResExprYears(String mResExprYears) {
        this.mResExprYears = mResExprYears;
    }

    public Object getJobRequirement() {
        return mJobRequirement;
    }

    public void setJobRequirement(Object mJobRequirement) {
        this.mJobRequirement = mJobRequirement;
    }

    public String getMedals() {
        return mMedals;
    }

    public void setMedals(String mMedals) {
        this.mMedals = mMedals;
    }

    public boolean isIsCompete() {
        return mIsCompete;
    }

    public void setIsCompete(boolean mIsCompete) {
        this.mIsCompete = mIsCompete;
    }

    public int getCompeteId() {
        return mCompeteId;
    }

    public void setCompeteId(int mCompeteId) {
        this.mCompeteId = mCompeteId;
    }

    public boolean isJwRead() {
        return mJwRead;
    }

    public void setJwRead(boolean mJwRead) {
        this.mJwRead = mJwRead;
    }

    /**
     * setCheck and getCheck write and read the same public isCheck field, so direct field access
     * and these accessors always agree.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean getCheck() {
        return isCheck;
    }
}
