/*
 * Holds a counted page of user entries as Gson maps it: the int counts Count, AddNum and DeleNum,
 * two loosely typed Object fields, and a Datas list of nested DatasBean users. Every accessor
 * passes values through unchanged, and this class never reconciles the counts with the list.
 */
package bczp.activity.ui.circle.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CircleMsgExtInfo {

    /**
     * Three independent counts; none is derived from mDatas, so Count can differ from the list
     * size.
     */
    @SerializedName("Count")
    private int mCount;
    @SerializedName("AddNum")
    private int mAddNum;
    @SerializedName("DeleNum")
    private int mDeleNum;
    /**
     * Declared as Object, so Gson fills these with whatever shape the JSON holds, such as a map
     * for an object, a Double for a number or a list for an array. Callers must check the type
     * before casting.
     */
    @SerializedName("Info")
    private Object mInfo;
    @SerializedName("AdditionData")
    private Object mAdditionData;
    /**
     * Null when the key is missing, and the getter returns this same list rather than a copy.
     */
    @SerializedName("Datas")
    private List<DatasBean> mDatas;

    public int getAddNum() {
        return mAddNum;
    }

    public void setAddNum(int addNum) {
        mAddNum = addNum;
    }

    public Object getAdditionData() {
        return mAdditionData;
    }

    public void setAdditionData(Object additionData) {
        mAdditionData = additionData;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getDeleNum() {
        return mDeleNum;
    }

    public void setDeleNum(int deleNum) {
        mDeleNum = deleNum;
    }

    public Object getInfo() {
        return mInfo;
    }

    public void setInfo(Object info) {
        mInfo = info;
    }

    public List<DatasBean> getDatas() {
        return mDatas;
    }

    public void setDatas(List<DatasBean> datas) {
        mDatas = datas;
    }

    /**
     * Static nested so Gson can instantiate it without an outer CircleMsgExtInfo instance. It
     * carries the same Sn, SnType, UserName, UserPhoto and CommonFriendNum keys as
     * CircleMsgNewFriendBean, but with private fields and SerializedName bindings.
     */
    public static class DatasBean {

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
         * UserTag and LastLoginTime are Object-typed like Info above, so their runtime type
         * follows the JSON value.
         */
        @SerializedName("UserTag")
        private Object mUserTag;
        @SerializedName("CommonFriendNum")
        private int mCommonFriendNum;
        @SerializedName("LastLoginTime")
        private Object mLastLoginTime;

        public int getSex() {
            return mSex;
        }

        public void setSex(int sex) {
            mSex = sex;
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

        public int getCommonFriendNum() {
            return mCommonFriendNum;
        }

        public void setCommonFriendNum(int commonFriendNum) {
            mCommonFriendNum = commonFriendNum;
        }

        public Object getLastLoginTime() {
            return mLastLoginTime;
        }

        public void setLastLoginTime(Object lastLoginTime) {
            mLastLoginTime = lastLoginTime;
        }
    }
}
