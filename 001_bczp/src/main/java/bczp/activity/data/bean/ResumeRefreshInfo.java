package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The contact details a manual resume refresh confirms, and whether the resume may be refreshed now
 * (ShowMgtSn 2; 1 and 3 come with the reason in ShowMgtSnStr).
 */
public class ResumeRefreshInfo {
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;
    @SerializedName("ShowMgtSn")
    private int showMgtSn;
    @SerializedName("ShowMgtSnStr")
    private String showMgtSnStr;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getShowMgtSn() {
        return showMgtSn;
    }

    public String getShowMgtSnStr() {
        return showMgtSnStr;
    }
}
