/*
 * Holds one job entry of the quick-reply list. Gson fills it from the JSON keys named in its
 * SerializedName annotations, and plain getters and setters read and write the fields.
 * HomeQuickReplyViewModel receives lists of it inside ListResponse. A field whose key is missing
 * from the JSON keeps its Java default: 0, false or null.
 */
package bczp.activity.ui.home.quickReply;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickReply extends BaseBean {

    /**
     * Numeric average; AvgDayStr carries its text form as a separate key, and neither is derived
     * from the other here.
     */
    @SerializedName("AvgDay")
    private double mAvgDay;
    @SerializedName("AvgDayStr")
    private String mAvgDayStr;
    @SerializedName("SiteCode")
    private String mSiteCode;
    /**
     * Parsed as an int, whereas the view model sends JobCategory as a string request parameter.
     */
    @SerializedName("JobCategory")
    private int mJobCategory;
    /**
     * The company id is an int, while the job id JobSn is a String.
     */
    @SerializedName("EntSn")
    private int mEntSn;
    @SerializedName("JobSn")
    private String mJobSn;
    @SerializedName("JobName")
    private String mJobName;
    @SerializedName("JobMoneyCn")
    private String mJobMoneyCn;
    /**
     * Money text with its unit, read from its own key; JobMoneyCn is never combined with a unit
     * here.
     */
    @SerializedName("JobMoneyCn_WithUnit")
    private String mJobMoneyCnWithUnit;
    @SerializedName("JobWorkplaceCode")
    private String mJobWorkplaceCode;
    @SerializedName("ShowResExprYears")
    private String mShowResExprYears;
    @SerializedName("ShowLearn")
    private String mShowLearn;
    @SerializedName("MedalsCount")
    private int mMedalsCount;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("Ent_Property")
    private String mEntProperty;
    /**
     * An int, unlike the boolean JobIsDel and JobIsActive flags, so its values are not limited to
     * two states.
     */
    @SerializedName("JobIsChecked")
    private int mJobIsChecked;
    @SerializedName("JobIsDel")
    private boolean mJobIsDel;
    @SerializedName("JobIsActive")
    private boolean mJobIsActive;
    @SerializedName("JobExpire")
    private String mJobExpire;
    /**
     * Medals arrives as one string and EntMedals as a list. MedalsCount comes from its own key and
     * is not computed from either.
     */
    @SerializedName("Medals")
    private String mMedals;
    /**
     * Stays null when the key is absent.
     */
    @SerializedName("EntMedals")
    private List<String> mEntMedals;

    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int entSn) {
        this.mEntSn = entSn;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        this.mJobSn = jobSn;
    }

    public double getAvgDay() {
        return mAvgDay;
    }

    public void setAvgDay(double avgDay) {
        this.mAvgDay = avgDay;
    }

    public String getAvgDayStr() {
        return mAvgDayStr;
    }

    public void setAvgDayStr(String avgDayStr) {
        this.mAvgDayStr = avgDayStr;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        this.mSiteCode = siteCode;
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

    public void setJobName(String jobName) {
        this.mJobName = jobName;
    }

    public String getJobMoneyCn() {
        return mJobMoneyCn;
    }

    public void setJobMoneyCn(String jobMoneyCn) {
        this.mJobMoneyCn = jobMoneyCn;
    }

    public String getJobMoneyCnWithUnit() {
        return mJobMoneyCnWithUnit;
    }

    public void setJobMoneyCnWithUnit(String jobMoneyCnWithUnit) {
        this.mJobMoneyCnWithUnit = jobMoneyCnWithUnit;
    }

    public String getJobWorkplaceCode() {
        return mJobWorkplaceCode;
    }

    public void setJobWorkplaceCode(String jobWorkplaceCode) {
        this.mJobWorkplaceCode = jobWorkplaceCode;
    }

    public String getShowResExprYears() {
        return mShowResExprYears;
    }

    public void setShowResExprYears(String showResExprYears) {
        this.mShowResExprYears = showResExprYears;
    }

    public String getShowLearn() {
        return mShowLearn;
    }

    public void setShowLearn(String showLearn) {
        this.mShowLearn = showLearn;
    }

    public int getMedalsCount() {
        return mMedalsCount;
    }

    public void setMedalsCount(int medalsCount) {
        this.mMedalsCount = medalsCount;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        this.mEntLogo = entLogo;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        this.mEntName = entName;
    }

    public String getEntProperty() {
        return mEntProperty;
    }

    public void setEntProperty(String entProperty) {
        this.mEntProperty = entProperty;
    }

    public int getJobIsChecked() {
        return mJobIsChecked;
    }

    public void setJobIsChecked(int jobIsChecked) {
        this.mJobIsChecked = jobIsChecked;
    }

    /**
     * The getter adds the "is" prefix to the JobIsDel name, giving isJobIsDel.
     */
    public boolean isJobIsDel() {
        return mJobIsDel;
    }

    public void setJobIsDel(boolean jobIsDel) {
        this.mJobIsDel = jobIsDel;
    }

    public boolean isJobIsActive() {
        return mJobIsActive;
    }

    public void setJobIsActive(boolean jobIsActive) {
        this.mJobIsActive = jobIsActive;
    }

    public String getJobExpire() {
        return mJobExpire;
    }

    public void setJobExpire(String jobExpire) {
        this.mJobExpire = jobExpire;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<String> getEntMedals() {
        return mEntMedals;
    }

    public void setEntMedals(List<String> entMedals) {
        this.mEntMedals = entMedals;
    }

    public String getMedals() {
        return mMedals;
    }

    public void setMedals(String medals) {
        this.mMedals = medals;
    }
}
