/*
 * Holds the details of one job posting as a Gson-mapped bean: twelve string fields, each bound
 * through @SerializedName to a camel-case JSON key, plus one boolean flag. Because it extends
 * TIMMsgType, an instance can be used wherever that type is expected. Every string field is public
 * and also has a getter and setter that read or write that same field, so direct access and
 * accessors always see the same value. When a JSON key is missing on deserialization, the matching
 * field stays null.
 */
package bczp.activity.ui.im.bean;

import bczp.activity.ui.tim.TIMMsgType;

import com.google.gson.annotations.SerializedName;

/**
 * 职位详情信息
 */

public class IMChatJob extends TIMMsgType {

    @SerializedName("jobSn")
    public String mJobSn;
    @SerializedName("jobName")
    public String mJobName;
    @SerializedName("entSn")
    public String mEntSn;
    @SerializedName("jobSalary")
    public String mJobSalary;
    @SerializedName("jobWorkExpr")
    public String mJobWorkExpr;
    @SerializedName("jobEduExpr")
    public String mJobEduExpr;
    @SerializedName("entContactPeople")
    public String mEntContactPeople;
    @SerializedName("entContactIdentity")
    public String mEntContactIdentity;
    @SerializedName("entContactAvatar")
    public String mEntContactAvatar;
    /**
     * Kept as raw text. Nothing here parses or checks it as a date, so its format is whatever the
     * producer sends.
     */
    @SerializedName("communicateTime")
    public String mCommunicateTime;
    @SerializedName("companyName")
    public String mCompanyName;
    @SerializedName("jobWorkPlace")
    public String mJobWorkPlace;

    public boolean mIsOnlyOnlineResume;

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        this.mJobSn = jobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        this.mJobName = jobName;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        this.mEntSn = entSn;
    }

    public String getJobSalary() {
        return mJobSalary;
    }

    public void setJobSalary(String jobSalary) {
        this.mJobSalary = jobSalary;
    }

    public String getJobWorkExpr() {
        return mJobWorkExpr;
    }

    public void setJobWorkExpr(String jobWorkExpr) {
        this.mJobWorkExpr = jobWorkExpr;
    }

    public String getJobEduExpr() {
        return mJobEduExpr;
    }

    public void setJobEduExpr(String jobEduExpr) {
        this.mJobEduExpr = jobEduExpr;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        this.mEntContactPeople = entContactPeople;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String entContactIdentity) {
        this.mEntContactIdentity = entContactIdentity;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String entContactAvatar) {
        this.mEntContactAvatar = entContactAvatar;
    }

    public String getCommunicateTime() {
        return mCommunicateTime;
    }

    public void setCommunicateTime(String communicateTime) {
        this.mCommunicateTime = communicateTime;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public String getJobWorkPlace() {
        return mJobWorkPlace;
    }

    public void setJobWorkPlace(String jobWorkPlace) {
        this.mJobWorkPlace = jobWorkPlace;
    }


}
