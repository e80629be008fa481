/*
 * Gson-mapped detail of one video. @SerializedName binds each server key, such as "PlayURL" or
 * "Ent_Contact_People", to an m-prefixed field. The nested OtherVideoInfoBean list carries further
 * videos in nearly the same shape. Accessors only read and write the fields, with no conversion or
 * validation. Keys absent from the JSON leave strings and lists null and int fields 0, so callers
 * must check before use.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntVideoDetail extends BaseBean {

    /**
     * Numeric id; a missing "ID" key reads as 0, which callers can't tell apart from a real 0.
     */
    @SerializedName("ID")
    private int mID;
    /**
     * Kept as a String here, while OtherVideoInfoBean declares the same key as int.
     */
    @SerializedName("EntSn")
    private String mEntSn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("CateId")
    private int mCateId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("CoverURL")
    private String mCoverURL;
    @SerializedName("PlayURL")
    private String mPlayURL;
    /**
     * Duration stays the raw server string; this class does no parsing into a number.
     */
    @SerializedName("Duration")
    private String mDuration;
    @SerializedName("ViewCount")
    private int mViewCount;
    /**
     * Declared Object, so Gson fills it with whatever JSON shape arrives (map, list, string,
     * number or null). Callers must check the runtime type before casting.
     */
    @SerializedName("PlayAuth")
    private Object mPlayAuth;
    /**
     * String video id, separate from the numeric ID; the two come from distinct keys and nothing
     * here links them.
     */
    @SerializedName("VideoId")
    private String mVideoId;
    @SerializedName("Cate")
    private String mCate;
    @SerializedName("Ent_Contact_People")
    private String mEntContactPeople;
    @SerializedName("Ent_Contact_Title")
    private String mEntContactTitle;
    /**
     * Each element is bound as an OtherVideoInfoBean; a missing or null key leaves the list null
     * rather than empty.
     */
    @SerializedName("OtherVideoInfo")
    private List<OtherVideoInfoBean> mOtherVideoInfo;
    /**
     * Package-private unlike the other fields, but still mapped through its annotation because
     * Gson reads fields reflectively regardless of access.
     */
    @SerializedName("ShareUrl")
    String mShareUrl;

    public String getJobCount() {
        return JobCount;
    }

    public void setJobCount(String jobCount) {
        JobCount = jobCount;
    }

    /**
     * Public and unannotated, so under Gson's default naming policy its JSON key is the field name
     * "JobCount". Being declared after its accessors has no effect on mapping.
     */
    public String JobCount ;

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        mID = ID;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public int getCateId() {
        return mCateId;
    }

    public void setCateId(int cateId) {
        mCateId = cateId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCoverURL() {
        return mCoverURL;
    }

    public void setCoverURL(String coverURL) {
        mCoverURL = coverURL;
    }

    public String getPlayURL() {
        return mPlayURL;
    }

    public void setPlayURL(String playURL) {
        mPlayURL = playURL;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public int getViewCount() {
        return mViewCount;
    }

    public void setViewCount(int viewCount) {
        mViewCount = viewCount;
    }

    public Object getPlayAuth() {
        return mPlayAuth;
    }

    public void setPlayAuth(Object playAuth) {
        mPlayAuth = playAuth;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public String getCate() {
        return mCate;
    }

    public void setCate(String cate) {
        mCate = cate;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        mEntContactPeople = entContactPeople;
    }

    public String getEntContactTitle() {
        return mEntContactTitle;
    }

    public void setEntContactTitle(String entContactTitle) {
        mEntContactTitle = entContactTitle;
    }

    /**
     * May return null when the server omitted the list, so iterate only after a null check.
     */
    public List<OtherVideoInfoBean> getOtherVideoInfo() {
        return mOtherVideoInfo;
    }

    public void setOtherVideoInfo(List<OtherVideoInfoBean> otherVideoInfo) {
        mOtherVideoInfo = otherVideoInfo;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    /**
     * Static nested class, so each instance stands alone without an enclosing EntVideoDetail
     * object.
     */
    public static class OtherVideoInfoBean {
        @SerializedName("ID")
        private int mID;
        /**
         * An int here, unlike the outer class's String EntSn, so code comparing the two must
         * convert one side.
         */
        @SerializedName("EntSn")
        private int mEntSn;
        @SerializedName("EntName")
        private String mEntName;
        @SerializedName("EntLogo")
        private String mEntLogo;
        @SerializedName("CateId")
        private int mCateId;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("CoverURL")
        private String mCoverURL;
        @SerializedName("PlayURL")
        private String mPlayURL;
        @SerializedName("Duration")
        private String mDuration;
        @SerializedName("ViewCount")
        private int mViewCount;
        /**
         * Untyped in the same way as the outer PlayAuth.
         */
        @SerializedName("PlayAuth")
        private Object mPlayAuth;
        @SerializedName("VideoId")
        private String mVideoId;
        /**
         * Typed as Object, so any deeper nesting at this level is not bound to OtherVideoInfoBean
         * and arrives as generic maps or lists.
         */
        @SerializedName("OtherVideoInfo")
        private Object mOtherVideoInfo;
        @SerializedName("Cate")
        private String mCate;
        /**
         * The contact fields are Object here but String in the outer class; read them with a type
         * check or String.valueOf.
         */
        @SerializedName("Ent_Contact_People")
        private Object mEntContactPeople;
        @SerializedName("Ent_Contact_Title")
        private Object mEntContactTitle;

        public int getID() {
            return mID;
        }

        public void setID(int ID) {
            mID = ID;
        }

        public int getEntSn() {
            return mEntSn;
        }

        public void setEntSn(int entSn) {
            mEntSn = entSn;
        }

        public String getEntName() {
            return mEntName;
        }

        public void setEntName(String entName) {
            mEntName = entName;
        }

        public String getEntLogo() {
            return mEntLogo;
        }

        public void setEntLogo(String entLogo) {
            mEntLogo = entLogo;
        }

        public int getCateId() {
            return mCateId;
        }

        public void setCateId(int cateId) {
            mCateId = cateId;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public String getCoverURL() {
            return mCoverURL;
        }

        public void setCoverURL(String coverURL) {
            mCoverURL = coverURL;
        }

        public String getPlayURL() {
            return mPlayURL;
        }

        public void setPlayURL(String playURL) {
            mPlayURL = playURL;
        }

        public String getDuration() {
            return mDuration;
        }

        public void setDuration(String duration) {
            mDuration = duration;
        }

        public int getViewCount() {
            return mViewCount;
        }

        public void setViewCount(int viewCount) {
            mViewCount = viewCount;
        }

        public Object getPlayAuth() {
            return mPlayAuth;
        }

        public void setPlayAuth(Object playAuth) {
            mPlayAuth = playAuth;
        }

        public String getVideoId() {
            return mVideoId;
        }

        public void setVideoId(String videoId) {
            mVideoId = videoId;
        }

        public Object getOtherVideoInfo() {
            return mOtherVideoInfo;
        }

        public void setOtherVideoInfo(Object otherVideoInfo) {
            mOtherVideoInfo = otherVideoInfo;
        }

        public String getCate() {
            return mCate;
        }

        public void setCate(String cate) {
            mCate = cate;
        }

        public Object getEntContactPeople() {
            return mEntContactPeople;
        }

        public void setEntContactPeople(Object entContactPeople) {
            mEntContactPeople = entContactPeople;
        }

        public Object getEntContactTitle() {
            return mEntContactTitle;
        }

        public void setEntContactTitle(Object entContactTitle) {
            mEntContactTitle = entContactTitle;
        }
    }
}
