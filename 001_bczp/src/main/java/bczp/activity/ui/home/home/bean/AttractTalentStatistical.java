/*
 * Carries AdvertisementId and TodayId together with JwSn, JwName, PortType, GenderType and IP as a
 * Gson bean, and the annotations fix the JSON key for each field in both reading and writing.
 * AdvertisementId and TodayId use the same keys and Java types as in AttractTalentJobItem and
 * AttractTalentMultiItem, so they can be copied straight across.
 */
package bczp.activity.ui.home.home.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class AttractTalentStatistical extends BaseBean {
    @SerializedName("AdvertisementId")
    private int mAdvertisementId;
    @SerializedName("TodayId")
    private String mTodayId;
    @SerializedName("JwSn")
    private String mJwSn;
    @SerializedName("JwName")
    private String mJwName;
    @SerializedName("PortType")
    private int mPortType;
    @SerializedName("GenderType")
    private int mGenderType;

    /**
     * Under Gson's default settings a null string, such as an IP that was never set, is left out
     * of the written JSON, while unset int fields are written as 0.
     */
    @SerializedName("IP")
    private String mIP;

    public void setIP(String IP) {
        mIP = IP;
    }

    public String getIP() {
        return mIP;
    }

    public int getAdvertisementId() {
        return mAdvertisementId;
    }

    public void setAdvertisementId(int advertisementId) {
        mAdvertisementId = advertisementId;
    }

    public String getTodayId() {
        return mTodayId;
    }

    public void setTodayId(String todayId) {
        mTodayId = todayId;
    }

    public String getJwSn() {
        return mJwSn;
    }

    public void setJwSn(String jwSn) {
        mJwSn = jwSn;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String jwName) {
        mJwName = jwName;
    }

    public int getPortType() {
        return mPortType;
    }

    public void setPortType(int portType) {
        mPortType = portType;
    }

    public int getGenderType() {
        return mGenderType;
    }

    public void setGenderType(int genderType) {
        mGenderType = genderType;
    }

}
