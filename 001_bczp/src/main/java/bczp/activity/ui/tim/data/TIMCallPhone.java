/*
 * Holds data for Gson. The SerializedName annotations map the capitalised JSON keys EntSn,
 * NeedApplyJob, IsHaveMobile and Mobile onto fields of the same names, and plain getters and
 * setters expose them. Missing boolean keys stay false and missing string keys stay null.
 */
package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

public class TIMCallPhone {

    @SerializedName("EntSn")
    private String EntSn;
    @SerializedName("NeedApplyJob")
    private boolean NeedApplyJob;
    @SerializedName("IsHaveMobile")
    private boolean IsHaveMobile;
    @SerializedName("Mobile")
    private String Mobile;

    public String getEntSn() {
        return EntSn;
    }

    public void setEntSn(String EntSn) {
        this.EntSn = EntSn;
    }

    public boolean isNeedApplyJob() {
        return NeedApplyJob;
    }

    public void setNeedApplyJob(boolean NeedApplyJob) {
        this.NeedApplyJob = NeedApplyJob;
    }

    public boolean isIsHaveMobile() {
        return IsHaveMobile;
    }

    public void setIsHaveMobile(boolean IsHaveMobile) {
        this.IsHaveMobile = IsHaveMobile;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
