/*
 * Holds the full record for one school job fair as Gson parses it, adding a Url key to the keys it
 * shares with SchoolJobFair. Each private field is bound to a JSON key by @SerializedName and
 * exposed through a getter and setter that do nothing else. The shared keys are declared with
 * different types in the two classes, so the same JSON can parse into one and fail in the other.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class SchoolJobFairDetail extends BaseBean {

    /**
     * Read as an int here. A JSON ID that is a non-numeric string makes the whole parse fail, and
     * a missing one leaves 0.
     */
    @SerializedName("ID")
    private int mID;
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
     * Details and Contact are Strings here, unlike the Object fields in SchoolJobFair. A JSON
     * object or array under these keys makes Gson throw instead of building a map or list.
     */
    @SerializedName("Details")
    private String mDetails;
    @SerializedName("Contact")
    private String mContact;
    /**
     * The one Object field, so its runtime type follows the JSON value (String, Double, map, list
     * or null). Check that type before use.
     */
    @SerializedName("HoldDateText")
    private Object mHoldDateText;
    @SerializedName("Unexpired")
    private boolean mUnexpired;
    /**
     * Has no counterpart in SchoolJobFair. A response without a Url key leaves it null, so readers
     * must handle null.
     */
    @SerializedName("Url")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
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

    public String getDetails() {
        return mDetails;
    }

    public void setDetails(String details) {
        mDetails = details;
    }

    public String getContact() {
        return mContact;
    }

    public void setContact(String contact) {
        mContact = contact;
    }

    public Object getHoldDateText() {
        return mHoldDateText;
    }

    public void setHoldDateText(Object holdDateText) {
        mHoldDateText = holdDateText;
    }

    public boolean isUnexpired() {
        return mUnexpired;
    }

    public void setUnexpired(boolean unexpired) {
        mUnexpired = unexpired;
    }
}
