/*
 * Gson-mapped address node holding a name, a code, pinyin spellings, a level number and a parent
 * code. The two-argument constructor leaves the pinyin and parent fields null and the level at 0.
 * The address fragment uses it this way for its trailing placeholder. getLetter derives an index
 * letter from the pinyin field.
 */
package cn.cytaria.framework.select.bean;

import cn.cytaria.framework.utils.PinyinUtils;

import com.google.gson.annotations.SerializedName;

public class Place {

    @SerializedName("Name")
    private String mName;      //地址名称
    @SerializedName("Code")
    private String mCode;      //地址code
    @SerializedName("PinYin")
    private String mPinYin;    //地址拼写
    @SerializedName("FPinYin")
    private String mFPinYin;
    /**
     * The address fragment treats level 4 as the final level when it builds its result.
     */
    @SerializedName("Lx")
    private int mLx;           //地址层次
    @SerializedName("ParentCode")
    private String ParentCode;

    public Place(String name, String code) {
        mName = name;
        mCode = code;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getPinYin() {
        return mPinYin;
    }

    public void setPinYin(String pinyin) {
        mPinYin = pinyin;
    }

    public String getFPinYin() {
        return mFPinYin;
    }

    public void setFPinYin(String fPinYin) {
        mFPinYin = fPinYin;
    }

    /**
     * Depends on mPinYin, which the two-argument constructor leaves null.
     */
    public String getLetter() {
        return PinyinUtils.getFirstLetter(mPinYin);
    }

    public int getLx() {
        return mLx;
    }

    public void setLx(int lx) {
        mLx = lx;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }
}
