package bczp.activity.ui.personal.jobutils.data;

import com.google.gson.annotations.SerializedName;

/**
 * One of my coupons (/jw/GetJwCoupon.ashx, getlist): name, value, note and expiry text, and
 * whether it has expired or been used; only an unused, unexpired coupon offers to be used.
 */
public class AppCoupon {

    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Desc")
    private String mDesc;
    @SerializedName("Remark")
    private String mRemark;
    @SerializedName("Expire")
    private String mExpire;
    @SerializedName("IsExpire")
    private boolean mIsExpire;
    @SerializedName("IsUsed")
    private boolean mIsUsed;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public String getExpire() {
        return mExpire;
    }

    public void setExpire(String expire) {
        mExpire = expire;
    }

    public boolean isIsExpire() {
        return mIsExpire;
    }

    public void setIsExpire(boolean isExpire) {
        mIsExpire = isExpire;
    }

    public boolean isIsUsed() {
        return mIsUsed;
    }

    public void setIsUsed(boolean isUsed) {
        mIsUsed = isUsed;
    }

}
