/*
 * Plain holder for a ranking's last-update time and share link; the accessors are named
 * LastUpdateTime while the field they read and write is LastUpdatedTime.
 */
package bczp.activity.ui.rank.activity;

class RankInfo {
    String LastUpdatedTime;
    String ShareLink;

    public String getLastUpdateTime() {
        return LastUpdatedTime;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.LastUpdatedTime = lastUpdateTime;
    }

    public void setShareLink(String shareLink) {
        this.ShareLink = shareLink;
    }
}
