/*
 * Gson model for a map cluster point, holding a position, a job count and a video flag.
 */
package bczp.activity.ui.home.map.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class MapWorkLatLng extends BaseBean {
    @SerializedName("count")
    private int mCount;
    @SerializedName("lat")
    private double mLat;
    @SerializedName("lng")
    private double mLng;

    /**
     * Although the field lacks the m prefix, Gson still maps it through the annotation.
     */
    @SerializedName("HasVideo")
    private boolean HasVideo;


    public int getCount() {
        return mCount;
    }

    /**
     * Caps the label at two digits, so 99 returns "99" and 100 or more returns "99+"; negative
     * counts are returned as plain numbers.
     */
    public String getCountString() {
        if (mCount < 100) {
            return String.valueOf(mCount);
        }
        return String.format("99+");
    }

    public void setCount(int count) {
        mCount = count;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double lat) {
        mLat = lat;
    }

    public double getLng() {
        return mLng;
    }

    public void setLng(double lng) {
        mLng = lng;
    }


    public boolean isHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        HasVideo = hasVideo;
    }
}
