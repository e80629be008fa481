/*
 * Gson request body with a site code and a pin-to-top flag. The flag is typed Object, so whatever
 * value is set is serialized as given, and by Gson's default settings a null value is left out.
 */
package bczp.activity.ui.home.salaryCalculator.data;

import com.google.gson.annotations.SerializedName;

public class SalaryCalculatorCityRequest {
    /**
     * 站点代码
     */
    @SerializedName("SiteCode")
    private String mSiteCode;
    /**
     * 是否置顶
     */
    @SerializedName("IsTheTop")
    private Object mIsTheTop;

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public Object getIsTheTop() {
        return mIsTheTop;
    }

    public void setIsTheTop(Object isTheTop) {
        mIsTheTop = isTheTop;
    }
}
