/*
 * Holds start-up settings read from JSON by Gson, split into paired Android and iOS fields for the
 * event, picture URL, link URL, show flag and seconds, plus a CurrentTime string and two settings
 * hosts. The class only stores and returns these values. No method combines or checks them, so
 * choosing the platform half and interpreting the values falls to callers.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class AppStartInfo {

    @SerializedName("Event_Android")
    private String mEventAndroid;
    @SerializedName("Event_IOS")
    private String mEventIOS;
    @SerializedName("PicUrl_Android")
    private String mPicUrlAndroid;
    /**
     * Primitive boolean, so a missing IsShow_Android key reads as false and cannot be told apart
     * from an explicit false; IsShow_IOS behaves the same.
     */
    @SerializedName("IsShow_Android")
    private boolean mIsShowAndroid;
    @SerializedName("LinkUrl_Android")
    private String mLinkUrlAndroid;
    @SerializedName("LinkUrl_IOS")
    private String mLinkUrlIOS;
    @SerializedName("IsShow_IOS")
    private boolean mIsShowIOS;
    @SerializedName("PicUrl_IOS")
    private String mPicUrlIOS;
    /**
     * Primitive int: an absent Second_Android key gives 0, the same as an explicit 0, and
     * Second_IOS behaves alike.
     */
    @SerializedName("Second_Android")
    private int mSecondAndroid;
    @SerializedName("Second_IOS")
    private int mSecondIOS;
    /**
     * Kept as the raw JSON string; no parsing or time-zone handling happens in this class.
     */
    @SerializedName("CurrentTime")
    private String mCurrentTime;
    @SerializedName("settingURLHost")
    private String mSettingURLHost;
    /**
     * A separate key from settingURLHost; both are plain strings with no fallback from one to the
     * other.
     */
    @SerializedName("settingURLHostiOS10")
    private String mSettingURLHostiOS10;

    public String getLinkUrlIOS() {
        return mLinkUrlIOS;
    }

    public void setLinkUrlIOS(String linkUrlIOS) {
        mLinkUrlIOS = linkUrlIOS;
    }

    /**
     * The accessor repeats Is from the field name, so callers use isIsShowIOS and isIsShowAndroid.
     */
    public boolean isIsShowIOS() {
        return mIsShowIOS;
    }

    public void setIsShowIOS(boolean isShowIOS) {
        mIsShowIOS = isShowIOS;
    }

    public String getPicUrlIOS() {
        return mPicUrlIOS;
    }

    public void setPicUrlIOS(String picUrlIOS) {
        mPicUrlIOS = picUrlIOS;
    }

    public int getSecondIOS() {
        return mSecondIOS;
    }

    public void setSecondIOS(int secondIOS) {
        mSecondIOS = secondIOS;
    }

    public int getSecondAndroid() {
        return mSecondAndroid;
    }

    public void setSecondAndroid(int secondAndroid) {
        mSecondAndroid = secondAndroid;
    }

    public boolean isIsShowAndroid() {
        return mIsShowAndroid;
    }

    public void setIsShowAndroid(boolean isShowAndroid) {
        mIsShowAndroid = isShowAndroid;
    }

    public String getLinkUrlAndroid() {
        return mLinkUrlAndroid;
    }

    public void setLinkUrlAndroid(String linkUrlAndroid) {
        mLinkUrlAndroid = linkUrlAndroid;
    }

    public String getPicUrlAndroid() {
        return mPicUrlAndroid;
    }

    public void setPicUrlAndroid(String picUrlAndroid) {
        mPicUrlAndroid = picUrlAndroid;
    }

    public String getEventAndroid() {
        return mEventAndroid;
    }

    public void setEventAndroid(String eventAndroid) {
        mEventAndroid = eventAndroid;
    }

    public String getEventIOS() {
        return mEventIOS;
    }

    public void setEventIOS(String eventIOS) {
        mEventIOS = eventIOS;
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(String currentTime) {
        mCurrentTime = currentTime;
    }

    public String getSettingURLHost() {
        return mSettingURLHost;
    }

    public void setSettingURLHost(String settingURLHost) {
        mSettingURLHost = settingURLHost;
    }

    public String getSettingURLHostiOS10() {
        return mSettingURLHostiOS10;
    }

    public void setSettingURLHostiOS10(String settingURLHostiOS10) {
        mSettingURLHostiOS10 = settingURLHostiOS10;
    }
}
