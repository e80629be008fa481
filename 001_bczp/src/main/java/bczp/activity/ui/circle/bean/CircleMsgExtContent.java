/*
 * Holds the extra content of a message as Gson maps it: text, a picture string, an enterprise name
 * and the EntSn and JobSn numbers. Each field is bound by SerializedName to its capitalized JSON
 * key.
 */
package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class CircleMsgExtContent extends BaseBean {

    /**
     * EntSn and JobSn are ints that default to 0 when absent, and they use the same key names as
     * CircleMsg's public EntSn and JobSn fields.
     */
    @SerializedName("EntSn")
    private int mEntSn;
    @SerializedName("Text")
    private String mText;
    @SerializedName("JobSn")
    private int mJobSn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("Pic")
    private String mPic;

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int entSn) {
        mEntSn = entSn;
    }

    public int getJobSn() {
        return mJobSn;
    }

    public void setJobSn(int jobSn) {
        mJobSn = jobSn;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getPic() {
        return mPic;
    }

    public void setPic(String pic) {
        mPic = pic;
    }
}
