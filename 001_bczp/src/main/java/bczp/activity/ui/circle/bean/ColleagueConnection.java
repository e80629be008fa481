package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one colleague connection. LastLoginTime and Latest_Login are separate keys with
 * separate fields, and neither falls back to the other.
 */
public class ColleagueConnection extends BaseBean {

    @SerializedName("CommonFriendNum")
    private int mCommonFriendNum;
    @SerializedName("LastLoginTime")
    private String mLastLoginTime;
    @SerializedName("Latest_Login")
    private String mLatestLogin;

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    @SerializedName("Sex")
    private int mSex;
    @SerializedName("Sn")
    private String mSn;
    @SerializedName("SnType")
    private int mSnType;
    @SerializedName("UserName")
    private String mUserName;
    @SerializedName("UserPhoto")
    private String mUserPhoto;
    /**
     * Typed Object, so Gson builds whatever the JSON holds: a String, a Double for a number, a
     * List for an array or a map for an object. Callers must check the type before casting.
     */
    @SerializedName("UserTag")
    private Object mUserTag;

    public int getCommonFriendNum() {
        return mCommonFriendNum;
    }

    public void setCommonFriendNum(int commonFriendNum) {
        mCommonFriendNum = commonFriendNum;
    }

    public String getLastLoginTime() {
        return mLastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        mLastLoginTime = lastLoginTime;
    }

    public String getLatestLogin() {
        return mLatestLogin;
    }

    public void setLatestLogin(String latestLogin) {
        mLatestLogin = latestLogin;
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

    public Object getUserTag() {
        return mUserTag;
    }

    public void setUserTag(Object userTag) {
        mUserTag = userTag;
    }
}
