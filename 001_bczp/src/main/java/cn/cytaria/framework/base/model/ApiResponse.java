/*
 * Response envelope carrying a single payload of type T and a count, on top of the fields of
 * AbsApiResponse.
 */
package cn.cytaria.framework.base.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> extends AbsApiResponse {
    /**
     * Count : 33
     * Data : []
     */
    @SerializedName(value = "Counts", alternate = "Count")
    private int mCount;
    /**
     * Accepts the same three key spellings as ApiListResponse and stays null when none is present.
     */
    @SerializedName(value = "Data", alternate = {"Datas", "data"})
    private T mData;

    public int getCount() {
        return mCount;
    }

    public void setCount(int Count) {
        this.mCount = Count;
    }

    public T getData() {
        return mData;
    }

    public void setData(T Data) {
        this.mData = Data;
    }

}
