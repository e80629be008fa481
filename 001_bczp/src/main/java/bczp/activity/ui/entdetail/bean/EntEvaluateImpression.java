package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One impression of a company from its reviews (/rate/GetCommentScore.ashx): a tag and how many
 * reviews gave it.
 */
public class EntEvaluateImpression extends BaseBean {

    @SerializedName("Name")
    private String mName;
    @SerializedName("Count")
    private int mCount;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

}
