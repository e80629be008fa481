package bczp.activity.data;

import bczp.activity.AppConfig;
import bczp.activity.utils.AppAccountHelper;

import com.google.gson.annotations.SerializedName;

/**
 * Request envelope serialized by Gson under the JSON names in its annotations. It holds a fixed
 * DEVICE and SnType default, plus app version, login token and site code, around a caller-supplied
 * RequestData payload.
 */
public class RSABean<T> {
    @SerializedName("DEVICE")
    private String mDevice = "3";


    /**
     * 版本号
     */
    @SerializedName("AppVersion")
    private String mAppVersion = AppConfig.VERSION_CODE;

    /**
     * 账户token
     */
    @SerializedName("LoginToken")
    private String mLoginToken = AppAccountHelper.getAccount().getToken();

    /**
     * 城市编码
     */
    @SerializedName("GlobalSiteCode")
    private String mGlobalSiteCode = AppConfig.getSelectCitySiteCode();

    @SerializedName("SnType")
    private int mSnType = 1;

    /**
     * Has no SerializedName, so Gson writes it under the field name RequestData. It stays null
     * until setRequestData is called.
     */
    T RequestData;

    /**
     * Field initializers run during construction, so each bean keeps the token and site code that
     * were current when it was built. A bean created before login or before a city change holds
     * the old values unless the setters are called.
     */
    public RSABean() {
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String mDevice) {
        this.mDevice = mDevice;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String mAppVersion) {
        this.mAppVersion = mAppVersion;
    }

    public String getLoginToken() {
        return mLoginToken;
    }

    public void setLoginToken(String mLoginToken) {
        this.mLoginToken = mLoginToken;
    }

    public String getGlobalSiteCode() {
        return mGlobalSiteCode;
    }

    public void setGlobalSiteCode(String mGlobalSiteCode) {
        this.mGlobalSiteCode = mGlobalSiteCode;
    }

    public T getRequestData() {
        return RequestData;
    }

    public void setRequestData(T requestData) {
        RequestData = requestData;
    }

    public int getSnType() {
        return mSnType;
    }

    public void setSnType(int mSnType) {
        this.mSnType = mSnType;
    }
}
