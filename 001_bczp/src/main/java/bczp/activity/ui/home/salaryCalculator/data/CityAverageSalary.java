/*
 * Gson data holder for the average salary of one city in a given year and month, filled from JSON
 * through the serialized names on its fields. The getters and setters only read and write those
 * fields, with no checks.
 */
package bczp.activity.ui.home.salaryCalculator.data;

import com.google.gson.annotations.SerializedName;

public class CityAverageSalary {
    /**
     * 序号
     */
    @SerializedName("Id")
    private int mId;
    /**
     * 城市的站点代码
     */
    @SerializedName("SiteCode")
    private String mSiteCode;
    /**
     * 城市
     */
    @SerializedName("City")
    private String mCity;
    /**
     * 均值
     */
    @SerializedName("Average")
    private int mAverage;
    /**
     * 年
     */
    @SerializedName("Year")
    private int mYear;
    /**
     * 月
     */
    @SerializedName("Month")
    private int mMonth;
    /**
     * 城市代码
     */
    @SerializedName("CityCode")
    private int mCityCode;

    /**
     * The int fields stay 0 when the JSON leaves them out, because Gson keeps the default value of
     * a missing primitive.
     */
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * The site code is a String while CityCode is an int here; SalaryCalculatorCity keeps its city
     * code as a String instead.
     */
    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public int getAverage() {
        return mAverage;
    }

    public void setAverage(int average) {
        mAverage = average;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public int getCityCode() {
        return mCityCode;
    }

    public void setCityCode(int cityCode) {
        mCityCode = cityCode;
    }
}
