package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Gson model of one circle topic. Each field reads the JSON key named in its annotation, so a
 * field can be renamed freely but the key string cannot. Keys missing from the response leave ints
 * at 0 and strings and lists null.
 */
public class CircleTopicMsg {

    @SerializedName("Id")
    private int mId;
    @SerializedName("UserName")
    private String mUserName;
    @SerializedName("UserPhoto")
    private String mUserPhoto;
    @SerializedName("MyContent")
    private String mMyContent;
    @SerializedName("Pics")
    private String mPics;
    @SerializedName("ShareUrl")
    private String mShareUrl;
    /**
     * HasVote, IsVoteEnd and IsVoted are int flags, not booleans, so callers test the number.
     */
    @SerializedName("HasVote")
    private int mHasVote;
    @SerializedName("VoteTitle")
    private String mVoteTitle;
    @SerializedName("VoteType")
    private int mVoteType;
    @SerializedName("IsVoteEnd")
    private int mIsVoteEnd;
    @SerializedName("IsVoted")
    private int mIsVoted;
    /**
     * Pv and NumRepost stay as the text received; nothing here parses them into numbers.
     */
    @SerializedName("Pv")
    private String mPv;
    @SerializedName("MaxChooseCount")
    private int mMaxChooseCount;
    @SerializedName("NumRepost")
    private String mNumRepost;

    public List<VoteItemBean> getVoteItems() {
        return mVoteItems;
    }

    public void setVoteItems(List<VoteItemBean> voteItems) {
        mVoteItems = voteItems;
    }

    /**
     * This annotation belongs to mVoteItems below; no other declaration may go between them or it
     * would attach to that one instead.
     */
    @SerializedName("VoteItems")

    private List<VoteItemBean> mVoteItems;

    public List<SimilarTopicBean> getSimilarTopic() {
        return mSimilarTopic;
    }

    public void setSimilarTopic(List<SimilarTopicBean> similarTopic) {
        mSimilarTopic = similarTopic;
    }

    /**
     * The same holds for mSimilarTopic below. Both lists stay null when their key is missing, and
     * the getters return them unchecked.
     */
    @SerializedName("SimilarTopic")

    private List<SimilarTopicBean> mSimilarTopic;

    /**
     * One choice in a topic's vote; its identity is the Id alone, see equals.
     */
    public static class VoteItemBean{

        @SerializedName("VoteFake")
        private int mVoteFake;
        @SerializedName("CreateTime")
        private String mCreateTime;
        @SerializedName("TopicId")
        private int mTopicId;
        @SerializedName("PicUrl")
        private String mPicUrl;
        @SerializedName("Text")
        private String mText;
        @SerializedName("Id")
        private int mId;
        /**
         * Percent is a String, so any formatting comes from the response as it is.
         */
        @SerializedName("Percent")
        private String mPercent;
        @SerializedName("Count")
        private int mCount;

        public int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            this.mCount = count;
        }

        public String getPercent() {
            return mPercent;
        }

        public void setPercent(String percent) {
            this.mPercent = percent;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            this.mText = text;
        }

        public String getPicUrl() {
            return mPicUrl;
        }

        public void setPicUrl(String picUrl) {
            this.mPicUrl = picUrl;
        }

        public int getTopicId() {
            return mTopicId;
        }

        public void setTopicId(int topicId) {
            this.mTopicId = topicId;
        }

        public String getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(String createTime) {
            this.mCreateTime = createTime;
        }

        public int getVoteFake() {
            return mVoteFake;
        }

        public void setVoteFake(int voteFake) {
            this.mVoteFake = voteFake;
        }

        /**
         * Items are equal by Id only, so two copies with different Count or Percent count as the
         * same item for contains, remove or a HashSet. Changing Id while an item sits in a hash
         * set loses it there.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VoteItemBean that = (VoteItemBean) o;
            return mId == that.mId;
        }

        /**
         * Hashes the same Id that equals compares, keeping the two consistent.
         */
        @Override
        public int hashCode() {
            return Objects.hash(mId);
        }
    }


    /**
     * A related topic entry. Unlike VoteItemBean it keeps Object's identity-based equals.
     */
    public static class SimilarTopicBean extends BaseBean {

        @SerializedName("Id")
        private int mId;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("Pics")
        private String mPics;

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getPics() {
            return mPics;
        }

        public void setPics(String pics) {
            mPics = pics;
        }
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.mUserPhoto = userPhoto;
    }

    public String getMyContent() {
        return mMyContent;
    }

    public void setMyContent(String myContent) {
        this.mMyContent = myContent;
    }

    public String getPics() {
        return mPics;
    }

    public void setPics(String pics) {
        this.mPics = pics;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    public int getHasVote() {
        return mHasVote;
    }

    public void setHasVote(int hasVote) {
        this.mHasVote = hasVote;
    }

    public String getVoteTitle() {
        return mVoteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.mVoteTitle = voteTitle;
    }

    public int getVoteType() {
        return mVoteType;
    }

    public void setVoteType(int voteType) {
        this.mVoteType = voteType;
    }

    public int getIsVoteEnd() {
        return mIsVoteEnd;
    }

    public void setIsVoteEnd(int isVoteEnd) {
        this.mIsVoteEnd = isVoteEnd;
    }

    public int getIsVoted() {
        return mIsVoted;
    }

    public void setIsVoted(int isVoted) {
        this.mIsVoted = isVoted;
    }

    public String getPv() {
        return mPv;
    }

    public void setPv(String pv) {
        this.mPv = pv;
    }

    public int getMaxChooseCount() {
        return mMaxChooseCount;
    }

    public void setMaxChooseCount(int maxChooseCount) {
        this.mMaxChooseCount = maxChooseCount;
    }

    public String getNumRepost() {
        return mNumRepost;
    }

    public void setNumRepost(String numRepost) {
        this.mNumRepost = numRepost;
    }
}
