/*
 * Models a named group of saved jobs that Gson reads from the keys id, FAV_Name, count and Jw_SN,
 * plus a local isCheck flag that a list screen can toggle through setCheck and getCheck.
 */
package bczp.activity.ui.personal.attention.data;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class JobCollectGroup extends BaseBean {
    @SerializedName("id")
    private String mId;
    @SerializedName("FAV_Name")
    private String mFAVName;
    @SerializedName("count")
    private int mCount;
    @SerializedName("Jw_SN")
    private int mJwSN;

    /**
     * Starts false, so no group is selected; being public, it can also be set directly without
     * going through setCheck.
     */
    public  boolean isCheck = false; //默认全不选

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getFAVName() {
        return mFAVName;
    }

    public void setFAVName(String FAVName) {
        mFAVName = FAVName;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getJwSN() {
        return mJwSN;
    }

    public void setJwSN(int jwSN) {
        mJwSN = jwSN;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public boolean getCheck() {
        return this.isCheck;
    }
}
