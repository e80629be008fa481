/*
 * Holds one long that Gson fills from the JSON key ReleasTime, read and written through
 * getReleaseTime and setReleaseTime.
 */
package bczp.activity.ui.personal.attention.data;

import com.google.gson.annotations.SerializedName;

public class AttentionNewJobBean {

    @SerializedName("ReleasTime")
    public long mReleasTime;

    public long getReleaseTime() {
        return mReleasTime;
    }

    public void setReleaseTime(long releasTime) {
        mReleasTime = releasTime;
    }
}
