/*
 * Holds one entry of the list of enterprises that viewed the user, filled by Gson from JSON using
 * the key names in each @SerializedName.
 */
package bczp.activity.ui.personal.whosee.data;

import com.google.gson.annotations.SerializedName;

/**
 * 谁看过我的数据
 *
 * @Description 谁看过我的数据
 */
public class WhoSeeMe {

    @SerializedName("Id")
    private int mId;//ID
    /**
     * Passed to EntDetailActivity when a row in WhoSeeMeFragment is tapped.
     */
    @SerializedName("EntSn")
    private String mEntSn;//企业编码
    @SerializedName("EntName")
    private String mEntName;//企业名称
    @SerializedName("VDate")
    private String mVDate;//浏览时间
    @SerializedName("VDateCn")
    private String mVDateCn;//中文浏览时间
    /**
     * The adapter compares this string to one exact literal to pick the not-looked-at or looked-at
     * label.
     */
    @SerializedName("ShowVContact")
    private String mShowVContact;//是否查阅

    public int getId0() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String mEntSn) {
        this.mEntSn = mEntSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String mEntName) {
        this.mEntName = mEntName;
    }

    public String getVDate() {
        return mVDate;
    }

    public void setVDate(String mVDate) {
        this.mVDate = mVDate;
    }

    public String getVDateCn() {
        return mVDateCn;
    }

    public void setVDateCn(String mVDateCn) {
        this.mVDateCn = mVDateCn;
    }

    public String getShowVContact() {
        return mShowVContact;
    }

    public void setShowVContact(String mShowVContact) {
        this.mShowVContact = mShowVContact;
    }

}
