/*
 * Gson model for one job shown on the map, carrying job, company, salary, medal, location and
 * video fields read from the listed JSON keys. Identity rests only on the job serial, so lists and
 * sets treat two records with the same serial as one job even when their other fields differ.
 */
package bczp.activity.ui.home.map.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class MapWork extends BaseBean {
    @SerializedName("address")
    private String mAddress;
    @SerializedName("date")
    private String mDate;
    @SerializedName("entname")
    private String mEntname;
    @SerializedName("entname_yuan")
    private String mEntnameYuan;
    @SerializedName("jobname")
    private String mJobname;
    @SerializedName("jobsn")
    private String mJobsn;
    /**
     * Salary as a range string; the adapter shortens two known ranges and shows any other value as
     * is.
     */
    @SerializedName("money")
    private String mMoney;
    /**
     * Comma-separated tag list that the adapter splits into chips.
     */
    @SerializedName("Medals")
    private String mMedals;
    @SerializedName("EntLogo")
    private String mEntLogo;
    /**
     * Coordinates that the adapter measures against the user's location to compute the distance.
     */
    @SerializedName("BMapLat")
    private double mBMapLat;
    @SerializedName("BMapLng")
    private double mBMapLng;

    @SerializedName("EntSn")
    private String mEntSn;

    /**
     * Video title, shown in the row and passed to the player as its title.
     */
    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Duration")
    private String mDuration;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }


    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getEntName() {
        return mEntname;
    }

    public void setEntname(String entname) {
        mEntname = entname;
    }

    public String getEntnameYuan() {
        return mEntnameYuan;
    }

    public void setEntnameYuan(String entnameYuan) {
        mEntnameYuan = entnameYuan;
    }

    public String getJobName() {
        return mJobname;
    }

    public void setJobname(String jobname) {
        mJobname = jobname;
    }

    public String getJobSn() {
        return mJobsn;
    }

    public void setJobsn(String jobsn) {
        mJobsn = jobsn;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public String getMedals() {
        return mMedals;
    }

    public void setMedals(String medals) {
        mMedals = medals;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public double getBMapLat() {
        return mBMapLat;
    }

    public void setBMapLat(double BMapLat) {
        mBMapLat = BMapLat;
    }

    public double getBMapLng() {
        return mBMapLng;
    }

    public void setBMapLng(double BMapLng) {
        mBMapLng = BMapLng;
    }

    /**
     * Compares only mJobsn, so two jobs whose serials are both null are also equal, because
     * Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapWork mapWork = (MapWork) o;
        return Objects.equals(mJobsn, mapWork.mJobsn);
    }

    /**
     * Hashes the same single field that equals compares, so equal objects always produce equal
     * hash codes.
     */
    @Override
    public int hashCode() {

        return Objects.hash(mJobsn);
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }

    /**
     * An empty value or "0" makes the adapter hide the video area.
     */
    @SerializedName("VideoId")
    private String mVideoId;

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }


    @SerializedName("CoverUrl")
    private String mCoverUrl;


    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    /**
     * Stream address handed to the video player; CoverUrl supplies the still image shown before
     * playback.
     */
    @SerializedName("PlayUrl")
    private String mPlayUrl;


    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(String playUrl) {
        mPlayUrl = playUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }


}
