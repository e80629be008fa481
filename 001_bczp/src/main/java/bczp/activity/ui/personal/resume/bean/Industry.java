/*
 * Gson model of an industry entry. ID, IName, ICode and lx map from the JSON keys of the same
 * names, while isCheck is a local selection flag that getCheck/setCheck read and write, or that
 * callers access directly.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class Industry extends BaseBean {

    @SerializedName("ID")
    private int mID;
    @SerializedName("IName")
    private String mIName;
    @SerializedName("ICode")
    private String mICode;
    @SerializedName("lx")
    private int mLx;
    public boolean isCheck=false;
    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        mID = ID;
    }

    public String getIName() {
        return mIName;
    }

    public void setIName(String IName) {
        mIName = IName;
    }

    public String getICode() {
        return mICode;
    }

    public void setICode(String ICode) {
        mICode = ICode;
    }

    public int getLx() {
        return mLx;
    }

    public void setLx(int lx) {
        mLx = lx;
    }
    public void setCheck(boolean check){
        isCheck=check;
    }
    public boolean getCheck(){
        return isCheck;
    }
}
