/*
 * Holds one reply as Gson fills it. RateList nests the same type, so a first-level reply's preview
 * parses into further EvaluateReply objects, and nothing in this class limits that depth.
 * RateCount is a separate field and nothing keeps it equal to RateList's size. An absent RateList
 * stays null rather than empty.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One reply under a company or interview review (/rate/GetCommentList.ashx). A first-level reply
 * carries a preview of its own replies (RateList, RateCount); a reply to a reply names the author
 * it answers (ReplySn, ReplyName) and the first-level reply it hangs under (OriginReplyId, "0" on a
 * first-level reply).
 */
public class EvaluateReply extends BaseBean {

    @SerializedName("ID")
    private String mId;
    /**
     * RateID is kept as a string, exactly as sent.
     */
    @SerializedName("RateID")
    private String mRateId;
    /**
     * This is a string, so a first-level check must compare it with equals("0"), not numerically.
     */
    @SerializedName("OriginReplyID")
    private String mOriginReplyId;
    @SerializedName("Sn")
    private String mSn;
    /**
     * SnType and Sex are int codes that this class does not interpret.
     */
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("Sex")
    private int mSex;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Avatar")
    private String mAvatar;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("AddDate")
    private String mAddDate;
    /**
     * ReplySn and ReplyName are set independently; nothing here checks that both are present.
     */
    @SerializedName("ReplySn")
    private String mReplySn;
    @SerializedName("ReplyName")
    private String mReplyName;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList for it and the accessors
     * expose that concrete type.
     */
    @SerializedName("RateList")
    private ArrayList<EvaluateReply> mRateList;
    @SerializedName("RateCount")
    private int mRateCount;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getRateId() {
        return mRateId;
    }

    public void setRateId(String rateId) {
        this.mRateId = rateId;
    }

    public String getOriginReplyId() {
        return mOriginReplyId;
    }

    public void setOriginReplyId(String originReplyId) {
        this.mOriginReplyId = originReplyId;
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

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getAddDate() {
        return mAddDate;
    }

    public void setAddDate(String addDate) {
        this.mAddDate = addDate;
    }

    public String getReplySn() {
        return mReplySn;
    }

    public void setReplySn(String replySn) {
        this.mReplySn = replySn;
    }

    public String getReplyName() {
        return mReplyName;
    }

    public void setReplyName(String replyName) {
        this.mReplyName = replyName;
    }

    public ArrayList<EvaluateReply> getRateList() {
        return mRateList;
    }

    /**
     * Stores the reference passed in, so later changes to that list show through getRateList.
     */
    public void setRateList(ArrayList<EvaluateReply> rateList) {
        this.mRateList = rateList;
    }

    public int getRateCount() {
        return mRateCount;
    }

    public void setRateCount(int rateCount) {
        this.mRateCount = rateCount;
    }

}
