/*
 * Holds the filter values for a paged school job fair query on top of ApiPageIndexRequest. The
 * defaults are an empty keyword and hold date, city code "0" and Unexpired true.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.model.ApiPageIndexRequest;

public class RequestSchoolJobFairs extends ApiPageIndexRequest {

    String Keyword = "";
    String CityCode = "0";
    /**
     * CityName and UnexpiredString are label strings kept beside CityCode and Unexpired. No setter
     * updates its partner, so callers must change each pair together.
     */
    String CityName="地区选择";
    /**
     * A boxed Boolean, so setUnexpired(null) is accepted and getUnexpired then returns null, which
     * throws if it is unboxed.
     */
    Boolean Unexpired = true;
    String HoldDate = "";
    String UnexpiredString="有效";

    public void setUnexpired(Boolean unexpired) {
        Unexpired = unexpired;
    }

    public void setUnexpiredString(String unexpiredString) {
        UnexpiredString = unexpiredString;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getUnexpiredString() {
        return UnexpiredString;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setHoldDate(String holdDate) {
        HoldDate = holdDate;
    }

    public Boolean getUnexpired() {
        return Unexpired;
    }

    public String getKeyword() {
        return Keyword;
    }

    public String getCityCode() {
        return CityCode;
    }

    public String getHoldDate() {
        return HoldDate;
    }

}
