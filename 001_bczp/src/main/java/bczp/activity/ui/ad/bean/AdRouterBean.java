/*
 * Gson-mapped ad entry that adds three fields to the base router data: a screen position, an
 * expiry time stamp and an extra intro text.
 */
package bczp.activity.ui.ad.bean;

import bczp.activity.data.bean.BaseRouterBean;

import com.google.gson.annotations.SerializedName;

public class AdRouterBean extends BaseRouterBean {

    /**
     * AppAdHelper.getAdData matches only the values 1, 2 and 3.
     */
    @SerializedName("Position")
    private int mPosition;
    /**
     * Epoch seconds; AppAdHelper multiplies it by 1000 before comparing it with the current time
     * in milliseconds.
     */
    @SerializedName("TimeStamp")
    private long mTimeStamp;
    @SerializedName("ExtIntro")
    String mExtIntro;

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public String getExtIntro() {
        return mExtIntro;
    }

    public void setExtIntro(String extIntro) {
        mExtIntro = extIntro;
    }

}
