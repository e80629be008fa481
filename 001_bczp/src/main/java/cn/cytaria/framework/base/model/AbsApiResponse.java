/*
 * Base Gson model for the common response envelope shown in the class comment: a success flag,
 * ExtId, ExtMsg, a numeric code and a message. Code and Message also accept lowercase keys. Two
 * helpers classify the response by code alone, apart from the Success flag: 0 means a success
 * status and 406 means the conditions were not met.
 */
package cn.cytaria.framework.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 * "Success": true,
 * "ExtId": null,
 * "ExtMsg": "",
 * "Code": 0,
 * "Message": "成功！"
 * }
 */
public abstract class AbsApiResponse implements Serializable {
    @SerializedName(value = "Success")
    private boolean mSuccess;
    @SerializedName(value = "ExtId")
    private String mExtId;
    @SerializedName(value = "ExtMsg")
    private String mExtMsg;
    /**
     * Gson falls back to "code" when "Code" is absent; if neither key is present, mCode keeps the
     * int default of 0.
     */
    @SerializedName(value = "Code", alternate = "code")
    private int mCode;
    @SerializedName(value = "Message", alternate = "message")
    private String mMessage;

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        this.mSuccess = success;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public String getExtMsg() {
        return mExtMsg;
    }

    public void setExtMsg(String mExtMsg) {
        this.mExtMsg = mExtMsg;
    }

    public String getExtId() {
        return mExtId;
    }

    public void setExtId(String mExtId) {
        this.mExtId = mExtId;
    }

    /**
     * Because only mCode is read, a response with no code key also returns true.
     */
    public boolean isSuccessStatusCode() {
        return mCode == 0;
    }

    /**
     * 不满足条件
     *
     * @return
     */
    public boolean isNonSatisfiedConditions() {
        // Example: {"Code":406} returns true here and false from isSuccessStatusCode.
        return mCode == 406;
    }

}
