/*
 * Plain holder for an advert that can carry a category ID, a picture URL, a video ID and an
 * embedded TacticsItem. The class applies no checks, so any field may be null or zero.
 */
package bczp.activity.ui.home.tactics.bean;

public class TacticsAdItem {
    private int CategoryID;
    private String PicUrl;
    /**
     * Kept as a String, unlike the int VideoID in CategoryAdBean.
     */
    private String VideoID;
    private TacticsItem AdvVideo;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public TacticsItem getAdvVideo() {
        return AdvVideo;
    }

    public void setAdvVideo(TacticsItem advVideo) {
        AdvVideo = advVideo;
    }
}
