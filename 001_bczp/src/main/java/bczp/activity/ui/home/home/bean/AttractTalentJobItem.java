/*
 * Holds one job or advertisement entry read from JSON by Gson, with each field filled from the key
 * named in its @SerializedName annotation rather than from the field name. Gson writes the fields
 * by reflection, so the getters and setters serve calling code and are not needed for parsing.
 * Keys missing from the JSON leave ints at 0, booleans false and references null. As a
 * MultiItemEntity it tells a multi-type list adapter which layout to use, and it reports view type
 * 700 whatever its data, the same value AttractTalentMultiItem reports when its ShowType is 1.
 */
package bczp.activity.ui.home.home.bean;

import cn.cytaria.framework.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttractTalentJobItem extends BaseBean implements MultiItemEntity {
    /**
     * Both bean types return this number, so an adapter keyed on view type gives them the same
     * layout; AttractTalentMultiItem returns 800 for its other rows, and that value has to stay
     * distinct from this one.
     */
    public static final int ATTRACT_TALENT_JOB_MSG = 700;
    @SerializedName("AppPicUrl")
    private String mAppPicUrl;
    @SerializedName("TodayId")
    private String mTodayId;
    /**
     * Parsed as an int here, as it is in AttractTalentMultiItem and AttractTalentStatistical, so
     * the id can be copied between the three beans without conversion.
     */
    @SerializedName("AdvertisementId")
    private int mAdvertisementId;
    /**
     * Parsed as an int here but as a String in AttractTalentMultiItem; Gson accepts a JSON number
     * or a numeric string for this field, but a non-numeric string makes parsing throw
     * JsonSyntaxException.
     */
    @SerializedName("Ent_SN")
    private int mEntSN;
    @SerializedName("Ent_Name")
    private String mEntName;
    /**
     * Read from JSON but never consulted by getItemType in this class, unlike
     * AttractTalentMultiItem, where a value of 1 selects view type 700.
     */
    @SerializedName("ShowType")
    private int mShowType;
    /**
     * A String here but an int in AttractTalentMultiItem, so moving a value between the two beans
     * needs an explicit conversion.
     */
    @SerializedName("JobSn")
    private String mJobSn;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map and an array becomes a list. Callers must
     * check the type before casting, and the same holds for StockId and PicUrl.
     */
    @SerializedName("Slogan")
    private Object mSlogan;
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
    /**
     * The salary text is stored apart from the Salary_Low and Salary_High numbers; nothing here
     * derives one from the other, so they agree only if the JSON supplies agreeing values.
     */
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
     * An int here but a String in AttractTalentMultiItem, so the same JSON key yields different
     * Java types in the two beans.
     */
    @SerializedName("JobOfferCount")
    private int mJobOfferCount;
    @SerializedName("ResViewRate")
    private int mResViewRate;
    @SerializedName("StockId")
    private Object mStockId;
    @SerializedName("IsListed")
    private boolean mIsListed;
    @SerializedName("PicUrl")
    private Object mPicUrl;
    /**
     * Null when the key is absent, so callers must null-check before iterating; the getter hands
     * back the stored list itself, so changes made to it by callers show up in this item.
     */
    @SerializedName("Job_Medals")
    private List<String> mJobMedals;
    @SerializedName("Job_Workplace")
    private String mJobWorkPlace;

    public String getJobWorkPlace() {
        return mJobWorkPlace;
    }

    public void setJobWorkPlace(String jobWorkPlace) {
        mJobWorkPlace = jobWorkPlace;
    }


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

    public int getEntSN() {
        return mEntSN;
    }

    public void setEntSN(int entSN) {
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

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        mJobSn = jobSn;
    }

    public Object getSlogan() {
        return mSlogan;
    }

    public void setSlogan(Object slogan) {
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

    public int getJobOfferCount() {
        return mJobOfferCount;
    }

    public void setJobOfferCount(int jobOfferCount) {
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

    public Object getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(Object picUrl) {
        mPicUrl = picUrl;
    }

    public List<String> getJobMedals() {
        return mJobMedals;
    }

    public void setJobMedals(List<String> jobMedals) {
        mJobMedals = jobMedals;
    }

    /**
     * Ignores every field and returns the constant, so every instance goes to the same adapter
     * view type.
     */
    @Override
    public int getItemType() {
        return ATTRACT_TALENT_JOB_MSG;
    }
}
