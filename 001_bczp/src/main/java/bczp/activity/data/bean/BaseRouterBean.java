/*
 * Carries one navigation entry parsed by Gson: display text, an image URL, a flag for an in-app
 * page, two target URLs and a logging flag. The bean only stores these values; nothing here
 * chooses between AppUrl and MobileUrl.
 */
package bczp.activity.data.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class BaseRouterBean extends BaseBean {

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String describe) {
        mDescribe = describe;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public boolean isIsAppPage() {
        return mIsAppPage;
    }

    public void setIsAppPage(boolean isAppPage) {
        mIsAppPage = isAppPage;
    }


    public String getMobileUrl() {
        return mMobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        mMobileUrl = mobileUrl;
    }

    public String getAppUrl() {
        return mAppUrl;
    }

    public void setAppUrl(String appUrl) {
        mAppUrl = appUrl;
    }

    public boolean isIsLog() {
        return mIsLog;
    }

    public void setIsLog(boolean isLog) {
        mIsLog = isLog;
    }

    /**
     * Gson fills these private fields through the capitalised keys in the annotations, so the Java
     * names can change freely but the key strings must match the incoming JSON.
     */
    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Describe")
    private String mDescribe;

    @SerializedName("ImgUrl")
    private String mImgUrl;

    /**
     * Primitive flags stay false when their key is absent.
     */
    @SerializedName("IsAppPage")
    private boolean mIsAppPage;

    @SerializedName("MobileUrl")
    private String mMobileUrl;

    @SerializedName("AppUrl")
    private String mAppUrl;

    @SerializedName("IsLog")
    private boolean mIsLog;

}
