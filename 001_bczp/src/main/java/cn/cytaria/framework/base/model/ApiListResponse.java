/*
 * Response envelope whose payload is a list: adds a total count and an ArrayList of T to the
 * fields inherited from AbsApiResponse.
 */
package cn.cytaria.framework.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiListResponse<T> extends AbsApiResponse {
    /**
     * Count : 2054129
     * Data : []
     */
    @SerializedName(value = "Counts", alternate = "Count")
    private int mCount;
    /**
     * Matches "Data", "Datas" or "data"; when none is present, mData stays null.
     */
    @SerializedName(value = "Data", alternate = {"Datas", "data"})
    private ArrayList<T> mData;

    public int getCount() {
        return mCount;
    }

    public void setCount(int Count) {
        this.mCount = Count;
    }

    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> Data) {
        this.mData = Data;
    }
}
