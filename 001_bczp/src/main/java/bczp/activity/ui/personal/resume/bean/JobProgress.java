/*
 * Holds ApplyCount, HasReadCount and UnReadCount as strings rather than numbers; the
 * package-private fields carry no annotations, so their exact names serve as the JSON keys.
 */
package bczp.activity.ui.personal.resume.bean;

public class JobProgress {
    String ApplyCount;

    public String getApplyCount() {
        return ApplyCount;
    }

    public String getHasReadCount() {
        return HasReadCount;
    }

    public String getUnReadCount() {
        return UnReadCount;
    }

    public void setApplyCount(String applyCount) {
        ApplyCount = applyCount;
    }

    public void setHasReadCount(String hasReadCount) {
        HasReadCount = hasReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        UnReadCount = unReadCount;
    }

    String HasReadCount;
    String UnReadCount;
}
