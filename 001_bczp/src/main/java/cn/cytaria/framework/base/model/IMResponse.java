package cn.cytaria.framework.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The IM server's JSON envelope, which reports success as a flag:
 * <pre>
 * {"success": true, "message": "", "data": {...}}
 * </pre>
 */
public class IMResponse<T> implements Serializable {

    @SerializedName(value = "success", alternate = "Success")
    private boolean mSuccess;
    @SerializedName(value = "message", alternate = "Message")
    private String mMessage;
    @SerializedName(value = "data", alternate = "Data")
    private T mData;

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getMessage() {
        return mMessage;
    }

    public T getData() {
        return mData;
    }
}
