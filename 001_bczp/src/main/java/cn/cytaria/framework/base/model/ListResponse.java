/*
 * Standalone paged-list model, not an AbsApiResponse: it holds a count, the item list and a
 * Complete flag. BaseCommonViewModel reads it from AppResponse.Data and uses the list size to
 * decide whether more pages follow.
 */
package cn.cytaria.framework.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListResponse<T> implements Serializable {
    /**
     * Count : 33
     * Datas : []
     */
    @SerializedName(value = "Counts", alternate = "Count")
    private int mCount;
    /**
     * Unlike ApiListResponse, lowercase "data" is not accepted here.
     */
    @SerializedName(value = "Data", alternate = "Datas")
    private ArrayList<T> mDatas;
    boolean Complete;

    public int getCount() {
        return mCount;
    }

    public void setCount(int Count) {
        this.mCount = Count;
    }

    public ArrayList<T> getDatas() {
        return mDatas;
    }

    public void setDatas(ArrayList<T> Datas) {
        this.mDatas = Datas;
    }

    public boolean isComplete() {
        return Complete;
    }

    public void setComplete(boolean complete) {
        Complete = complete;
    }
}
