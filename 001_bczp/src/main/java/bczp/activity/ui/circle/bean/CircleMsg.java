/*
 * Represents one feed message. Gson fills the annotated fields from capitalized JSON keys, and a
 * message may embed another CircleMsg as ExtMsg, with the whole object being Java-serializable.
 * Besides plain accessors, it turns the comma-separated Pics string into image entries and returns
 * a new empty message when no ExtMsg is present. It also reports MsgType as the adapter item type
 * and defines equality by Id alone.
 */
package bczp.activity.ui.circle.bean;

import bczp.activity.ui.circle.plaid.PlaidImageInfo;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleMsg implements MultiItemEntity, Serializable {

    @SerializedName("Id")
    public int mId;
    /**
     * Sn is a String here, while CircleCommentData keeps Sn as an int.
     */
    @SerializedName("Sn")
    public String mSn;
    @SerializedName("SnType")
    public int mSnType;
    @SerializedName("UserName")
    public String mUserName;
    @SerializedName("UserPhoto")
    public String mUserPhoto;
    @SerializedName("CircleNames")
    public String mCircleNames;
    @SerializedName("MyContent")
    public String mMyContent;
    @SerializedName("ExtContent")
    public String mExtContent;
    /**
     * Holds comma-separated image URLs; only getPics turns them into a list, and setPics stores
     * the raw string unchanged.
     */
    @SerializedName("Pics")
    public String mPics;
    @SerializedName("PicsJson")
    public String mPicsJson;
    @SerializedName("LikeCount")
    public int mLikeCount;
    @SerializedName("TurnCount")
    public int mTurnCount;
    @SerializedName("DiscussCount")
    public int mDiscussCount;
    /**
     * Doubles as the adapter item type via getItemType, so changing it changes which layout a
     * multi-item adapter picks.
     */
    @SerializedName("MsgType")
    public int mMsgType;
    @SerializedName("TurnMsgId")
    public int mTurnMsgId;
    /**
     * The Is* values in this class are ints, not booleans, and the class attaches no meaning to
     * particular values.
     */
    @SerializedName("IsAnonymous")
    public int mIsAnonymous;
    /**
     * Timestamp is kept as a String here, unlike the int Timestamp in CircleCommentData.
     */
    @SerializedName("Timestamp")
    public String mTimestamp;
    @SerializedName("Time")
    public String mTime;

    @SerializedName("IsLike")
    public int mIsLike;
    @SerializedName("ShareUrl")
    public String mShareUrl;
    /**
     * A nested message of this same type, filled recursively by Gson; read it through getExtMsg to
     * always get a non-null value.
     */
    @SerializedName("ExtMsg")
    public CircleMsg mExtMsg;
    @SerializedName("IsDel")
    public int mIsDel;

    /**
     * 用户所在城市
     */
    @SerializedName("City")
    public String mCity;

    @SerializedName("Sex")
    public int mSex;

    @SerializedName("IsTop")
    public int mIsTop;

    /**
     * 当前动态角标
     */
    public int mPosition;

    /**
     * Has no SerializedName or accessors. Java serialization still writes it, which works because
     * CircleMsgNewFriendBean is Serializable.
     */
    public List<CircleMsgNewFriendBean> mNewFriendBeans;

    @SerializedName("Tags")
    public List<String> mTags;

    /**
     * Starts false in every new instance, including the empty one getExtMsg builds.
     */
    public boolean isShowAnim = false;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getSn() {
        return mSn;
    }

    public void setSn(String sn) {
        mSn = sn;
    }

    public int getSnType() {
        return mSnType;
    }

    public void setSnType(int snType) {
        mSnType = snType;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        mUserPhoto = userPhoto;
    }

    public String getCircleNames() {
        return mCircleNames;
    }

    public void setCircleNames(String circleNames) {
        mCircleNames = circleNames;
    }

    public String getMyContent() {
        return mMyContent;
    }

    public void setMyContent(String myContent) {
        mMyContent = myContent;
    }

    public String getExtContent() {
        return mExtContent;
    }

    public void setExtContent(String extContent) {
        mExtContent = extContent;
    }

    /**
     * Builds a new list on each call, so adding to the result never changes mPics. For
     * "a.jpg,b.jpg" it returns two entries whose big image URLs are a.jpg and b.jpg.
     */
    public ArrayList<PlaidImageInfo> getPics() {
        ArrayList<PlaidImageInfo> array = new ArrayList<>();
        // The explicit null check runs first, so AppTextHelper.isEmpty is reached only with a real
        // string. A null or empty mPics yields an empty list, never null.
        if (null != mPics && !AppTextHelper.isEmpty(mPics)) {
            // String.split drops trailing empty pieces but keeps leading and inner ones, so "a,b,"
            // gives 2 entries while ",a" gives one entry with an empty URL.
            for (String url : mPics.split(",")) {
                PlaidImageInfo plaidImageInfo = new PlaidImageInfo();
                plaidImageInfo.setBigImageUrl(url);
                array.add(plaidImageInfo);
            }
        }
        return array;
    }

    public void setPics(String pics) {
        mPics = pics;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    public int getTurnCount() {
        return mTurnCount;
    }

    public void setTurnCount(int turnCount) {
        mTurnCount = turnCount;
    }

    public int getDiscussCount() {
        return mDiscussCount;
    }

    public void setDiscussCount(int discussCount) {
        mDiscussCount = discussCount;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    public int getTurnMsgId() {
        return mTurnMsgId;
    }

    public void setTurnMsgId(int turnMsgId) {
        mTurnMsgId = turnMsgId;
    }

    public int getIsAnonymous() {
        return mIsAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        mIsAnonymous = isAnonymous;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public int getIsLike() {
        return mIsLike;
    }

    public void setIsLike(int isLike) {
        mIsLike = isLike;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public CircleMsg getExtMsg() {
        // When no ExtMsg is stored, it returns a fresh CircleMsg with default values (Id 0, null
        // strings) that is not saved back, so setters called on it are lost. To test whether an
        // ExtMsg exists, check mExtMsg directly.
        return null== mExtMsg?new CircleMsg():mExtMsg;
    }

    public void setExtMsg(CircleMsg extMsg) {
        mExtMsg = extMsg;
    }


    public int getIsDel() {
        return mIsDel;
    }

    public void setIsDel(int isDel) {
        mIsDel = isDel;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public int getIsTop() {
        return mIsTop;
    }

    public void setIsTop(int isTop) {
        mIsTop = isTop;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public int getItemType() {
        // The multi-item adapter reads this to choose a view type per message.
        return mMsgType;
    }

    @Override
    public boolean equals(Object obj) {
        // Two messages are equal when their Ids match, whatever their other fields hold. A
        // refreshed copy with Id 5 and a new like count still equals the old one, so List.indexOf
        // or remove finds it.
        if (obj instanceof CircleMsg) {
            CircleMsg compare = (CircleMsg) obj;
            return compare.getId() == getId();
        }
        // Reached only when obj is not a CircleMsg, null included; Object.equals then compares
        // identity, which gives false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Returns the Id so hash-based collections agree with the Id-only equals.
        return getId();
    }

    /**
     * These fields have no SerializedName, so under Gson's default naming they map to keys spelled
     * exactly EntSn, JobSn and IsAudit. IsAudit's accessors are isAudit and setAudit.
     */
    public int EntSn;
    public int JobSn;
    public boolean IsAudit;

    public int getEntSn() {
        return EntSn;
    }

    public void setEntSn(int entSn) {
        EntSn = entSn;
    }

    public int getJobSn() {
        return JobSn;
    }

    public void setJobSn(int jobSn) {
        JobSn = jobSn;
    }

    public void setAudit(boolean audit) {
        IsAudit = audit;
    }

    public boolean isAudit() {
        return IsAudit;
    }
}
