/*
 * Gson-mapped record for one company entry in the talent-attraction list that can also serve as a
 * multi-type list item. Each field takes its value from the server key named in its
 * @SerializedName, and the class has plain getter and setter pairs with no other logic.
 * getItemType always returns the class constant, so every instance falls into the same view type
 * of a multi-item adapter.
 */
package bczp.activity.ui.home.home.bean;

import cn.cytaria.framework.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttractTalentEntItem extends BaseBean implements MultiItemEntity {
    /**
     * Type key that a multi-item adapter registers a layout against. Because getItemType returns
     * it unconditionally, all instances share that one layout.
     */
    public static final int ATTRACT_TALENT_ENT_MSG = 800;

    @SerializedName("Ent_Emp_Num")
    private String mEmpNum;

    @SerializedName("Ent_Fund")
    private String mEntFund;

    @SerializedName("AppPicUrl")
    private String mAppPicUrl;

    @SerializedName("TodayId")
    private String mTodayId;

    /**
     * Int fields such as this keep 0 when the key is absent from the response, so a zero cannot be
     * told apart from a missing value.
     */
    @SerializedName("AdvertisementId")
    private int mAdvertisementId;

    @SerializedName("Ent_SN")
    private String mEntSN;

    @SerializedName("Ent_Name")
    private String mEntName;

    @SerializedName("ShowType")
    private int mShowType;

    /**
     * JobSn is an int here, while the request bean's NoShowJobSn is a string, so passing one into
     * the other needs a conversion.
     */
    @SerializedName("JobSn")
    private int mJobSn;

    @SerializedName("Slogan")
    private String mSlogan;

    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Logo")
    private String mLogo;

    @SerializedName("LocationId")
    private int mLocationId;

    @SerializedName("LocationName")
    private String mLocationName;

    @SerializedName("CityCode")
    private int mCityCode;

    @SerializedName("SiteCode")
    private String mSiteCode;

    @SerializedName("Industry")
    private String mIndustry;

    @SerializedName("Salary")
    private String mSalary;

    /**
     * Salary comes both as text in mSalary and as the int bounds mSalaryLow and mSalaryHigh.
     * Nothing here keeps the two forms consistent, so callers choose which to display.
     */
    @SerializedName("Salary_Low")
    private int mSalaryLow;

    @SerializedName("Salary_High")
    private int mSalaryHigh;

    @SerializedName("ExprYears")
    private String mExprYears;

    @SerializedName("LearnLimited")
    private String mLearnLimited;

    /**
     * Counts and rates such as JobOfferCount and ResViewRate arrive as strings, so callers do any
     * parsing or number formatting themselves.
     */
    @SerializedName("JobOfferCount")
    private String mJobOfferCount;

    @SerializedName("ResViewRate")
    private String mResViewRate;

    /**
     * Declared as Object so that Gson accepts whatever JSON type arrives. By Gson's default
     * handling, a number becomes a Double, a string stays a String and a JSON object becomes a
     * map, so callers must check the runtime type before casting.
     */
    @SerializedName("StockId")
    private Object mStockId;

    @SerializedName("IsListed")
    private boolean mIsListed;

    @SerializedName("PicUrl")
    private String mPicUrl;

    /**
     * Medals arrive as a JSON array mapped straight to a List, unlike the comma-joined medal
     * string that HomePadItemAdapter splits from Ent. The field stays null when the key is absent.
     */
    @SerializedName("Job_Medals")
    private List<String> mJobMedals;

    public String getEmpNum() {
        return mEmpNum;
    }

    public void setEmpNum(String mEmpNum) {
        this.mEmpNum = mEmpNum;
    }

    public String getEntFund() {
        return mEntFund;
    }

    public void setEntFund(String mEntFund) {
        this.mEntFund = mEntFund;
    }

    public String getAppPicUrl() {
        return mAppPicUrl;
    }

    public void setAppPicUrl(String mAppPicUrl) {
        this.mAppPicUrl = mAppPicUrl;
    }

    public String getTodayId() {
        return mTodayId;
    }

    public void setTodayId(String mTodayId) {
        this.mTodayId = mTodayId;
    }

    public int getAdvertisementId() {
        return mAdvertisementId;
    }

    public void setAdvertisementId(int mAdvertisementId) {
        this.mAdvertisementId = mAdvertisementId;
    }

    public String getEntSN() {
        return mEntSN;
    }

    public void setEntSN(String mEntSN) {
        this.mEntSN = mEntSN;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String mEntName) {
        this.mEntName = mEntName;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setShowType(int mShowType) {
        this.mShowType = mShowType;
    }

    public int getJobSn() {
        return mJobSn;
    }

    public void setJobSn(int mJobSn) {
        this.mJobSn = mJobSn;
    }

    public String getSlogan() {
        return mSlogan;
    }

    public void setSlogan(String mSlogan) {
        this.mSlogan = mSlogan;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String mLogo) {
        this.mLogo = mLogo;
    }

    public int getLocationId() {
        return mLocationId;
    }

    public void setLocationId(int mLocationId) {
        this.mLocationId = mLocationId;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String mLocationName) {
        this.mLocationName = mLocationName;
    }

    public int getCityCode() {
        return mCityCode;
    }

    public void setCityCode(int mCityCode) {
        this.mCityCode = mCityCode;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String mSiteCode) {
        this.mSiteCode = mSiteCode;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setIndustry(String mIndustry) {
        this.mIndustry = mIndustry;
    }

    public String getSalary() {
        return mSalary;
    }

    public void setSalary(String mSalary) {
        this.mSalary = mSalary;
    }

    public int getSalaryLow() {
        return mSalaryLow;
    }

    public void setSalaryLow(int mSalaryLow) {
        this.mSalaryLow = mSalaryLow;
    }

    public int getSalaryHigh() {
        return mSalaryHigh;
    }

    public void setSalaryHigh(int mSalaryHigh) {
        this.mSalaryHigh = mSalaryHigh;
    }

    public String getExprYears() {
        return mExprYears;
    }

    public void setExprYears(String mExprYears) {
        this.mExprYears = mExprYears;
    }

    public String getLearnLimited() {
        return mLearnLimited;
    }

    public void setLearnLimited(String mLearnLimited) {
        this.mLearnLimited = mLearnLimited;
    }

    public String getJobOfferCount() {
        return mJobOfferCount;
    }

    public void setJobOfferCount(String mJobOfferCount) {
        this.mJobOfferCount = mJobOfferCount;
    }

    public String getResViewRate() {
        return mResViewRate;
    }

    public void setResViewRate(String mResViewRate) {
        this.mResViewRate = mResViewRate;
    }

    public Object getStockId() {
        return mStockId;
    }

    public void setStockId(Object mStockId) {
        this.mStockId = mStockId;
    }

    /**
     * The accessor keeps the field's Is prefix, giving isIsListed, as isIsApp does in the request
     * bean. It reads false when the key is missing.
     */
    public boolean isIsListed() {
        return mIsListed;
    }

    public void setIsListed(boolean mIsListed) {
        this.mIsListed = mIsListed;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this item.
     */
    public List<String> getJobMedals() {
        return mJobMedals;
    }

    public void setJobMedals(List<String> mJobMedals) {
        this.mJobMedals = mJobMedals;
    }

    @Override
    public int getItemType() {
        return ATTRACT_TALENT_ENT_MSG;
    }
}
