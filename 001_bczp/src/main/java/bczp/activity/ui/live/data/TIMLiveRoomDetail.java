/*
 * Holds the full detail of one live room as parsed from JSON. Each private field is bound to its
 * key by @SerializedName and exposed through a getter and setter; accelerateUrl is the exception,
 * a public field with no annotation. Besides counters, times, state and several playback URLs, it
 * derives an IM identifier from the enterprise serial in getIMID. It is Serializable, so an
 * instance can be written and restored as a unit.
 */
package bczp.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TIMLiveRoomDetail implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("title")
    private String title;
    @SerializedName("tag")
    private String tag;
    /**
     * Unlike TIMLiveItem, no default is given, so a missing key leaves this null, which getIMID
     * then turns into the text "null".
     */
    @SerializedName("entSn")
    private String entSn;
    @SerializedName("entName")
    private String entName;
    @SerializedName("entLogo")
    private String entLogo;
    /**
     * The counters are primitive ints, so a missing or null JSON key leaves them at 0 rather than
     * marking the value as absent.
     */
    @SerializedName("reserveCount")
    private int reserveCount;
    @SerializedName("viewCount")
    private int viewCount;
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("jwApplyCount")
    private int jwApplyCount;
    @SerializedName("collCount")
    private int collCount;
    @SerializedName("jobCount")
    private int jobCount;
    /**
     * A plain int. TIMLiveItem's LIVE_STATUS_ constants name the codes 1 to 3, but nothing here
     * checks the value.
     */
    @SerializedName("state")
    private int state;
    /**
     * startTime and endTime are copied as raw longs; no unit conversion or ordering check happens
     * here.
     */
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("coverPicUrl")
    private String coverPicUrl;
    @SerializedName("recordUrl")
    private String recordUrl;
    /**
     * Three separate stream URLs are kept. This class does not choose between them, so the caller
     * decides which one to play.
     */
    @SerializedName("playRtmpUrl")
    private String playRtmpUrl;
    @SerializedName("playFlvUrl")
    private String playFlvUrl;
    @SerializedName("playM3U8Url")
    private String playM3U8Url;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("isReserve")
    private boolean isReserve;
    public String accelerateUrl;

    /**
     * These accessors drop the is prefix, unlike isIsReserve below, which keeps it.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getEntSn() {
        return entSn;
    }

    public void setEntSn(String entSn) {
        this.entSn = entSn;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getJwApplyCount() {
        return jwApplyCount;
    }

    public void setJwApplyCount(int jwApplyCount) {
        this.jwApplyCount = jwApplyCount;
    }

    public int getCollCount() {
        return collCount;
    }

    public void setCollCount(int collCount) {
        this.collCount = collCount;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getPlayRtmpUrl() {
        return playRtmpUrl;
    }

    public void setPlayRtmpUrl(String playRtmpUrl) {
        this.playRtmpUrl = playRtmpUrl;
    }

    public String getPlayFlvUrl() {
        return playFlvUrl;
    }

    public void setPlayFlvUrl(String playFlvUrl) {
        this.playFlvUrl = playFlvUrl;
    }

    public String getPlayM3U8Url() {
        return playM3U8Url;
    }

    public void setPlayM3U8Url(String playM3U8Url) {
        this.playM3U8Url = playM3U8Url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isIsReserve() {
        return isReserve;
    }

    public void setIsReserve(boolean isReserve) {
        this.isReserve = isReserve;
    }

    /**
     * Builds the IM id by putting "ent" in front of entSn. For example, entSn "1024" gives
     * "ent1024", and a null entSn gives "entnull" through Java string concatenation. The id is
     * computed on each call, so it reflects later setEntSn changes.
     */
    public String getIMID() {
        return "ent" + entSn;
    }

    public String getAccelerateUrl() {
        return accelerateUrl;
    }

    public void setAccelerateUrl(String accelerateUrl) {
        this.accelerateUrl = accelerateUrl;
    }
}
