/*
 * Gson data holder for one selectable city in the salary calculator's city picker, filled from
 * JSON through the serialized names on its fields. The picker adapter reads getCityFirstPinYin to
 * group rows under letter headers and getCityInChina for the row text. The accessors only read and
 * write fields, with no checks.
 */
package bczp.activity.ui.home.salaryCalculator.data;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class SalaryCalculatorCity extends BaseBean {
    /**
     * 序号
     */
    @SerializedName("Id")
    private int mId;

    /**
     * 站点代码
     */
    @SerializedName("SiteCode")
    private String mSiteCode;

    /**
     * 城市名
     */
    @SerializedName("CityInChina")
    private String mCityInChina;

    /**
     * 城市代码
     */
    @SerializedName("CityCode")
    private String mCityCode;

    /**
     * 拼音
     */
    @SerializedName("PinYin")
    private String mPinYin;

    /**
     * 拼音首字母
     */
    @SerializedName("CityFirstPinYin")
    private String mCityFirstPinYin;

    /**
     * 是否置顶
     */
    @SerializedName("TheTop")
    private boolean mTheTop;

    /**
     * 站点名称
     */
    @SerializedName("SiteName")
    private String mSiteName;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getSiteName() {
        return mSiteName;
    }

    public void setSiteName(String siteName) {
        mSiteName = siteName;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getCityInChina() {
        return mCityInChina;
    }

    public void setCityInChina(String cityInChina) {
        mCityInChina = cityInChina;
    }

    /**
     * The city code is kept as a String here, unlike the int in CityAverageSalary.
     */
    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getPinYin() {
        return mPinYin;
    }

    public void setPinYin(String pinYin) {
        mPinYin = pinYin;
    }

    /**
     * Must be non-null for any row in the picker except the last, because the adapter calls equals
     * on the previous row's value. Cities that share a letter must use the identical string to
     * share one header.
     */
    public String getCityFirstPinYin() {
        return mCityFirstPinYin;
    }

    public void setCityFirstPinYin(String cityFirstPinYin) {
        mCityFirstPinYin = cityFirstPinYin;
    }

    /**
     * Maps the JSON boolean TheTop, and reads false when that field is absent.
     */
    public boolean isTheTop() {
        return mTheTop;
    }

    public void setTheTop(boolean theTop) {
        mTheTop = theTop;
    }
}
