/*
 * Models a company detail response: identity and contact text, tag and medal lists, location
 * coordinates, an intro, a question-and-answer block, videos and sub-accounts. Public fields are
 * matched to the JSON key spelled like the field. The private m-prefixed fields use
 * @SerializedName keys and are reached through accessors. Three nested types describe list
 * elements: NewMedal, SubAccount and VideoDataBean.
 */
package bczp.activity.data.bean;

import bczp.activity.ui.job.bean.EntQuestionListDataBean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情
 */
public class EntDetailBean extends BaseBean {

    public boolean IsVerify;
    public String EntLogo;
    public String EntName;
    public String EntSn;
    public String BusWay;
    public String ContactPeople;

    public List<String> getRankListTag() {
        return mRankListTag;
    }

    public void setRankListTag(List<String> rankListTag) {
        mRankListTag = rankListTag;
    }
    /**
     * Rank tags arrive under the RankListTag key and reach callers only through getRankListTag and
     * setRankListTag.
     */
    @SerializedName("RankListTag")
    private List<String> mRankListTag;
    public String ContactPhone;
    public String ContactFax;

    public ArrayList<String> getTagList() {
        return TagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        TagList = tagList;
    }

    /**
     * TagList is public and also has accessors, so code may read it either way; both touch the
     * same list.
     */
    public ArrayList<String> TagList;
    public String ContactZipCode;
    public String EntEmpNum;
    public String EntFund;
    public String HomePage;
    public String BChatLink;
    public String Address;
    /**
     * Coordinates are primitive doubles, so they stay 0.0 when the response omits them.
     */
    public double EntLng;
    public double EntLat;
    public String ShareMsg;
    public String Intro;
    public String Workplace;
    public EntQuestionListDataBean QAData;

    /**
     * Videos use the VideoData key; the list stays null when that key is missing.
     */
    @SerializedName("VideoData")
    private List<VideoDataBean> mVideoData;
    public List<VideoDataBean> getVideoData() {
        return mVideoData;
    }

    public void setVideoData(List<VideoDataBean> videoData) {
        mVideoData = videoData;
    }

    public List<String> getMedalsList() {
        return mMedalsList;
    }

    public void setMedalsList(List<String> medalsList) {
        mMedalsList = medalsList;
    }

    /**
     * MedalsList holds plain strings, while NewMedalsList below holds NewMedal objects with an
     * icon and a name; the two are filled independently.
     */
    @SerializedName("MedalsList")
    private List<String> mMedalsList;


    public  String EntImg;
    public String EntProperty;

    public String getJobCount() {
        return JobCount;
    }

    public void setJobCount(String jobCount) {
        JobCount = jobCount;
    }

    public String JobCount;

    public ArrayList<NewMedal> getNewMedalsList() {
        return NewMedalsList;
    }

    public void setNewMedalsList(ArrayList<NewMedal> newMedalsList) {
        NewMedalsList = newMedalsList;
    }

    public ArrayList<NewMedal> NewMedalsList;

    /**
     * Icon has only a getter and MedalName has both a getter and a setter, so outside this class
     * the icon can be read but not assigned.
     */
    public static class NewMedal extends BaseBean {
        @SerializedName("Icon")
        private String icon;

        public String getMedalName() {
            return medalName;
        }

        public String getIcon() {
            return icon;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        @SerializedName("MedalName")
        private String medalName;
    }

    /**
     * Declared without static, so each instance belongs to an enclosing EntDetailBean, and code
     * elsewhere must create one as detail.new SubAccount().
     */
    public class SubAccount {

        @SerializedName("EntAccountId")
        private String entAccountId;
        @SerializedName("Name")
        private String name;
        @SerializedName("Title")
        private String title;
        @SerializedName("Avatar")
        private String avatar;

        public String getEntAccountId() {
            return entAccountId;
        }

        public void setEntAccountId(String entAccountId) {
            this.entAccountId = entAccountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Package-private with a getter but no setter; the getter returns this list itself, so changes
     * a caller makes show up in the bean.
     */
    @SerializedName("SubAccountList")
    ArrayList<SubAccount> mSubAccountList;



    public ArrayList<SubAccount> getSubAccountList() {
        return mSubAccountList;
    }

    /**
     * Describes one video entry: title, description, cover and play URLs, duration, id and Cate
     * value, all as strings.
     */
    public static class VideoDataBean extends BaseBean {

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

        public String getCoverUrl() {
            return mCoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            mCoverUrl = coverUrl;
        }

        public String getPlayUrl() {
            return mPlayUrl;
        }

        public void setPlayUrl(String playUrl) {
            mPlayUrl = playUrl;
        }

        public String getDuration() {
            return mDuration;
        }

        public void setDuration(String duration) {
            mDuration = duration;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getCate() {
            return mCate;
        }

        public void setCate(String cate) {
            mCate = cate;
        }

        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Description")
        private String mDescription;
        @SerializedName("CoverUrl")
        private String mCoverUrl;
        @SerializedName("PlayUrl")
        private String mPlayUrl;
        /**
         * Duration is text, so any timing math needs parsing.
         */
        @SerializedName("Duration")
        private String mDuration;
        /**
         * The id key is spelled ID in capitals, unlike the mixed-case keys beside it.
         */
        @SerializedName("ID")
        private String mId;
        @SerializedName("Cate")
        private String mCate;
    }
}
