/*
 * Describes a community feed page as Gson maps it from JSON. Each annotated field takes the
 * capitalized key named in its SerializedName, the message list holds CircleMsg items, and the
 * topic list holds the nested TopicListBean type. Getters and setters pass values straight
 * through.
 */
package bczp.activity.ui.circle.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CircleCommunity {
    /**
     * Counts arrive as ints and default to 0 when their key is absent, and nothing ties mCount to
     * the size of mDatas.
     */
    @SerializedName("MsgTypeCount")
    private int mMsgTypeCount;

    @SerializedName("Count")
    private int mCount;
    /**
     * Lists stay null when their key is missing, and the getters return the stored list itself
     * rather than a copy.
     */
    @SerializedName("Datas")
    private ArrayList<CircleMsg> mDatas;

    @SerializedName("TopicList")
    private ArrayList<TopicListBean> mTopicList;

    public ArrayList<TopicListBean> getTopicList() {
        return mTopicList;
    }

    public void setTopicList(ArrayList<TopicListBean> topicList) {
        mTopicList = topicList;
    }

    public int getMsgTypeCount() {
        return mMsgTypeCount;
    }

    public void setMsgTypeCount(int msgTypeCount) {
        mMsgTypeCount = msgTypeCount;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public ArrayList<CircleMsg> getDatas() {
        return mDatas;
    }

    public void setDatas(ArrayList<CircleMsg> datas) {
        mDatas = datas;
    }

    /**
     * Static so Gson can create it without an enclosing CircleCommunity instance.
     */
    public static class TopicListBean {

        @SerializedName("Id")
        private int mId;
        @SerializedName("Title")
        private String mTitle;
        /**
         * Pics is kept as one raw string; unlike CircleMsg.getPics, nothing here splits it.
         */
        @SerializedName("Pics")
        private String mPics;
        /**
         * NumRepost and PV are Strings, so numeric use needs parsing that handles null or
         * non-numeric text.
         */
        @SerializedName("NumRepost")
        private String mNumRepost;
        @SerializedName("PV")
        private String mPV;
        @SerializedName("ShareUrl")
        private String mShareUrl;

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

        public String getNumRepost() {
            return mNumRepost;
        }

        public void setNumRepost(String numRepost) {
            mNumRepost = numRepost;
        }

        public String getPV() {
            return mPV;
        }

        public void setPV(String PV) {
            mPV = PV;
        }

        public String getPics() {
            return mPics;
        }

        public void setPics(String pics) {
            mPics = pics;
        }

        public String getShareUrl() {
            return mShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            mShareUrl = shareUrl;
        }
    }
}
