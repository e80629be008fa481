/*
 * Carries a single integer status read from the "Status" key, which is 0 when absent.
 */
package bczp.activity.ui.home.home.bean;

import com.google.gson.annotations.SerializedName;

public class OffLineDataStatus {

    @SerializedName("Status")
    private int mStatus;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
