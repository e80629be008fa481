/*
 * Gson data holder for a salary lookup: the city's site code, whether the statistics cover this
 * month, and the statistics date kept as an unparsed string.
 */
package bczp.activity.ui.home.salaryCalculator.data;

import com.google.gson.annotations.SerializedName;

/**
 * 查工资
 */

public class SalaryConsult {

    @SerializedName("SiteCode")
    private String mSiteCode;
    @SerializedName("StatThisMonth")
    private boolean mStatThisMonth;
    @SerializedName("StatDate")
    private String mStatDate;

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    /**
     * Reads false when the JSON leaves out StatThisMonth.
     */
    public boolean isStatThisMonth() {
        return mStatThisMonth;
    }

    public void setStatThisMonth(boolean statThisMonth) {
        mStatThisMonth = statThisMonth;
    }

    public String getStatDate() {
        return mStatDate;
    }

    public void setStatDate(String statDate) {
        mStatDate = statDate;
    }
}
