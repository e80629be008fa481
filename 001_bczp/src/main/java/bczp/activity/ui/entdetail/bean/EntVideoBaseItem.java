/*
 * Holds one video's id, URL, title and EntName and passes them between Android components as a
 * Parcelable.
 */
package bczp.activity.ui.entdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EntVideoBaseItem implements Parcelable {

    private String mVideoId;
    private String mVideoUrl;
    private String mTitle;
    private String mEntName;

    /**
     * Only the id is set here; the other three stay null until their setters run, and null strings
     * survive a parcel round trip.
     */
    public EntVideoBaseItem(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them, so adding or
     * reordering a field means changing both methods together.
     */
    protected EntVideoBaseItem(Parcel in) {
        mVideoId = in.readString();
        mVideoUrl = in.readString();
        mTitle = in.readString();
        mEntName = in.readString();
    }


    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mVideoId);
        dest.writeString(mVideoUrl);
        dest.writeString(mTitle);
        dest.writeString(mEntName);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray just allocates an empty
     * typed array.
     */
    public static final Creator<EntVideoBaseItem> CREATOR = new Creator<EntVideoBaseItem>() {
        @Override
        public EntVideoBaseItem createFromParcel(Parcel in) {
            return new EntVideoBaseItem(in);
        }

        @Override
        public EntVideoBaseItem[] newArray(int size) {
            return new EntVideoBaseItem[size];
        }
    };
}
