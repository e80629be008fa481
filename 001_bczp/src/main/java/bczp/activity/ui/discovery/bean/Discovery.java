/*
 * Gson-mapped model for one discovery entry. DiscoveryAdapter reads its title, description and
 * image URL. It also carries the IsAppPage, MobileUrl, AppUrl and IsLog fields, each with a getter
 * and a setter.
 */
package bczp.activity.ui.discovery.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 发现
 */
public class Discovery extends BaseBean {

    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Describe")
    private String mDescribe;

    @SerializedName("ImgUrl")
    private String mImgUrl;

    /**
     * When a key is absent, Gson leaves the field at its Java default: false for the boolean
     * fields and null for the String fields.
     */
    @SerializedName("IsAppPage")
    private boolean mIsAppPage;

    @SerializedName("MobileUrl")
    private String mMobileUrl;

    @SerializedName("AppUrl")
    private String mAppUrl;

    @SerializedName("IsLog")
    private boolean mIsLog;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String Describe) {
        this.mDescribe = Describe;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.mImgUrl = ImgUrl;
    }

    /**
     * The getter keeps the JSON key's Is prefix, which gives the names isIsAppPage and isIsLog.
     */
    public boolean isIsAppPage() {
        return mIsAppPage;
    }

    public void setIsAppPage(boolean IsAppPage) {
        this.mIsAppPage = IsAppPage;
    }

    public String getMobileUrl() {
        return mMobileUrl;
    }

    public void setMobileUrl(String MobileUrl) {
        this.mMobileUrl = MobileUrl;
    }

    public String getAppUrl() {
        return mAppUrl;
    }

    public void setAppUrl(String AppUrl) {
        this.mAppUrl = AppUrl;
    }

    public boolean isIsLog() {
        return mIsLog;
    }

    public void setIsLog(boolean IsLog) {
        this.mIsLog = IsLog;
    }
}
