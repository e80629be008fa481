/*
 * Holds one topic entry with its counts, picture string and share link, bound to JSON keys through
 * @SerializedName.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the default identifier follows the
 * class shape. Adding or removing a field changes it, and copies written before the change can no
 * longer be read back.
 */
public class TopicInfo implements Serializable {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("NumRepost")
    private int mNumRepost;
    @SerializedName("PV")
    private int mPV;
    /**
     * Pics is a single string, not a list, so splitting it into several pictures is left to the
     * reader.
     */
    @SerializedName("Pics")
    private String mPics;
    @SerializedName("ShareUrl")
    private String mShareUrl;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getNumRepost() {
        return mNumRepost;
    }

    public void setNumRepost(int numRepost) {
        mNumRepost = numRepost;
    }

    public int getPV() {
        return mPV;
    }

    public void setPV(int PV) {
        mPV = PV;
    }

    public String getPics() {
        return mPics;
    }

    public void setPics(String pics) {
        mPics = pics;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }
}
