/*
 * Describes one school job fair entry as Gson parses it. @SerializedName binds each private field
 * to a JSON key, and the getters and setters only read and write those fields. The declared field
 * types decide which JSON values each key accepts.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class SchoolJobFair extends BaseBean {

    /**
     * Read as a String here but as an int in SchoolJobFairDetail, though both use the key "ID".
     * Gson's string adapter also accepts a JSON number, so a numeric ID arrives here as its text.
     */
    @SerializedName("ID")
    private String mID;
    /**
     * An int here, while RequestSchoolJobFairs holds city codes as Strings, so callers must
     * convert between the two.
     */
    @SerializedName("CityCode")
    private int mCityCode;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("SiteCode")
    private String mSiteCode;
    @SerializedName("HoldDate")
    private String mHoldDate;
    @SerializedName("HoldTime")
    private String mHoldTime;
    @SerializedName("CompanyName")
    private String mCompanyName;
    @SerializedName("SchoolName")
    private String mSchoolName;
    @SerializedName("HoldPlace")
    private String mHoldPlace;
    @SerializedName("Title")
    private String mTitle;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a string becomes a String,
     * a number a Double, an object a map and an array a list. Callers must check with instanceof
     * before casting, as they must for Contact.
     */
    @SerializedName("Details")
    private Object mDetails;
    @SerializedName("Contact")
    private Object mContact;
    @SerializedName("HoldDateText")
    private String mHoldDateText;
    /**
     * A missing Unexpired key leaves false, the primitive default.
     */
    @SerializedName("Unexpired")
    private boolean mUnexpired;

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        mID = ID;
    }

    public int getCityCode() {
        return mCityCode;
    }

    public void setCityCode(int cityCode) {
        mCityCode = cityCode;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getHoldDate() {
        return mHoldDate;
    }

    public void setHoldDate(String holdDate) {
        mHoldDate = holdDate;
    }

    public String getHoldTime() {
        return mHoldTime;
    }

    public void setHoldTime(String holdTime) {
        mHoldTime = holdTime;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getSchoolName() {
        return mSchoolName;
    }

    public void setSchoolName(String schoolName) {
        mSchoolName = schoolName;
    }

    public String getHoldPlace() {
        return mHoldPlace;
    }

    public void setHoldPlace(String holdPlace) {
        mHoldPlace = holdPlace;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Object getDetails() {
        return mDetails;
    }

    public void setDetails(Object details) {
        mDetails = details;
    }

    public Object getContact() {
        return mContact;
    }

    public void setContact(Object contact) {
        mContact = contact;
    }

    public String getHoldDateText() {
        return mHoldDateText;
    }

    public void setHoldDateText(String holdDateText) {
        mHoldDateText = holdDateText;
    }

    public boolean isUnexpired() {
        return mUnexpired;
    }

    public void setUnexpired(boolean unexpired) {
        mUnexpired = unexpired;
    }
}
