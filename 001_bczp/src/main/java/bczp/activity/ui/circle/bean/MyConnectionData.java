/*
 * Holds the parsed JSON of a connections response as plain fields that Gson fills by reflection,
 * matching each @SerializedName key exactly and case-sensitively. The top level carries four
 * counts plus a nested DatasBeanX, which has its own counters, two untyped payloads and a list of
 * DatasBean person records. Nothing is computed: getters return what was parsed and setters
 * overwrite it. Callers reach the rows through getDatas().getDatas() and must expect null wherever
 * a key was absent.
 */
package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的人脉
 */
public class MyConnectionData extends BaseBean {

    /**
     * The key here is lowercase "datas" while the nested list uses "Datas", so each annotation
     * must match the key at its own level. If the key is missing this stays null, and chained
     * getDatas() calls need a null check.
     */
    @SerializedName("datas")
    private DatasBeanX    mDatas;
    /**
     * Gson keys are case-sensitive, so "SchoolFriendcount" with a lowercase c binds only to that
     * exact spelling. An absent key leaves the int at 0, which looks the same as a real zero.
     */
    @SerializedName("SchoolFriendcount")
    private int           mSchoolFriendcount;
    @SerializedName("CompanyFriendCount")
    private int           mCompanyFriendCount;
    @SerializedName("SchoolCount")
    private int           mSchoolCount;
    @SerializedName("CompanyCount")
    private int           mCompanyCount;

    public DatasBeanX getDatas() {
        return mDatas;
    }

    public void setDatas(DatasBeanX datas) {
        mDatas = datas;
    }

    public int getSchoolFriendcount() {
        return mSchoolFriendcount;
    }

    public void setSchoolFriendcount(int schoolFriendcount) {
        mSchoolFriendcount = schoolFriendcount;
    }

    public int getCompanyFriendCount() {
        return mCompanyFriendCount;
    }

    public void setCompanyFriendCount(int companyFriendCount) {
        mCompanyFriendCount = companyFriendCount;
    }

    public int getSchoolCount() {
        return mSchoolCount;
    }

    public void setSchoolCount(int schoolCount) {
        mSchoolCount = schoolCount;
    }

    public int getCompanyCount() {
        return mCompanyCount;
    }

    public void setCompanyCount(int companyCount) {
        mCompanyCount = companyCount;
    }

    /**
     * Static nested, so Gson can create it without an enclosing MyConnectionData instance; it is
     * the object found under the "datas" key.
     */
    public static class DatasBeanX {

        @SerializedName("Count")
        private int              mCount;
        @SerializedName("AddNum")
        private int              mAddNum;
        @SerializedName("DeleNum")
        private int              mDeleNum;
        /**
         * Declared as Object, so Gson fills it with a generic structure for whatever the JSON
         * holds: a map for an object, a list for an array, a Double for a number or a String for
         * text. Callers must check the runtime type before casting.
         */
        @SerializedName("AdditionData")
        private Object           mAdditionData;
        @SerializedName("Info")
        private Object           mInfo;
        /**
         * Null, not empty, when "Datas" is missing; an empty JSON array gives an empty list. Each
         * element is parsed into a DatasBean.
         */
        @SerializedName("Datas")
        private List<DatasBean>  mDatas;

        public int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            mCount = count;
        }

        public int getAddNum() {
            return mAddNum;
        }

        public void setAddNum(int addNum) {
            mAddNum = addNum;
        }

        public int getDeleNum() {
            return mDeleNum;
        }

        public void setDeleNum(int deleNum) {
            mDeleNum = deleNum;
        }

        public Object getAdditionData() {
            return mAdditionData;
        }

        public void setAdditionData(Object additionData) {
            mAdditionData = additionData;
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
         * Has the same nine JSON keys as SchoolfellowConnection, but the two types are unrelated,
         * so one cannot be passed where the other is expected.
         */
        public static class DatasBean {

            @SerializedName("CommonFriendNum")
            private int    mCommonFriendNum;
            @SerializedName("UserTag")
            private Object mUserTag;
            @SerializedName("Sex")
            private int    mSex;
            /**
             * LastLoginTime and Latest_Login are two distinct keys, both kept as raw strings with
             * no parsing, so any formatting is up to the caller.
             */
            @SerializedName("LastLoginTime")
            private String mLastLoginTime;
            @SerializedName("UserName")
            private String mUserName;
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
    }
}
