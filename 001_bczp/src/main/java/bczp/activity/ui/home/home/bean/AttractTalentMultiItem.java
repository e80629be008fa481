/*
 * Holds one home-list entry read from JSON by Gson, using mostly the same keys as
 * AttractTalentJobItem but giving several of them different Java types. It also implements
 * Serializable, so an instance can be written with Java serialization. Its getItemType picks the
 * adapter view type from ShowType, which lets one list mix two layouts: ShowType 1 shares view
 * type 700 with AttractTalentJobItem, and every other value maps to 800. Fields with no matching
 * key stay at Java defaults, which matters most for ShowType, because a missing key reads as 0 and
 * so yields 800.
 */
package bczp.activity.ui.home.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the shape of the class; adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to read
 * back with InvalidClassException.
 */
public class AttractTalentMultiItem implements MultiItemEntity, Serializable {
    @SerializedName("AdvertisementId")
    private int mAdvertisementId;
    /**
     * A String here, though AttractTalentJobItem parses the same key as an int; Gson stores a JSON
     * number placed in this field as its text.
     */
    @SerializedName("Ent_SN")
    private String mEntSN;
    @SerializedName("Ent_Name")
    private String mEntName;
    /**
     * Drives getItemType; when the key is missing it stays 0, which selects view type 800.
     */
    @SerializedName("ShowType")
    private int mShowType;
    /**
     * An int here, so a non-numeric JobSn string makes Gson throw JsonSyntaxException for the
     * whole item.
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
    @SerializedName("Salary_Low")
    private int mSalaryLow;
    @SerializedName("Salary_High")
    private int mSalaryHigh;
    @SerializedName("ExprYears")
    private String mExprYears;
    @SerializedName("LearnLimited")
    private String mLearnLimited;
    /**
     * Kept as text here, while AttractTalentJobItem parses the same key as an int.
     */
    @SerializedName("JobOfferCount")
    private String mJobOfferCount;
    @SerializedName("ResViewRate")
    private int mResViewRate;
    /**
     * Whatever Gson stores here must itself be serializable, or writing this item with Java
     * serialization throws NotSerializableException; the same applies to the list in Job_Medals.
     */
    @SerializedName("StockId")
    private Object mStockId;
    @SerializedName("IsListed")
    private boolean mIsListed;
    @SerializedName("PicUrl")
    private String mPicUrl;
    @SerializedName("TodayId")
    private String mTodayId;
    @SerializedName("AppPicUrl")
    private String mAppPicUrl;
    @SerializedName("Job_Medals")
    private List<String> mJobMedals;

    public String getAppPicUrl() {
        return mAppPicUrl;
    }

    public void setAppPicUrl(String appPicUrl) {
        mAppPicUrl = appPicUrl;
    }

    public String getTodayId() {
        return mTodayId;
    }

    public void setTodayId(String todayId) {
        mTodayId = todayId;
    }

    public int getAdvertisementId() {
        return mAdvertisementId;
    }

    public void setAdvertisementId(int advertisementId) {
        mAdvertisementId = advertisementId;
    }

    public String getEntSN() {
        return mEntSN;
    }

    public void setEntSN(String entSN) {
        mEntSN = entSN;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public int getJobSn() {
        return mJobSn;
    }

    public void setJobSn(int jobSn) {
        mJobSn = jobSn;
    }

    public String getSlogan() {
        return mSlogan;
    }

    public void setSlogan(String slogan) {
        mSlogan = slogan;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public int getLocationId() {
        return mLocationId;
    }

    public void setLocationId(int locationId) {
        mLocationId = locationId;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationName(String locationName) {
        mLocationName = locationName;
    }

    public int getCityCode() {
        return mCityCode;
    }

    public void setCityCode(int cityCode) {
        mCityCode = cityCode;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setIndustry(String industry) {
        mIndustry = industry;
    }

    public String getSalary() {
        return mSalary;
    }

    public void setSalary(String salary) {
        mSalary = salary;
    }

    public int getSalaryLow() {
        return mSalaryLow;
    }

    public void setSalaryLow(int salaryLow) {
        mSalaryLow = salaryLow;
    }

    public int getSalaryHigh() {
        return mSalaryHigh;
    }

    public void setSalaryHigh(int salaryHigh) {
        mSalaryHigh = salaryHigh;
    }

    public String getExprYears() {
        return mExprYears;
    }

    public void setExprYears(String exprYears) {
        mExprYears = exprYears;
    }

    public String getLearnLimited() {
        return mLearnLimited;
    }

    public void setLearnLimited(String learnLimited) {
        mLearnLimited = learnLimited;
    }

    public String getJobOfferCount() {
        return mJobOfferCount;
    }

    public void setJobOfferCount(String jobOfferCount) {
        mJobOfferCount = jobOfferCount;
    }

    public int getResViewRate() {
        return mResViewRate;
    }

    public void setResViewRate(int resViewRate) {
        mResViewRate = resViewRate;
    }

    public Object getStockId() {
        return mStockId;
    }

    public void setStockId(Object stockId) {
        mStockId = stockId;
    }

    public boolean isIsListed() {
        return mIsListed;
    }

    public void setIsListed(boolean isListed) {
        mIsListed = isListed;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }

    public List<String> getJobMedals() {
        return mJobMedals;
    }

    public void setJobMedals(List<String> jobMedals) {
        mJobMedals = jobMedals;
    }

    /**
     * For example, ShowType 1 gives 700, while ShowType 2, or 0 when the key is absent, gives 800.
     * An adapter listing these items needs a layout registered for both values, since either can
     * be returned.
     */
    @Override
    public int getItemType() {
        if (mShowType == 1) {
            return AttractTalentJobItem.ATTRACT_TALENT_JOB_MSG;
        }
        return 800;
    }
}
