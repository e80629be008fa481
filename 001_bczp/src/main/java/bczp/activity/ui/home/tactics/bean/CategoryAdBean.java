/*
 * Holds one advert entry parsed by Gson: a picture URL, a video ID and an embedded video item.
 * SerializedName maps the JSON keys onto the m-prefixed fields, so renaming the fields does not
 * change the keys read.
 */
package bczp.activity.ui.home.tactics.bean;

import com.google.gson.annotations.SerializedName;

public class CategoryAdBean {
    @SerializedName("PicUrl")
    private String mPicUrl;
    /**
     * Typed as int here, while TacticsAdItem keeps its VideoID as a String.
     */
    @SerializedName("VideoID")
    private int mVideoID;
    @SerializedName("AdvVideo")
    private TacticsItem mAdvVideo;

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.mPicUrl = PicUrl;
    }

    public int getVideoID() {
        return mVideoID;
    }

    public void setVideoID(int VideoID) {
        this.mVideoID = VideoID;
    }

    public TacticsItem getAdvVideo() {
        return mAdvVideo;
    }

    public void setAdvVideo(TacticsItem AdvVideo) {
        this.mAdvVideo = AdvVideo;
    }

}
