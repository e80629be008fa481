/*
 * Gson-mapped notice of a friend-list change, carrying the friend's id, an action string and a
 * blocked flag.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class IMChangeFriendListResponse extends BaseBean {

    // IM 推送的数据中该字段的 key 可能是 friendId，也可能是 to，两者都映射到这里。
    @SerializedName(value = "friendId", alternate = "to")
    private String mFriendId;
    @SerializedName("action")
    private String mAction;
    /**
     * False when the key is absent from the JSON.
     */
    @SerializedName("isBlackedId")
    private boolean mIsBlackedId;

    public String getFriendId() {
        return mFriendId;
    }

    /**
     * The parameter is named to, after the alternate key, but it writes the friend id.
     */
    public void setFriendId(String to) {
        this.mFriendId = to;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public boolean isIsBlackedId() {
        return mIsBlackedId;
    }

    public void setIsBlackedId(boolean isBlackedId) {
        this.mIsBlackedId = isBlackedId;
    }
}
