/*
 * Holds the home screen's banner, notice, menu and theme data as Gson reads it from one JSON
 * object, with each field bound to a JSON key through @SerializedName. The outer class gathers a
 * single Notice and five lists, and each list holds one of the nested bean types. Callers read and
 * replace the parts through plain getters and setters. The lists start out empty, so when Gson
 * builds the object through its no-argument constructor, a key missing from the payload leaves an
 * empty list rather than null. An explicit JSON null or a null passed to a setter still stores
 * null.
 */
package bczp.activity.ui.home.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannerAndMenu {

    /**
     * Has no initializer, so it stays null when the payload has no "Notice" key.
     */
    @SerializedName("Notice")
    private Notice mNotice;
    /**
     * Each entry pairs a target URL with a picture URL.
     */
    @SerializedName("LxResult")
    private List<LxResultBean> mLxResult = new ArrayList<>();
    @SerializedName("FuncMenuV3")
    private List<FuncMenuV3Bean> mFuncMenuV3 = new ArrayList<>();
    @SerializedName("FuncSecMenuV3")
    private List<FuncSecMenuV3Bean> mFuncSecMenuV3 = new ArrayList<>();
    /**
     * Reuses FuncMenuV3Bean, so entries under "ActivityMenu" are read with the same keys as
     * "FuncMenuV3".
     */
    @SerializedName("ActivityMenu")
    private List<FuncMenuV3Bean> mActivityMenu = new ArrayList<>();
    /**
     * The JSON key "CusTheme" differs from the Java field name, so a rename must keep the
     * annotation.
     */
    @SerializedName("CusTheme")
    private List<CustomTheme> mCustomThemes = new ArrayList<>();

    public Notice getNotice() {
        return mNotice;
    }

    public void setNotice(Notice mNotice) {
        this.mNotice = mNotice;
    }

    public List<LxResultBean> getLxResult() {
        return mLxResult;
    }

    /**
     * Stores the caller's list by reference, and the getter returns that same list, so later
     * changes through either reference show up in this object.
     */
    public void setLxResult(List<LxResultBean> mLxResult) {
        this.mLxResult = mLxResult;
    }

    public List<FuncMenuV3Bean> getFuncMenuV3() {
        return mFuncMenuV3;
    }

    public void setFuncMenuV3(List<FuncMenuV3Bean> mFuncMenuV3) {
        this.mFuncMenuV3 = mFuncMenuV3;
    }

    public List<FuncSecMenuV3Bean> getFuncSecMenuV3() {
        return mFuncSecMenuV3;
    }

    public void setFuncSecMenuV3(List<FuncSecMenuV3Bean> mFuncSecMenuV3) {
        this.mFuncSecMenuV3 = mFuncSecMenuV3;
    }

    public List<FuncMenuV3Bean> getActivityMenu() {
        return mActivityMenu;
    }

    public void setActivityMenu(List<FuncMenuV3Bean> mActivityMenu) {
        this.mActivityMenu = mActivityMenu;
    }

    public List<CustomTheme> getCustomThemes() {
        return mCustomThemes;
    }

    public void setCustomThemes(List<CustomTheme> mCustomThemes) {
        this.mCustomThemes = mCustomThemes;
    }


    /**
     * Static nested, so Gson and other code can create it without an enclosing BannerAndMenu.
     */
    public static class LxResultBean {

        @SerializedName("Url")
        private String mUrl;
        @SerializedName("PicUrl")
        private String mPicUrl;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String mPicUrl) {
            this.mPicUrl = mPicUrl;
        }
    }

    /**
     * Used for both the "FuncMenuV3" and "ActivityMenu" lists, so a change to its keys affects
     * both.
     */
    public static class FuncMenuV3Bean {

        @SerializedName("PicUrl")
        private String mPicUrl;
        @SerializedName("PicUrlV2")
        private String mPicUrlV2;
        @SerializedName("Title")
        private String mTitle;
        /**
         * The JSON key is "strCode", but it is exposed as getCode/setCode.
         */
        @SerializedName("strCode")
        private String mCode;
        @SerializedName("Color")
        private String mColor;
        @SerializedName("Url")
        private String mUrl;

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String mPicUrl) {
            this.mPicUrl = mPicUrl;
        }

        public String getPicUrlV2() {
            return mPicUrlV2;
        }

        public void setPicUrlV2(String mPicUrlV2) {
            this.mPicUrlV2 = mPicUrlV2;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String mCode) {
            this.mCode = mCode;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String mColor) {
            this.mColor = mColor;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String mUrl) {
            this.mUrl = mUrl;
        }
    }

    /**
     * Carries the same base keys as FuncMenuV3Bean plus four picture URLs for sizes from big down
     * to super-small.
     */
    public static class FuncSecMenuV3Bean {

        @SerializedName("PicUrl")
        private String mPicUrl;
        @SerializedName("PicUrlV2")
        private String mPicUrlV2;
        @SerializedName("Title")
        private String mTitle;
        /**
         * Like FuncMenuV3Bean, the "strCode" key is read here but exposed as getCode/setCode, even
         * though the field is named mStrCode.
         */
        @SerializedName("strCode")
        private String mStrCode;
        @SerializedName("Color")
        private String mColor;
        @SerializedName("BigPicUrl")
        private String mBigPicUrl;
        @SerializedName("MiddlePicUrl")
        private String mMiddlePicUrl;
        @SerializedName("SmallPicUrl")
        private String mSmallPicUrl;
        @SerializedName("SupersmallPicUrl")
        private String mSupersmallPicUrl;
        @SerializedName("Url")
        private String mUrl;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String mPicUrl) {
            this.mPicUrl = mPicUrl;
        }

        public String getPicUrlV2() {
            return mPicUrlV2;
        }

        public void setPicUrlV2(String mPicUrlV2) {
            this.mPicUrlV2 = mPicUrlV2;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        /**
         * Returns the value read from "strCode". This class has no separate numeric code.
         */
        public String getCode() {
            return mStrCode;
        }

        public void setCode(String mStrCode) {
            this.mStrCode = mStrCode;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String mColor) {
            this.mColor = mColor;
        }

        public String getBigPicUrl() {
            return mBigPicUrl;
        }

        public void setBigPicUrl(String mBigPicUrl) {
            this.mBigPicUrl = mBigPicUrl;
        }

        public String getMiddlePicUrl() {
            return mMiddlePicUrl;
        }

        public void setMiddlePicUrl(String mMiddlePicUrl) {
            this.mMiddlePicUrl = mMiddlePicUrl;
        }

        public String getSmallPicUrl() {
            return mSmallPicUrl;
        }

        public void setSmallPicUrl(String mSmallPicUrl) {
            this.mSmallPicUrl = mSmallPicUrl;
        }

        public String getSupersmallPicUrl() {
            return mSupersmallPicUrl;
        }

        public void setSupersmallPicUrl(String mSupersmallPicUrl) {
            this.mSupersmallPicUrl = mSupersmallPicUrl;
        }
    }

    /**
     * Unlike the list item beans, this is an inner class, so code that creates one with new needs
     * an enclosing BannerAndMenu instance, for example banner.new Notice().
     */
    public class Notice {

        @SerializedName("PicUrl")
        private String PicUrl;
        @SerializedName("Title")
        private String Title;
        /**
         * Numeric "Code" sits next to the string "strCode". The two keys are separate, and Code
         * stays 0 when absent.
         */
        @SerializedName("Code")
        private int Code;
        @SerializedName("strCode")
        private String strCode;
        @SerializedName("Color")
        private String Color;
        @SerializedName("Url")
        private String Url;

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String picUrl) {
            PicUrl = picUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int code) {
            Code = code;
        }

        public String getStrCode() {
            return strCode;
        }

        public void setStrCode(String strCode) {
            this.strCode = strCode;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }

    /**
     * An inner class, like Notice, so creating one by hand needs an enclosing BannerAndMenu.
     */
    public class CustomTheme {
        private boolean IsAppPage;
        private String MobileUrl;
        private String AppUrl;
        private long TimeStamp;

        public boolean isAppPage() {
            return IsAppPage;
        }

        public void setAppPage(boolean appPage) {
            IsAppPage = appPage;
        }

        public String getMobileUrl() {
            return MobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            MobileUrl = mobileUrl;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
        }

        public long getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            TimeStamp = timeStamp;
        }
    }
}
