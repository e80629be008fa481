/*
 * Holds one banner entry read by Gson, mapping each capitalised JSON key onto a field. The fields
 * are public and also have getters and setters, so code may read or write either way with the same
 * effect.
 */
package bczp.activity.ui.home.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * banner
 */
public class Banner {
    @SerializedName("Title")
    public String title;
    /**
     * Stays 0 when the JSON omits the key, so a missing position cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("Position")
    public int position;
    @SerializedName("Describe")
    public String describe;
    @SerializedName("ImgUrl")
    public String imgUrl;
    /**
     * The boolean fields keep their "is" prefix, with accessors isAppPage/setAppPage and
     * isLog/setLog; the JSON key comes from the annotation, so renaming a field does not change
     * which key Gson reads.
     */
    @SerializedName("IsAppPage")
    public boolean isAppPage;
    @SerializedName("MobileUrl")
    public String mobileUrl;
    @SerializedName("AppUrl")
    public String appUrl;
    @SerializedName("ExtIntro")
    public String extIntro;
    @SerializedName("IsLog")
    public boolean isLog;
    /**
     * Stored as a 32-bit int, so a JSON number above 2147483647 makes Gson throw
     * JsonSyntaxException rather than store a wrapped value.
     */
    @SerializedName("TimeStamp")
    public int timeStamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isAppPage() {
        return isAppPage;
    }

    public void setAppPage(boolean appPage) {
        isAppPage = appPage;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getExtIntro() {
        return extIntro;
    }

    public void setExtIntro(String extIntro) {
        this.extIntro = extIntro;
    }

    public boolean isLog() {
        return isLog;
    }

    public void setLog(boolean log) {
        isLog = log;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
