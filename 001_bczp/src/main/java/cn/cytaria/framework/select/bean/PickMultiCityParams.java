/*
 * Serializable bundle of options for a multi-city picker. Every field is public and has a default,
 * so callers can set fields directly or through the setters. cityCount starts at 3, most strings
 * start empty, and both flags start false.
 */
package cn.cytaria.framework.select.bean;

import java.io.Serializable;

public class PickMultiCityParams implements Serializable {

    public int cityCount = 3;//最多选择城市个数
    public String addressCode = "";//已选择地址code
    public String addressName = "";//已选择地址名称
    public String cityMatch = "";//可选择地址名称 如：北京,上海
    public String cityCode = "";//可选择地址code
    public String cityNames = "";//当前页面已选择的城市
    /**
     * Off by default; tip is only meaningful when this is true.
     */
    public boolean isShowTip = false;
    /**
     * Unlike the other strings this has no default, so it stays null until set.
     */
    public String tip;
    /**
     * Off by default; setShowCity and isShowCity read and write this same field.
     */
    public boolean isShowCity = false;

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityNames() {
        return cityNames;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setCityMatch(String cityMatch) {
        this.cityMatch = cityMatch;
    }


    public int getCityCount() {
        return cityCount;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public String getCityMatch() {
        return cityMatch;
    }


    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }


    public String getCityCode() {
        return cityCode;
    }


    public boolean isShowCity() {
        return isShowCity;
    }

    public void setShowCity(boolean showCity) {
        isShowCity = showCity;
    }
}
