package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendLabel extends BaseBean{

    @SerializedName("Num")
    private int mNum;
    @SerializedName("Name")
    private String mName;
    @SerializedName("TaggedBy")
    private List<TaggedByBean> mTaggedBy;

    /**
     * isExpand and isCheck carry no annotation, but Gson still reads and writes them under their
     * field names "isExpand" and "isCheck". Both start false and change only through their
     * setters.
     */
    private boolean isExpand = false;

    private boolean isCheck = false;

    public boolean getCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean getExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public int getNum() {
        return mNum;
    }

    public void setNum(int num) {
        mNum = num;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public List<TaggedByBean> getTaggedBy() {
        return mTaggedBy;
    }

    public void setTaggedBy(List<TaggedByBean> taggedBy) {
        mTaggedBy = taggedBy;
    }

    public static class TaggedByBean extends BaseBean{

        /**
         * Sn is an int here, unlike the String Sn in the other beans. A value that does not parse
         * as an int fails deserialization.
         */
        @SerializedName("Sn")
        private int mSn;
        @SerializedName("SnType")
        private int mSnType;
        @SerializedName("Name")
        private String mName;
        @SerializedName("Avatar")
        private String mAvatar;


        public int getSn() {
            return mSn;
        }

        public void setSn(int sn) {
            mSn = sn;
        }

        public int getSnType() {
            return mSnType;
        }

        public void setSnType(int snType) {
            mSnType = snType;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getAvatar() {
            return mAvatar;
        }

        public void setAvatar(String avatar) {
            mAvatar = avatar;
        }
    }
}
