package bczp.activity.ui.personal.internalrefer.data;

import com.google.gson.annotations.SerializedName;

/**
 * One inner referral order in my list: its number (which opens the card detail), the product and
 * its count, when it was ordered and its state (进行中, 已完成, 已过期, 退款中, 退款成功).
 */
public class InnerReferListData {

    @SerializedName("No")
    private String mNo;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("SubTitle")
    private String mSubTitle;
    @SerializedName("CreateTime")
    private String mCreateTime;
    @SerializedName("Status")
    private String mStatus;

    public String getNo() {
        return mNo;
    }

    public void setNo(String no) {
        mNo = no;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
