/*
 * Maps one person record from JSON into private fields that Gson binds by reflection through the
 * exact @SerializedName keys, and exposes each through a plain getter and setter with no checks or
 * conversion. Its nine keys match those of MyConnectionData.DatasBeanX.DatasBean, yet the two
 * classes share no type, so converting between them means copying field by field.
 */
package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 校友人脉
 */
public class SchoolfellowConnection extends BaseBean {

    @SerializedName("CommonFriendNum")
    private int    mCommonFriendNum;
    /**
     * Typed as Object, so it holds Gson's generic form of the JSON value (map, list, Double or
     * String), or null when the key is absent.
     */
    @SerializedName("UserTag")
    private Object mUserTag;
    @SerializedName("Sex")
    private int    mSex;
    @SerializedName("LastLoginTime")
    private String mLastLoginTime;
    @SerializedName("UserName")
    private String mUserName;
    /**
     * A missing numeric key leaves 0 here and in the other int fields, the same as an explicit
     * zero.
     */
    @SerializedName("SnType")
    private int    mSnType;
    @SerializedName("UserPhoto")
    private String mUserPhoto;
    @SerializedName("Sn")
    private String mSn;
    @SerializedName("Latest_Login")
    private String mLatestLogin;

    public int getCommonFriendNum() {
        return mCommonFriendNum;
    }

    public void setCommonFriendNum(int commonFriendNum) {
        mCommonFriendNum = commonFriendNum;
    }

    public Object getUserTag() {
        return mUserTag;
    }

    public void setUserTag(Object userTag) {
        mUserTag = userTag;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public String getLastLoginTime() {
        return mLastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        mLastLoginTime = lastLoginTime;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public int getSnType() {
        return mSnType;
    }

    public void setSnType(int snType) {
        mSnType = snType;
    }

    public String getUserPhoto() {
        return mUserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        mUserPhoto = userPhoto;
    }

    public String getSn() {
        return mSn;
    }

    public void setSn(String sn) {
        mSn = sn;
    }

    public String getLatestLogin() {
        return mLatestLogin;
    }

    public void setLatestLogin(String latestLogin) {
        mLatestLogin = latestLogin;
    }
}
