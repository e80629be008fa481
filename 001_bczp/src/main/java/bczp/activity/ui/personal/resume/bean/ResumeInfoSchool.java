/*
 * Gson model of a three-level tree of provinces, their areas and each area's schools, topped by a
 * version number. Data runs from the root's provincelist to each ProvincelistBean, then to its
 * arealist of ArealistBean, then to each area's schoolinfo of SchoolinfoBean. Every level is a
 * plain getter/setter bean. The three nested levels each add objectFromData, which parses a JSON
 * string into that level alone with a new Gson instance; the root has no such factory. A list key
 * absent from the JSON leaves that list null rather than empty, so code that walks the tree must
 * null-check each level.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省份返回实体类
 */
public class ResumeInfoSchool {
    /**
     * Primitive int, so an absent "version" key reads as 0.
     */
    @SerializedName("version")
    private int mVersion;
    @SerializedName("provincelist")
    private List<ProvincelistBean> mProvincelist;

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public List<ProvincelistBean> getProvincelist() {
        return mProvincelist;
    }

    public void setProvincelist(List<ProvincelistBean> provincelist) {
        mProvincelist = provincelist;
    }

    public static class ProvincelistBean {

        @SerializedName("provincial")
        private String mProvincial;
        /**
         * The province code is an int, while the area code below is a String; a missing
         * provincialcode reads as 0.
         */
        @SerializedName("provincialcode")
        private int mProvincialcode;
        @SerializedName("arealist")
        private List<ArealistBean> mArealist;

        /**
         * Builds a fresh Gson on each call and returns a whole province parsed from str, with its
         * areas and schools.
         */
        public static ProvincelistBean objectFromData(String str) {
            return new Gson().fromJson(str, ProvincelistBean.class);
        }

        public String getProvincial() {
            return mProvincial;
        }

        public void setProvincial(String provincial) {
            mProvincial = provincial;
        }

        public int getProvincialcode() {
            return mProvincialcode;
        }

        public void setProvincialcode(int provincialcode) {
            mProvincialcode = provincialcode;
        }

        public List<ArealistBean> getArealist() {
            return mArealist;
        }

        public void setArealist(List<ArealistBean> arealist) {
            mArealist = arealist;
        }

        /**
         * Each area node holds the schoolfromcity and schoolfromcitycode strings, citypinyin, the
         * fpinyingroup string list and its schoolinfo list of schools.
         */
        public static class ArealistBean {


            @SerializedName("schoolfromcity")
            private String mSchoolfromcity;
            /**
             * Kept as a String, so compare it as text, not against the province's int code.
             */
            @SerializedName("schoolfromcitycode")
            private String mSchoolfromcitycode;
            @SerializedName("citypinyin")
            private String mCitypinyin;
            @SerializedName("fpinyingroup")
            private List<String> mFpinyingroup;
            @SerializedName("schoolinfo")
            private List<SchoolinfoBean> mSchoolinfo;

            /**
             * Parses one area, with its schools, from a JSON string; the result holds no link back
             * to its province.
             */
            public static ArealistBean objectFromData(String str) {
                return new Gson().fromJson(str, ArealistBean.class);
            }

            public String getSchoolfromcity() {
                return mSchoolfromcity;
            }

            public void setSchoolfromcity(String schoolfromcity) {
                mSchoolfromcity = schoolfromcity;
            }

            public String getSchoolfromcitycode() {
                return mSchoolfromcitycode;
            }

            public void setSchoolfromcitycode(String schoolfromcitycode) {
                mSchoolfromcitycode = schoolfromcitycode;
            }

            public String getCitypinyin() {
                return mCitypinyin;
            }

            public void setCitypinyin(String citypinyin) {
                mCitypinyin = citypinyin;
            }

            public List<String> getFpinyingroup() {
                return mFpinyingroup;
            }

            public void setFpinyingroup(List<String> fpinyingroup) {
                mFpinyingroup = fpinyingroup;
            }

            public List<SchoolinfoBean> getSchoolinfo() {
                return mSchoolinfo;
            }

            public void setSchoolinfo(List<SchoolinfoBean> schoolinfo) {
                mSchoolinfo = schoolinfo;
            }

            public static class SchoolinfoBean {
                @SerializedName("schoolname")
                private String mSchoolname;
                @SerializedName("fpinyin")
                private String mFpinyin;
                @SerializedName("apinyin")
                private String mApinyin;

                /**
                 * Parses one school entry from JSON with a new Gson; no parent area or province is
                 * attached.
                 */
                public static SchoolinfoBean objectFromData(String str) {
                    return new Gson().fromJson(str, SchoolinfoBean.class);
                }

                public String getSchoolname() {
                    return mSchoolname;
                }

                public void setSchoolname(String schoolname) {
                    mSchoolname = schoolname;
                }

                public String getFpinyin() {
                    return mFpinyin;
                }

                public void setFpinyin(String fpinyin) {
                    mFpinyin = fpinyin;
                }

                public String getApinyin() {
                    return mApinyin;
                }

                public void setApinyin(String apinyin) {
                    mApinyin = apinyin;
                }
            }
        }
    }
}
