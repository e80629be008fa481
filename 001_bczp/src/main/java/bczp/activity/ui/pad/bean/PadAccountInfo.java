/*
 * Holds the account details entered during pad registration, read and written through plain
 * getters and setters and mapped to JSON with Gson. PadRegisterStep2Activity passes it through
 * Bundle.putSerializable, so it is Serializable by way of BaseBean. Most string fields start as
 * empty strings, so their getters return "" rather than null until set. JwSn, Pic and Token start
 * as null, and ResSn starts as 0.
 */
package bczp.activity.ui.pad.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class PadAccountInfo extends BaseBean {
    private String JwSn;
    private int ResSn;
    //头像路径
    @SerializedName("Pic")
    private String Pic;
    //头像本地路径
    private String picAvatarPath = "";
    //姓名
    @SerializedName("Name")
    private String Name = "";
    //性别id
    @SerializedName("Gender")
    private String Gender = "";
    //身份证号
    @SerializedName("IdCard")
    private String IdCard = "";
    //户籍
    @SerializedName("Address")
    private String Address = "";
    @SerializedName("Token")
    private String Token;


    //意向岗位
    private String JobCategory = "";
    /**
     * Stored separately from JobCategory, and the two setters are independent, so callers must
     * update both to keep them matching; the same holds for ExprYears and ExprYearsName.
     */
    private String JobCategoryName = "";
    //工作年限
    private String ExprYears = "";
    private String ExprYearsName = "";

    public String getJwSn() {
        return JwSn;
    }

    public void setJwSn(String JwSn) {
        this.JwSn = JwSn;
    }

    public int getResSn() {
        return ResSn;
    }

    public void setResSn(int ResSn) {
        this.ResSn = ResSn;
    }

    public String getJobCategory() {
        return JobCategory;
    }

    public String getJobCategoryName() {
        return JobCategoryName;
    }

    public void setJobCategory(String jobCategory) {
        JobCategory = jobCategory;
    }

    public void setJobCategoryName(String jobCategoryName) {
        JobCategoryName = jobCategoryName;
    }

    public String getExprYears() {
        return ExprYears;
    }

    public String getExprYearsName() {
        return ExprYearsName;
    }

    public void setExprYears(String workExpectId) {
        this.ExprYears = workExpectId;
    }

    public void setExprYearsName(String workExpectName) {
        this.ExprYearsName = workExpectName;
    }

    public String getPic() {
        return Pic;
    }

    /**
     * Writes Pic only; the local picAvatarPath is kept in its own field and is not changed here.
     */
    public void setPic(String avatarId) {
        this.Pic = avatarId;
    }

    public String getPicAvatarPath() {
        return picAvatarPath;
    }

    public void setPicAvatarPath(String avatarPath) {
        this.picAvatarPath = avatarPath;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String sexId) {
        this.Gender = sexId;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        this.IdCard = idCard;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String birthplace) {
        this.Address = birthplace;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
