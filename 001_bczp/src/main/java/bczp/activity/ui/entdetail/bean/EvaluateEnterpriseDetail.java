/*
 * Holds the full form of a single company review: the overall score plus separate salary,
 * environment and traffic scores, the review text and author fields, like, comment and repost
 * counters, moderation and payment flags, and the reviewed company. Gson binds each m-prefixed
 * field to the key named in its @SerializedName, so only the quoted key has to match the payload.
 * Getters and setters are plain pass-throughs. They apply no range checks to the scores and supply
 * no defaults beyond Java's zero, false and null.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class EvaluateEnterpriseDetail extends BaseBean {

    /**
     * The four scores are ints, while EvaluateHelper's caption methods take a float. An int widens
     * to float automatically, so a score of 4 passes in as 4.0. Because those methods test rate >
     * 4.0, that score lands in the second band.
     */
    @SerializedName("Overall")
    private int mOverall;
    @SerializedName("Salary")
    private int mSalary;
    @SerializedName("Env")
    private int mEnv;
    @SerializedName("Traffic")
    private int mTraffic;
    @SerializedName("Name")
    private String mName;
    /**
     * Sex and Release are stored as raw ints with no range enforced, and this bean holds no
     * mapping from them to display text.
     */
    @SerializedName("Sex")
    private int mSex;
    @SerializedName("Release")
    private int mRelease;
    @SerializedName("Liked")
    private boolean mLiked;
    @SerializedName("Avatar")
    private String mAvatar;
    @SerializedName("CommentNum")
    private int mCommentNum;
    /**
     * Complete appears only in this bean, not in EvaluateEnterprise, and nothing here reads it.
     */
    @SerializedName("Complete")
    private boolean mComplete;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("Free")
    private boolean mFree;
    @SerializedName("Paid")
    private boolean mPaid;
    @SerializedName("AddDate")
    private String mAddDate;
    /**
     * The id is an int here but a String in EvaluateEnterprise for the same key, so values
     * crossing between the two beans need conversion.
     */
    @SerializedName("ID")
    private int mID;
    @SerializedName("Anonymous")
    private boolean mAnonymous;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("Sn")
    private String mSn;
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("LikeNum")
    private int mLikeNum;
    /**
     * RepostNum is an int here, matching LikeNum and CommentNum, whereas EvaluateEnterprise holds
     * it as a String.
     */
    @SerializedName("RepostNum")
    private int mRepostNum;
    /**
     * The Java field is named mUnPassReason but binds to the key NotPassReason. The getter and
     * setter keep the UnPassReason name, so changing the key means editing only this annotation.
     */
    @SerializedName("NotPassReason")
    private String mUnPassReason;
    @SerializedName("ShareUrl")
    private String mShareUrl;
    @SerializedName("Tag")
    private String mTag;

    public String getUnPassReason() {
        return mUnPassReason;
    }

    public void setUnPassReason(String UnPassReason) {
        this.mUnPassReason = UnPassReason;
    }

    public int getOverall() {
        return mOverall;
    }

    public void setOverall(int Overall) {
        this.mOverall = Overall;
    }

    public int getSalary() {
        return mSalary;
    }

    public void setSalary(int Salary) {
        this.mSalary = Salary;
    }

    public int getEnv() {
        return mEnv;
    }

    public void setEnv(int Env) {
        this.mEnv = Env;
    }

    public int getTraffic() {
        return mTraffic;
    }

    public void setTraffic(int Traffic) {
        this.mTraffic = Traffic;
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

    public int getCommentNum() {
        return mCommentNum;
    }

    public void setCommentNum(int CommentNum) {
        this.mCommentNum = CommentNum;
    }

    public int getRepostNum() {
        return mRepostNum;
    }

    public void setRepostNum(int RepostNum) {
        this.mRepostNum = RepostNum;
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

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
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

    public boolean isComplete() {
        return mComplete;
    }

    public void setComplete(boolean Complete) {
        this.mComplete = Complete;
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

    public void setTag(String Tag) {
        this.mTag = Tag;
    }

    public String getTag() {
        return mTag;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }
}
