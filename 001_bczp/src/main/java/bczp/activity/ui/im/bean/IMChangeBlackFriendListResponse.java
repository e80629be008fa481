/*
 * Gson-mapped notice about a block-list change. Each field is bound to its JSON key through
 * @SerializedName, so the m-prefixed Java names never appear in the payload. Renaming a field is
 * safe, but changing an annotation value breaks parsing. Keys missing from the JSON leave Java
 * defaults: null strings, 0 for sex and false for every flag.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class IMChangeBlackFriendListResponse extends BaseBean {
    @SerializedName("to")
    private String mTo;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("action")
    private String mAction;
    @SerializedName("userName")
    private String mUserName;
    @SerializedName("avatar")
    private String mAvatar;
    /**
     * A plain int with no mapping here; IMReuqestChatParams reads 1, 2 and 3 as male, female and
     * company, and gives its male placeholder to anything else.
     */
    @SerializedName("sex")
    private int mSex;
    @SerializedName("isChat")
    private boolean mIsChat;
    @SerializedName("isPush")
    private boolean mIsPush;
    @SerializedName("isBlackedId")
    private boolean mIsBlackedId;

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        this.mTo = to;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }

    /**
     * The isIsX naming comes from adding the boolean prefix to field names that already start with
     * Is; the JSON keys stay isChat, isPush and isBlackedId.
     */
    public boolean isIsChat() {
        return mIsChat;
    }

    public void setIsChat(boolean isChat) {
        this.mIsChat = isChat;
    }

    public boolean isIsPush() {
        return mIsPush;
    }

    public void setIsPush(boolean isPush) {
        this.mIsPush = isPush;
    }

    public boolean isIsBlackedId() {
        return mIsBlackedId;
    }

    public void setIsBlackedId(boolean isBlackedId) {
        this.mIsBlackedId = isBlackedId;
    }
}
