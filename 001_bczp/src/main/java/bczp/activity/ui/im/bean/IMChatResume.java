/*
 * Holds a résumé summary mapped from JSON by Gson: seven string fields and two string lists, each
 * bound to a key through @SerializedName. Every field is public and has a getter and setter over
 * that same field, so direct access and accessors always agree. A key absent from the payload
 * leaves its field null.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 简历信息
 */
public class IMChatResume extends BaseBean {

    @SerializedName("resumeId")
    public String mResumeId;
    @SerializedName("employeeAvatar")
    public String mEmployeeAvatar;
    @SerializedName("employeeName")
    public String mEmployeeName;
    @SerializedName("employeeEduExpr")
    public String mEmployeeEduExpr;
    /**
     * Age is kept as text exactly as received. Nothing here checks it or converts it to a number.
     */
    @SerializedName("employeeAge")
    public String mEmployeeAge;
    @SerializedName("employeeWorkExpr")
    public String mEmployeeWorkExpr;
    /**
     * Both list fields stay null, not empty, when their keys are absent. Callers must check for
     * null before iterating.
     */
    @SerializedName("employeeGoldTags")
    public ArrayList<String> mEmployeeGoldTags;
    @SerializedName("employeeIntentJobs")
    public ArrayList<String> mEmployeeIntentJobs;
    @SerializedName("employeeIntetnSalary")
    public String mEmployeeIntetnSalary;

    public String getEmployeeAvatar() {
        return mEmployeeAvatar;
    }

    public void setEmployeeAvatar(String employeeAvatar) {
        this.mEmployeeAvatar = employeeAvatar;
    }

    public String getEmployeeName() {
        return mEmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.mEmployeeName = employeeName;
    }

    public String getEmployeeEduExpr() {
        return mEmployeeEduExpr;
    }

    public void setEmployeeEduExpr(String employeeEduExpr) {
        this.mEmployeeEduExpr = employeeEduExpr;
    }

    public String getEmployeeAge() {
        return mEmployeeAge;
    }

    public void setEmployeeAge(String employeeAge) {
        this.mEmployeeAge = employeeAge;
    }

    public String getEmployeeWorkExpr() {
        return mEmployeeWorkExpr;
    }

    public void setEmployeeWorkExpr(String employeeWorkExpr) {
        this.mEmployeeWorkExpr = employeeWorkExpr;
    }

    /**
     * Returns the stored list itself rather than a copy. Changes made through the returned
     * reference therefore alter this bean's state.
     */
    public ArrayList<String> getEmployeeGoldTags() {
        return mEmployeeGoldTags;
    }

    public void setEmployeeGoldTags(ArrayList<String> employeeGoldTags) {
        this.mEmployeeGoldTags = employeeGoldTags;
    }

    public ArrayList<String> getEmployeeIntentJobs() {
        return mEmployeeIntentJobs;
    }

    public void setEmployeeIntentJobs(ArrayList<String> employeeIntentJobs) {
        this.mEmployeeIntentJobs = employeeIntentJobs;
    }

    public String getEmployeeIntetnSalary() {
        return mEmployeeIntetnSalary;
    }

    public void setEmployeeIntetnSalary(String employeeIntetnSalary) {
        this.mEmployeeIntetnSalary = employeeIntetnSalary;
    }

    public void setResumeId(String resumeId) {
        this.mResumeId = resumeId;
    }

    public String getResumeId() {
        return mResumeId;
    }
}
