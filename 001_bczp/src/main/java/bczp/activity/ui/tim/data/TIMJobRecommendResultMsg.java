/*
 * Maps a reply to a job recommendation. Gson fills the recommendation id, an agree flag and a send
 * time from keys of the same names. The send time stays an unparsed string.
 */
package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

public class TIMJobRecommendResultMsg {

    @SerializedName("RecommendId")
    private int RecommendId;
    @SerializedName("IsAgree")
    private boolean IsAgree;
    @SerializedName("SendTime")
    private String SendTime;

    public int getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(int RecommendId) {
        this.RecommendId = RecommendId;
    }

    public boolean isIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(boolean IsAgree) {
        this.IsAgree = IsAgree;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }
}
