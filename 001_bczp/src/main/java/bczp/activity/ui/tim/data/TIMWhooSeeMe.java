package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

/**
 * Who-viewed-me counter (/Jw/ClickedHistoryNewNum.ashx): NewNum is the number of new visitors.
 */
public class TIMWhooSeeMe {

    @SerializedName("NewNum")
    private int newNum;

    public int getNewNum() {
        return newNum;
    }
}
