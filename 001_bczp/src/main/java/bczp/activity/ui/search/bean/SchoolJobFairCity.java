/*
 * Holds one city entry for the school job fair city picker. It is read by Gson from the keys named
 * on its fields, or built directly through the constructor, with Letter as its grouping letter.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One city of the school job fair city picker (Seminar/GetCityList), grouped by its initial
 * letter.
 */
public class SchoolJobFairCity extends BaseBean {

    @SerializedName("CityCode")
    private String mCityCode;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("Letter")
    private String mLetter;

    /**
     * Sets all three fields at once, for entries built in code rather than parsed from JSON.
     */
    public SchoolJobFairCity(String cityCode, String cityName, String letter) {
        mCityCode = cityCode;
        mCityName = cityName;
        mLetter = letter;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getLetter() {
        return mLetter;
    }

    public void setLetter(String letter) {
        mLetter = letter;
    }
}
