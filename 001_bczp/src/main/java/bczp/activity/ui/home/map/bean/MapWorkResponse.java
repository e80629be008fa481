/*
 * Gson envelope for a job list reply, holding a status code, a total count and the page of jobs.
 */
package bczp.activity.ui.home.map.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapWorkResponse extends BaseBean {
    public int Code;

    /**
     * A code of zero counts as success; any other value counts as failure.
     */
    public boolean isSuccessStatusCode(){
        return Code==0;
    }

    @SerializedName("Counts")
    private int mCounts;

    /**
     * Stays null if the reply has no Datas key, since Gson leaves absent fields unset.
     */
    @SerializedName("Datas")
    private ArrayList<MapWork> mDatas;

    public int getCounts() {
        return mCounts;
    }

    public void setCounts(int counts) {
        mCounts = counts;
    }

    public ArrayList<MapWork> getDatas() {
        return mDatas;
    }

    public void setDatas(ArrayList<MapWork> datas) {
        mDatas = datas;
    }
}
