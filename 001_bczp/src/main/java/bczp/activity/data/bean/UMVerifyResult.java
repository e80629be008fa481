/*
 * Holds the fields of a verification response, each mapped from a camel-case JSON key through
 * @SerializedName and exposed by plain getters and setters.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class UMVerifyResult {
    /**
     * Kept as one raw string, and this class does not parse any structure inside it.
     */
    @SerializedName("carrierFailedResultData")
    private String mCarrierFailedResultData;
    /**
     * code is a String while requestCode is an int, so code must be compared as text, not as a
     * number.
     */
    @SerializedName("code")
    private String mCode;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("requestCode")
    private int mRequestCode;
    @SerializedName("requestId")
    private String mRequestId;
    @SerializedName("vendorName")
    private String mVendorName;

    public String getCarrierFailedResultData() {
        return mCarrierFailedResultData;
    }

    public void setCarrierFailedResultData(String carrierFailedResultData) {
        mCarrierFailedResultData = carrierFailedResultData;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    /**
     * Returns 0 when the key was missing, which cannot be told apart from an explicit 0.
     */
    public int getRequestCode() {
        return mRequestCode;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public String getVendorName() {
        return mVendorName;
    }

    public void setVendorName(String vendorName) {
        mVendorName = vendorName;
    }
}
