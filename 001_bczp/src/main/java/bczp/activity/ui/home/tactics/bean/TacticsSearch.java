/*
 * Groups one search response: an advert item with a picture URL and category ID, and the list of
 * matching video items. Both stay null until set.
 */
package bczp.activity.ui.home.tactics.bean;

import java.util.ArrayList;

public class TacticsSearch {
    private TacticsAdCategoryItem AdvInfo;
    private ArrayList<TacticsItem> VideoInfo;

    public TacticsAdCategoryItem getAdvInfo() {
        return AdvInfo;
    }

    public void setAdvInfo(TacticsAdCategoryItem advInfo) {
        AdvInfo = advInfo;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public ArrayList<TacticsItem> getVideoInfo() {
        return VideoInfo;
    }

    public void setVideoInfo(ArrayList<TacticsItem> videoInfo) {
        VideoInfo = videoInfo;
    }
}
