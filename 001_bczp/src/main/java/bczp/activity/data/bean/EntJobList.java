/*
 * Holds a company header with its departments and job rows. Header values sit in private fields
 * mapped by @SerializedName and reached through accessors, while DeptData and JobData are public
 * lists with getters only. The class is Serializable, so every object it reaches must be too.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EntJobList implements Serializable {

    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int entSn) {
        mEntSn = entSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String entContactAvatar) {
        mEntContactAvatar = entContactAvatar;
    }

    public String getEntContactName() {
        return mEntContactName;
    }

    public void setEntContactName(String entContactName) {
        mEntContactName = entContactName;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String entContactIdentity) {
        mEntContactIdentity = entContactIdentity;
    }

    public boolean isIsVerify() {
        return mIsVerify;
    }

    public void setIsVerify(boolean isVerify) {
        mIsVerify = isVerify;
    }

    public ArrayList<String> getDeptData() {
        return DeptData;
    }

    public ArrayList<EntJobItem> getJobData() {
        return JobData;
    }

    /**
     * EntSn is an int here, though Ent keeps it as a string; values passed between them need
     * converting.
     */
    @SerializedName("EntSn")
    private int mEntSn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("EntProperty")
    private String mEntProperty;
    @SerializedName("EntEmpNum")
    private String mEntEmpNum;
    @SerializedName("EntFund")
    private String mEntFund;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("EntContactAvatar")
    private String mEntContactAvatar;
    @SerializedName("EntContactName")
    private String mEntContactName;
    @SerializedName("EntContactIdentity")
    private String mEntContactIdentity;

    public String getEntProperty() {
        return mEntProperty;
    }

    public void setEntProperty(String entProperty) {
        mEntProperty = entProperty;
    }

    public String getEntEmpNum() {
        return mEntEmpNum;
    }

    public void setEntEmpNum(String entEmpNum) {
        mEntEmpNum = entEmpNum;
    }

    public String getEntFund() {
        return mEntFund;
    }

    public void setEntFund(String entFund) {
        mEntFund = entFund;
    }
    /**
     * Sits apart from the other annotated fields but is read through isIsVerify, and stays false
     * when the key is missing.
     */
    @SerializedName("IsVerify")
    private boolean mIsVerify;

   /**
    * Nothing ties a job's DeptName to an entry in DeptData; the two lists are filled
    * independently.
    */
   public ArrayList<String> DeptData;
   /**
    * EntJobItem implements Serializable, which lets this list be serialized with the bean;
    * removing that would make writing out a list with jobs throw NotSerializableException.
    */
   public ArrayList<EntJobItem> JobData;

}
