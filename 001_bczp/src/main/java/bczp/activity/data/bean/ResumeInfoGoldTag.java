/*
 * Holds one gold tag record for a resume as read from JSON. Each private field is bound to a
 * server key through @SerializedName, so the Java names can change but the annotation strings must
 * match the payload exactly. Every accessor reads or writes its field directly, with no parsing,
 * checks or derived values.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 金牌标签
 */

public class ResumeInfoGoldTag {

    @SerializedName("PurchaseDate")
    private String mPurchaseDate;
    @SerializedName("ValidDate")
    private String mValidDate;
    @SerializedName("ExpirationDate")
    private String mExpirationDate;
    /**
     * The date fields and DateStr stay raw strings, and no format is enforced here, so any parsing
     * happens where they are read.
     */
    @SerializedName("DateStr")
    private String mDateStr;
    @SerializedName("IsExpire")
    private boolean mIsExpire;
    /**
     * NeedPay is a double while Price is an int, so comparing the two amounts needs a conversion
     * by the caller.
     */
    @SerializedName("NeedPay")
    private double mNeedPay;
    @SerializedName("Price")
    private int mPrice;
    @SerializedName("TagList")
    private ArrayList<String> mTagList;
    @SerializedName("HaveSetTagList")
    private ArrayList<String> mHaveSetTagList;

    public String getPurchaseDate() {
        return mPurchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        mPurchaseDate = purchaseDate;
    }

    public String getValidDate() {
        return mValidDate;
    }

    public void setValidDate(String validDate) {
        mValidDate = validDate;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        mExpirationDate = expirationDate;
    }

    public String getDateStr() {
        return mDateStr;
    }

    public void setDateStr(String dateStr) {
        mDateStr = dateStr;
    }

    /**
     * The doubled Is comes from putting the is prefix on the field name. If the key is absent from
     * the JSON, the field keeps its default of false.
     */
    public boolean isIsExpire() {
        return mIsExpire;
    }

    public void setIsExpire(boolean isExpire) {
        mIsExpire = isExpire;
    }

    public double getNeedPay() {
        return mNeedPay;
    }

    public void setNeedPay(double needPay) {
        mNeedPay = needPay;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int price) {
        mPrice = price;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this bean. The value
     * is null when the key was absent.
     */
    public ArrayList<String> getTagList() {
        return mTagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        mTagList = tagList;
    }

    public ArrayList<String> getHaveSetTagList() {
        return mHaveSetTagList;
    }

    public void setHaveSetTagList(ArrayList<String> haveSetTagList) {
        mHaveSetTagList = haveSetTagList;
    }
}
