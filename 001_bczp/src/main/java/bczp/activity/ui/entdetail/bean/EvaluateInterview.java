/*
 * Carries one interview review: a difficulty score, an interview result code, the position applied
 * for, the review text, author display fields, like, comment and repost counters, moderation and
 * payment flags, the company it concerns and a share link. Gson maps each m-prefixed field to the
 * key named in its @SerializedName, so the quoted keys, not the Java names, must match the
 * payload. Getters and setters pass values straight through without checks. A field whose key is
 * absent keeps Java's default of zero, false or null.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class EvaluateInterview extends BaseBean {

    /**
     * Difficulty is an int, and EvaluateHelper's ResumeDifficut methods accept it after widening
     * it to float. A difficulty of 3 falls in the (2,3] band and yields the third caption, while 0
     * yields an empty one.
     */
    @SerializedName("Difficulty")
    private int mDifficulty;
    @SerializedName("Tag")
    private String mTag;
    /**
     * Read from the key UnPassReason, as in EvaluateEnterprise. EvaluateEnterpriseDetail reads its
     * equivalent field from NotPassReason.
     */
    @SerializedName("UnPassReason")
    private String mUnPassReason;
    @SerializedName("LikeNum")
    private int mLikeNum;
    @SerializedName("Name")
    private String mName;
    /**
     * RepostNum is a String here, as in EvaluateEnterprise, while LikeNum and CommentNum are ints,
     * so summing or comparing the counters needs a parse first.
     */
    @SerializedName("RepostNum")
    private String mRepostNum;
    @SerializedName("Sex")
    private int mSex;
    @SerializedName("Release")
    private int mRelease;
    @SerializedName("Liked")
    private boolean mLiked;
    /**
     * Position appears only in this review type; the enterprise beans carry no position field.
     */
    @SerializedName("Position")
    private String mPosition;
    @SerializedName("Avatar")
    private String mAvatar;
    @SerializedName("CommentNum")
    private int mCommentNum;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("Free")
    private boolean mFree;
    @SerializedName("Paid")
    private boolean mPaid;
    @SerializedName("AddDate")
    private String mAddDate;
    /**
     * ID is a String, matching EvaluateEnterprise but not the int id of EvaluateEnterpriseDetail.
     */
    @SerializedName("ID")
    private String mID;
    @SerializedName("Anonymous")
    private boolean mAnonymous;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("Sn")
    private String mSn;
    /**
     * InterviewResult is a raw int code. No constants or checks here define its allowed values, so
     * its meaning is assigned by the code that reads it.
     */
    @SerializedName("InterviewResult")
    private int mInterviewResult;
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("ShareUrl")
    private String mShareUrl;

    public String getTag() {
        return mTag;
    }

    public void setTag(String Tag) {
        this.mTag = Tag;
    }

    public int getInterviewResult() {
        return mInterviewResult;
    }

    public void setInterviewResult(int InterviewResult) {
        this.mInterviewResult = InterviewResult;
    }

    public int getDifficulty() {
        return mDifficulty;
    }

    public void setDifficulty(int Difficulty) {
        this.mDifficulty = Difficulty;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String Position) {
        this.mPosition = Position;
    }

    public String getUnPassReason() {
        return mUnPassReason;
    }

    public void setUnPassReason(String UnPassReason) {
        this.mUnPassReason = UnPassReason;
    }

    public String getName() {
        return mName;
    }

    public void setName(String Name) {
        this.mName = Name;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String Avatar) {
        this.mAvatar = Avatar;
    }

    public int getLikeNum() {
        return mLikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.mLikeNum = LikeNum;
    }

    public String getRepostNum() {
        return mRepostNum;
    }

    public void setRepostNum(String RepostNum) {
        this.mRepostNum = RepostNum;
    }

    public int getCommentNum() {
        return mCommentNum;
    }

    public void setCommentNum(int CommentNum) {
        this.mCommentNum = CommentNum;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String Content) {
        this.mContent = Content;
    }

    public boolean isFree() {
        return mFree;
    }

    public void setFree(boolean Free) {
        this.mFree = Free;
    }

    public boolean isPaid() {
        return mPaid;
    }

    public void setPaid(boolean Paid) {
        this.mPaid = Paid;
    }

    public String getAddDate() {
        return mAddDate;
    }

    public void setAddDate(String AddDate) {
        this.mAddDate = AddDate;
    }

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public void setAnonymous(boolean Anonymous) {
        this.mAnonymous = Anonymous;
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setLiked(boolean Liked) {
        this.mLiked = Liked;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String EntName) {
        this.mEntName = EntName;
    }

    public String getSn() {
        return mSn;
    }

    public void setSn(String Sn) {
        this.mSn = Sn;
    }

    public int getSnType() {
        return mSnType;
    }

    public void setSnType(int SnType) {
        this.mSnType = SnType;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.mShareUrl = ShareUrl;
    }

    public int getRelease() {
        return mRelease;
    }

    public void setRelease(int Release) {
        this.mRelease = Release;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }
}
