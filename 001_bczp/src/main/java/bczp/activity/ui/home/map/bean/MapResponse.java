/*
 * Gson model holding only a result count, read from the Counts key.
 */
package bczp.activity.ui.home.map.bean;

import com.google.gson.annotations.SerializedName;

public class MapResponse {

    @SerializedName("Counts")
    private int mCounts;

    public int getCounts() {
        return mCounts;
    }

    public void setCounts(int counts) {
        mCounts = counts;
    }
}
