package cn.cytaria.framework.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's JSON envelope:
 * <pre>
 * {"Code": 0, "Message": "成功！", "ExtId": null, "Data": {...}}
 * </pre>
 * Code 0 means success; any other code is a failure the Message explains (e.g. 1 for "no more
 * data"). The lower-case keys are accepted too.
 */
public class AppResponse<T> implements Serializable {

    @SerializedName(value = "Code", alternate = "code")
    public int Code;
    @SerializedName(value = "Message", alternate = "message")
    public String Message;
    /**
     * An extra id some calls return beside the data, e.g. the job an action refers to.
     */
    @SerializedName(value = "ExtId", alternate = "extId")
    public String ExtId;
    @SerializedName(value = "Data", alternate = "data")
    public T Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }

    /**
     * Gson leaves Code at 0 when the key is missing, so a response without a code counts as a
     * success.
     */
    public boolean isSuccessCode() {
        return Code == 0;
    }
}
