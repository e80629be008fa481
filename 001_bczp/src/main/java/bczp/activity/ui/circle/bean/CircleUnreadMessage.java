package bczp.activity.ui.circle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one unread circle message. It is Serializable so it can travel in an Intent or
 * Bundle. Every field is a primitive or String, and any field added must be Serializable too. With
 * no serialVersionUID the default one is computed from the class shape, so adding or renaming a
 * field makes copies serialized earlier unreadable.
 */
public class CircleUnreadMessage implements MultiItemEntity, Serializable {

    @SerializedName("ReplyDiscussID")
    private int mReplyDiscussID;
    @SerializedName("ReplyID")
    private int mReplyID;
    @SerializedName("MsgType")
    private int mMsgType;
    @SerializedName("Sn")
    private String mSn;
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("UserName")
    private String mUserName;
    @SerializedName("UserPhoto")
    private String mUserPhoto;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("Timestamp")
    private String mTimestamp;
    @SerializedName("Time")
    private String mTime;
    @SerializedName("MsgId")
    private int mMsgId;
    @SerializedName("IsAnonymous")
    private int mIsAnonymous;
    @SerializedName("MsgSn")
    private String mMsgSn;
    @SerializedName("MsgSnType")
    private int mMsgSnType;
    @SerializedName("OperType")
    private int mOperType;
    @SerializedName("MsgPhoto")
    private String mMsgPhoto;
    @SerializedName("MsgContent")
    private String mMsgContent;

    public int getReplyDiscussID() {
        return mReplyDiscussID;
    }

    public void setReplyDiscussID(int replyDiscussID) {
        mReplyDiscussID = replyDiscussID;
    }

    public int getReplyID() {
        return mReplyID;
    }

    public void setReplyID(int replyID) {
        mReplyID = replyID;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public void setMsgType(int msgType) {
        mMsgType = msgType;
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

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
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

    public int getMsgId() {
        return mMsgId;
    }

    public void setMsgId(int msgId) {
        mMsgId = msgId;
    }

    public int getIsAnonymous() {
        return mIsAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        mIsAnonymous = isAnonymous;
    }

    public String getMsgSn() {
        return mMsgSn;
    }

    public void setMsgSn(String msgSn) {
        mMsgSn = msgSn;
    }

    public int getMsgSnType() {
        return mMsgSnType;
    }

    public void setMsgSnType(int msgSnType) {
        mMsgSnType = msgSnType;
    }

    public int getOperType() {
        return mOperType;
    }

    public void setOperType(int operType) {
        mOperType = operType;
    }

    public String getMsgPhoto() {
        return mMsgPhoto;
    }

    public void setMsgPhoto(String msgPhoto) {
        mMsgPhoto = msgPhoto;
    }

    public String getMsgContent() {
        return mMsgContent;
    }

    public void setMsgContent(String msgContent) {
        mMsgContent = msgContent;
    }

    /**
     * The multi-item adapter picks the row layout from this value, so rows are split by OperType,
     * not by MsgType.
     */
    @Override
    public int getItemType() {
        return mOperType;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    /**
     * This field lacks the m prefix used elsewhere. The annotation still maps the "Sex" key, so
     * the field name can change without affecting parsing.
     */
    @SerializedName("Sex")
    private int Sex;

    @SerializedName("TurnMsgId")
    private int mTurnMsgId;

    public int getTurnMsgId() {
        return mTurnMsgId;
    }

    public void setTurnMsgId(int turnMsgId) {
        mTurnMsgId = turnMsgId;
    }

}
