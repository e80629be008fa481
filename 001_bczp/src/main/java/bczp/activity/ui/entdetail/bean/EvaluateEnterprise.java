/*
 * Carries one company review as a flat record: the overall score and counters, author display
 * fields, moderation and payment flags, the company it concerns, and a share link. Gson binds each
 * field to a JSON key through @SerializedName. The m-prefixed Java names can change freely, but
 * each quoted key must stay in step with the payload. Methods are plain getters and setters with
 * no validation; booleans use the is- prefix and everything else uses get-.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class EvaluateEnterprise extends BaseBean {

    /**
     * Only the overall score is held here. The per-aspect salary, environment and traffic scores,
     * along with a completeness flag, appear in EvaluateEnterpriseDetail.
     */
    @SerializedName("Overall")
    private int mOverall;
    @SerializedName("Tag")
    private String mTag;
    /**
     * Read from the key UnPassReason. The detail bean reads its matching field from NotPassReason
     * instead, so the two keys are not interchangeable.
     */
    @SerializedName("UnPassReason")
    private String mUnPassReason;
    @SerializedName("LikeNum")
    private int mLikeNum;
    @SerializedName("Name")
    private String mName;
    /**
     * RepostNum is a String here, while LikeNum and CommentNum are ints. EvaluateEnterpriseDetail
     * maps the same key to an int, so code that moves values between the two beans must convert.
     */
    @SerializedName("RepostNum")
    private String mRepostNum;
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
    @SerializedName("Content")
    private String mContent;
    /**
     * Free and Paid are independent booleans. Nothing here keeps them consistent, so callers
     * decide how a combination such as both true is shown.
     */
    @SerializedName("Free")
    private boolean mFree;
    @SerializedName("Paid")
    private boolean mPaid;
    @SerializedName("AddDate")
    private String mAddDate;
    /**
     * The ID is a String here but an int in EvaluateEnterpriseDetail. Passing it where the detail
     * type's id is expected needs Integer.parseInt, which throws NumberFormatException on
     * non-numeric text.
     */
    @SerializedName("ID")
    private String mID;
    @SerializedName("Anonymous")
    private boolean mAnonymous;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("Sn")
    private String mSn;
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("ShareUrl")
    private String mShareUrl;

    public int getOverall() {
        return mOverall;
    }

    public void setOverall(int Overall) {
        this.mOverall = Overall;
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
