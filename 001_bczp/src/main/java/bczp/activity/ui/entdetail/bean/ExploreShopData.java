/*
 * Wraps one page of the explore-shop list: the page's share link and an ArrayList of Video. Video
 * is also Parcelable. writeToParcel writes its eleven fields in one fixed order, and the Parcel
 * constructor, called by CREATOR, reads them back in the same order. A field added to Video must
 * go into both at the same position, or every later field is read into the wrong slot.
 */
package bczp.activity.ui.entdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of explore-shop (探店) videos (/TanDian/GetList.ashx) and the page's share link.
 */
public class ExploreShopData extends BaseBean {

    /**
     * The share link for the whole page, separate from each Video's own ShareUrl.
     */
    @SerializedName("ShareUrl")
    private String mShareUrl;

    /**
     * An absent Videos key leaves this null, not an empty list.
     */
    @SerializedName("Videos")
    private ArrayList<Video> mVideos;

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    public ArrayList<Video> getVideos() {
        return mVideos;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.mVideos = videos;
    }

    /**
     * One explore-shop video of a company: the company (sn, short name, logo, open job count), the
     * video (id, title, description, play and cover URLs, duration) and its share link. It travels
     * between the list and the player both as Serializable and as Parcelable.
     */
    public static class Video extends BaseBean implements Parcelable {

        /**
         * Written and read as a long, so ids beyond the int range fit.
         */
        @SerializedName("VideoID")
        private long mVideoID;
        @SerializedName("EntSn")
        private int mEntSn;
        @SerializedName("EntShortName")
        private String mEntShortName;
        @SerializedName("EntLogo")
        private String mEntLogo;
        @SerializedName("JobCount")
        private int mJobCount;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("PlayUrl")
        private String mPlayUrl;
        /**
         * Gson accepts either CoverUrl or CoverURL for this field. If both appear in one object,
         * the value read last wins.
         */
        @SerializedName(value = "CoverUrl", alternate = {"CoverURL"})
        private String mCoverUrl;
        /**
         * The duration stays the string as sent; nothing here converts it to a number.
         */
        @SerializedName("Duration")
        private String mDuration;
        @SerializedName("ShareUrl")
        private String mShareUrl;

        /**
         * The empty constructor lets Gson, or a caller, build a Video field by field.
         */
        public Video() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. A string written as null reads back as
         * null, so null fields survive the round trip.
         */
        protected Video(Parcel in) {
            mVideoID = in.readLong();
            mEntSn = in.readInt();
            mEntShortName = in.readString();
            mEntLogo = in.readString();
            mJobCount = in.readInt();
            mTitle = in.readString();
            mDescription = in.readString();
            mPlayUrl = in.readString();
            mCoverUrl = in.readString();
            mDuration = in.readString();
            mShareUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order in step with the Parcel constructor: long, int, two strings, int,
            // then six strings.
            dest.writeLong(mVideoID);
            dest.writeInt(mEntSn);
            dest.writeString(mEntShortName);
            dest.writeString(mEntLogo);
            dest.writeInt(mJobCount);
            dest.writeString(mTitle);
            dest.writeString(mDescription);
            dest.writeString(mPlayUrl);
            dest.writeString(mCoverUrl);
            dest.writeString(mDuration);
            dest.writeString(mShareUrl);
        }

        @Override
        public int describeContents() {
            // 0 means none of the written values are file descriptors.
            return 0;
        }

        /**
         * Android finds the creator through this exact public static field name, CREATOR, when it
         * unparcels a Video.
         */
        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the platform fills when
                // it unparcels a Video array.
                return new Video[size];
            }
        };

        public long getVideoID() {
            return mVideoID;
        }

        public void setVideoID(long videoID) {
            this.mVideoID = videoID;
        }

        public int getEntSn() {
            return mEntSn;
        }

        public void setEntSn(int entSn) {
            this.mEntSn = entSn;
        }

        public String getEntShortName() {
            return mEntShortName;
        }

        public void setEntShortName(String entShortName) {
            this.mEntShortName = entShortName;
        }

        public String getEntLogo() {
            return mEntLogo;
        }

        public void setEntLogo(String entLogo) {
            this.mEntLogo = entLogo;
        }

        public int getJobCount() {
            return mJobCount;
        }

        public void setJobCount(int jobCount) {
            this.mJobCount = jobCount;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            this.mDescription = description;
        }

        public String getPlayUrl() {
            return mPlayUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.mPlayUrl = playUrl;
        }

        public String getCoverUrl() {
            return mCoverUrl;
        }

        /**
         * The same cover as getCoverUrl; the VOD side spells the key CoverURL.
         */
        public String getCoverURL() {
            return mCoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.mCoverUrl = coverUrl;
        }

        public String getDuration() {
            return mDuration;
        }

        public void setDuration(String duration) {
            this.mDuration = duration;
        }

        public String getShareUrl() {
            return mShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.mShareUrl = shareUrl;
        }
    }
}
