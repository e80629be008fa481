/*
 * Holds one live-stream listing as parsed from JSON. Each private field is bound to its JSON key
 * by @SerializedName and exposed through a getter and setter pair. accelerateUrl is the exception:
 * a public field with no annotation. Three static constants name the state codes, and the class is
 * Serializable, so an instance can be written and restored as a unit.
 */
package bczp.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TIMLiveItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("title")
    private String title;
    @SerializedName("tag")
    private String tag;
    /**
     * Starts as an empty string, so an instance built through the implicit no-arg constructor
     * returns "" from getEntSn when the JSON has no entSn key. An explicit null in the JSON still
     * replaces it with null.
     */
    @SerializedName("entSn")
    private String entSn = "";
    @SerializedName("entName")
    private String entName;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    /**
     * Plain int. The LIVE_STATUS_ constants below name 1, 2 and 3, but any other number is stored
     * as received.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("coverPicUrl")
    private String coverPicUrl;
    @SerializedName("recordUrl")
    private String recordUrl;
    @SerializedName("jobCount")
    private int jobCount;
    @SerializedName("isReserve")
    private boolean isReserve;
    @SerializedName("playRtmpUrl")
    private String playRtmpUrl;
    @SerializedName("playFlvUrl")
    private String playFlvUrl;

    public String accelerateUrl;

    /**
     * These are static, so Gson skips them when reading or writing JSON; they only name the codes
     * held in state.
     */
    public static final int LIVE_STATUS_LIVE = 1;
    public static final int LIVE_STATUS_PENDING = 2;
    public static final int LIVE_STATUS_FINISH = 3;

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    /**
     * Accessor pair for isReserve. Gson binds through the field itself, so these method names do
     * not affect parsing.
     */
    public boolean isIsReserve() {
        return isReserve;
    }

    public void setIsReserve(boolean isReserve) {
        this.isReserve = isReserve;
    }

    public String getPlayRtmpUrl() {
        return playRtmpUrl;
    }

    public void setPlayRtmpUrl(String playRtmpUrl) {
        this.playRtmpUrl = playRtmpUrl;
    }

    public String getAccelerateUrl() {
        return accelerateUrl;
    }

    public void setAccelerateUrl(String accelerateUrl) {
        this.accelerateUrl = accelerateUrl;
    }

    public String getPlayFlvUrl() {
        return playFlvUrl;
    }

    public void setPlayFlvUrl(String playFlvUrl) {
        this.playFlvUrl = playFlvUrl;
    }
}
