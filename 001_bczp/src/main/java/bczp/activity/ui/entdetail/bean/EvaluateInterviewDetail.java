/*
 * Holds one interview review as Gson fills it from the keys in the SerializedName annotations, and
 * every method only reads or writes its own field. Scores and the result are ints and flags are
 * booleans, so a key absent from the response leaves 0 or false, and an absent string stays null.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * The detail of one interview review (/rate/GetRateDetail.ashx): the author (or anonymous), the
 * company and position, the scores (difficulty, job match, interviewer, environment), the result,
 * the tags and content, the like and comment counts, and for the author the review state.
 */
public class EvaluateInterviewDetail extends BaseBean {

    /**
     * The review's ID is kept as a string, not a number.
     */
    @SerializedName("ID")
    private String mId;
    /**
     * Sn and SnType are kept exactly as sent; this class gives SnType's codes no meaning.
     */
    @SerializedName("Sn")
    private String mSn;
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("Name")
    private String mName;
    /**
     * Sex is an int code that this class does not interpret.
     */
    @SerializedName("Sex")
    private int mSex;
    @SerializedName("Avatar")
    private String mAvatar;
    /**
     * A missing Anonymous key reads as false.
     */
    @SerializedName("Anonymous")
    private boolean mAnonymous;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("Position")
    private String mPosition;
    /**
     * AddDate stays the string as sent; nothing here parses it.
     */
    @SerializedName("AddDate")
    private String mAddDate;
    /**
     * Difficulty, JobMatch, Interviewer and Env are whole numbers here, while EvaluatePost posts
     * its scores as floats. Gson rejects a fractional value such as 3.5 for an int field, and that
     * fails the whole parse.
     */
    @SerializedName("Difficulty")
    private int mDifficulty;
    @SerializedName("JobMatch")
    private int mJobMatch;
    @SerializedName("Interviewer")
    private int mInterviewer;
    @SerializedName("Env")
    private int mEnv;
    /**
     * The interview result is an int code with no meaning assigned in this class.
     */
    @SerializedName("InterviewResult")
    private int mInterviewResult;
    /**
     * All tags arrive as one string; this class does not split them.
     */
    @SerializedName("Tag")
    private String mTag;
    @SerializedName("Content")
    private String mContent;
    /**
     * Liked and LikeNum are separate fields and neither setter touches the other, so code that
     * toggles a like must update both.
     */
    @SerializedName("Liked")
    private boolean mLiked;
    @SerializedName("LikeNum")
    private int mLikeNum;
    @SerializedName("CommentNum")
    private int mCommentNum;
    /**
     * Release is an int code kept as sent. UnPassReason is a separate string, and nothing here
     * ties it to any Release value.
     */
    @SerializedName("Release")
    private int mRelease;
    @SerializedName("UnPassReason")
    private String mUnPassReason;
    @SerializedName("ShareUrl")
    private String mShareUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getSn() {
        return mSn;
    }

    public void setSn(String sn) {
        this.mSn = sn;
    }

    public int getSnType() {
        return mSnType;
    }

    public void setSnType(int snType) {
        this.mSnType = snType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.mAnonymous = anonymous;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        this.mEntName = entName;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        this.mPosition = position;
    }

    public String getAddDate() {
        return mAddDate;
    }

    public void setAddDate(String addDate) {
        this.mAddDate = addDate;
    }

    public int getDifficulty() {
        return mDifficulty;
    }

    public void setDifficulty(int difficulty) {
        this.mDifficulty = difficulty;
    }

    public int getJobMatch() {
        return mJobMatch;
    }

    public void setJobMatch(int jobMatch) {
        this.mJobMatch = jobMatch;
    }

    public int getInterviewer() {
        return mInterviewer;
    }

    public void setInterviewer(int interviewer) {
        this.mInterviewer = interviewer;
    }

    public int getEnv() {
        return mEnv;
    }

    public void setEnv(int env) {
        this.mEnv = env;
    }

    public int getInterviewResult() {
        return mInterviewResult;
    }

    public void setInterviewResult(int interviewResult) {
        this.mInterviewResult = interviewResult;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        this.mLiked = liked;
    }

    public int getLikeNum() {
        return mLikeNum;
    }

    public void setLikeNum(int likeNum) {
        this.mLikeNum = likeNum;
    }

    public int getCommentNum() {
        return mCommentNum;
    }

    public void setCommentNum(int commentNum) {
        this.mCommentNum = commentNum;
    }

    public int getRelease() {
        return mRelease;
    }

    public void setRelease(int release) {
        this.mRelease = release;
    }

    public String getUnPassReason() {
        return mUnPassReason;
    }

    public void setUnPassReason(String unPassReason) {
        this.mUnPassReason = unPassReason;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

}
