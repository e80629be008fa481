/*
 * Holds a themed video listing: a share link, a list of ad entries that each pair a video id with
 * a picture URL, and a list of named blocks that each carry their own video list. The nested
 * static classes give the data its shape. EntVideoTheme owns Ads and Blocks, and each BlocksBean
 * owns its VideosBean entries, so a consumer walks from theme to block to video. Every type is a
 * plain holder with getters and setters and no logic, so nothing is validated or derived here.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import java.util.List;

public class EntVideoTheme extends BaseBean {

    /**
     * Stored separately from Blocks, so nothing ties it to Blocks.size(). A caller that needs the
     * real count should check the list, which stays null when unset.
     */
    private int BlockCount;
    private String ShareUrl;
    private List<AdsBean> Ads;
    private List<BlocksBean> Blocks;

    public int getBlockCount() {
        return BlockCount;
    }

    public void setBlockCount(int BlockCount) {
        this.BlockCount = BlockCount;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public List<AdsBean> getAds() {
        return Ads;
    }

    public void setAds(List<AdsBean> Ads) {
        this.Ads = Ads;
    }

    public List<BlocksBean> getBlocks() {
        return Blocks;
    }

    public void setBlocks(List<BlocksBean> Blocks) {
        this.Blocks = Blocks;
    }

    /**
     * An ad entry whose picture URL and video id are set independently; either one keeps its
     * default of null or 0 if it is never set.
     */
    public static class AdsBean {

        private int VideoID;
        private String PicUrl;

        public int getVideoID() {
            return VideoID;
        }

        public void setVideoID(int VideoID) {
            this.VideoID = VideoID;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }
    }

    public static class BlocksBean {

        private int BlockID;
        private String BlockName;
        private List<VideosBean> Videos;

        public int getBlockID() {
            return BlockID;
        }

        public void setBlockID(int BlockID) {
            this.BlockID = BlockID;
        }

        public String getBlockName() {
            return BlockName;
        }

        public void setBlockName(String BlockName) {
            this.BlockName = BlockName;
        }

        public List<VideosBean> getVideos() {
            return Videos;
        }

        public void setVideos(List<VideosBean> Videos) {
            this.Videos = Videos;
        }

        /**
         * Nothing in the shown code links this VideoID to AdsBean's VideoID, so any match between
         * them is only by equal values. Duration is kept as a String, so it must be parsed before
         * any arithmetic.
         */
        public static class VideosBean {

            private int VideoID;
            private String Title;
            private int EntSn;
            private String EntShortName;
            private String CoverURL;
            private String PlayURL;
            private String Duration;

            public int getVideoID() {
                return VideoID;
            }

            public void setVideoID(int VideoID) {
                this.VideoID = VideoID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getEntSn() {
                return EntSn;
            }

            public void setEntSn(int EntSn) {
                this.EntSn = EntSn;
            }

            public String getEntShortName() {
                return EntShortName;
            }

            public void setEntShortName(String EntShortName) {
                this.EntShortName = EntShortName;
            }

            public String getCoverURL() {
                return CoverURL;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public String getPlayURL() {
                return PlayURL;
            }

            public void setPlayURL(String PlayURL) {
                this.PlayURL = PlayURL;
            }

            public String getDuration() {
                return Duration;
            }

            public void setDuration(String Duration) {
                this.Duration = Duration;
            }
        }
    }
}
