/*
 * Parses a coupon list response with Gson: Count and Datas map to private fields, and each element
 * becomes a CouponData with an id, used and received flags, text, a price and an expiry. Count is
 * stored apart from the list, so nothing keeps it equal to the list size.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponListData {

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public List<CouponData> getDatas() {
        return mDatas;
    }

    public void setDatas(List<CouponData> datas) {
        mDatas = datas;
    }

    @SerializedName("Count")
    private int mCount;
    /**
     * Stays null when the response has no Datas key, so callers should check before iterating.
     */
    @SerializedName("Datas")
    private List<CouponData> mDatas;


    /**
     * Static nested class, so Gson can create elements without an enclosing CouponListData.
     */
    public static class CouponData {

        public int getCouponId() {
            return mCouponId;
        }

        public void setCouponId(int couponId) {
            mCouponId = couponId;
        }

        public boolean isIsUsed() {
            return mIsUsed;
        }

        public void setIsUsed(boolean IsUsed) {
            this.mIsUsed = IsUsed;
        }

        public boolean isIsReceive() {
            return mIsReceive;
        }

        public void setIsReceive(boolean IsReceive) {
            this.mIsReceive = IsReceive;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getDesc() {
            return mDesc;
        }

        public void setDesc(String desc) {
            mDesc = desc;
        }

        public int getPrice() {
            return mPrice;
        }

        public void setPrice(int price) {
            mPrice = price;
        }

        public String getExpireTime() {
            return mExpireTime;
        }

        public void setExpireTime(String expireTime) {
            mExpireTime = expireTime;
        }

        /**
         * The expiry is held twice, as text and as a long; each setter changes only its own field,
         * so setting ExpireTime to new text leaves the old timestamp in place.
         */
        public long getExpireTimeStamp() {
            return mExpireTimeStamp;
        }

        public void setExpireTimeStamp(long expireTimeStamp) {
            mExpireTimeStamp = expireTimeStamp;
        }

        @SerializedName("CouponId")
        private int mCouponId;
        @SerializedName("IsUsed")
        private boolean mIsUsed;
        @SerializedName("IsReceive")
        private boolean mIsReceive;
        @SerializedName("Name")
        private String mName;
        @SerializedName("Desc")
        private String mDesc;
        /**
         * Price is a plain int with no unit applied here.
         */
        @SerializedName("Price")
        private int mPrice;
        @SerializedName("ExpireTime")
        private String mExpireTime;
        @SerializedName("ExpireTimeStamp")
        private long mExpireTimeStamp;

    }
}
