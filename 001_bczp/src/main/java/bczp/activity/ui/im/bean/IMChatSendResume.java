/*
 * Holds a résumé card in the shape Gson reads from or writes to JSON. Each private field is bound
 * to a lower-case or camel-case key through @SerializedName and is reached through a getter and
 * setter pair. Besides the résumé data, sendTime and four communicate-prefixed fields travel with
 * the card, all as plain strings. The class declares no equals or hashCode of its own, so
 * comparison follows whatever its superclass chain provides.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IMChatSendResume extends BaseBean {

    @SerializedName("ressn")
    private String mRessn;
    @SerializedName("name")
    private String mName;
    @SerializedName("money")
    private String mMoney;
    /**
     * The three descript fields are generic text slots with no meaning fixed in this class.
     * Whatever arrives under descript1 to descript3 is stored unchanged.
     */
    @SerializedName("descript1")
    private String mDescript1;
    @SerializedName("descript2")
    private String mDescript2;
    @SerializedName("descript3")
    private String mDescript3;
    @SerializedName("photourl")
    private String mPhotourl;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("school")
    private String mSchool;
    @SerializedName("livin")
    private String mLivin;
    @SerializedName("learn")
    private String mLearn;
    /**
     * age and exprYears are Strings, so nothing here checks or converts them. Gson also accepts a
     * JSON number under these keys and stores it as text.
     */
    @SerializedName("age")
    private String mAge;
    @SerializedName("exprYears")
    private String mExprYears;
    @SerializedName("jwsn")
    private String mJwsn;
    /**
     * Both lists are null, not empty, when their keys are absent. The setter stores the passed
     * list reference and the getter hands back that same reference, so edits a caller makes show
     * up in this bean.
     */
    @SerializedName("jobCategoryCn")
    private List<String> mJobCategoryCn;
    @SerializedName("goldTag")
    private List<String> mGoldTag;
    @SerializedName("sendTime")
    private String mSendTime;
    @SerializedName("communicateJob")
    private String mCommunicateJob;
    @SerializedName("communicateJobSalary")
    private String mCommunicateJobSalary;
    @SerializedName("communicateJobSn")
    private String mCommunicateJobSn;
    /**
     * The token is stored and returned exactly as given, with no checks. It is serialized together
     * with the other fields under the communicateUserToken key.
     */
    @SerializedName("communicateUserToken")
    private String mCommunicateUserToken;


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPhotourl() {
        return mPhotourl;
    }

    public void setPhotourl(String photourl) {
        this.mPhotourl = photourl;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        this.mMoney = money;
    }

    public String getDescript1() {
        return mDescript1;
    }

    public void setDescript1(String descript1) {
        this.mDescript1 = descript1;
    }

    public String getDescript2() {
        return mDescript2;
    }

    public void setDescript2(String descript2) {
        this.mDescript2 = descript2;
    }

    public String getDescript3() {
        return mDescript3;
    }

    public void setDescript3(String descript3) {
        this.mDescript3 = descript3;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getJwsn() {
        return mJwsn;
    }

    public void setJwsn(String jwsn) {
        this.mJwsn = jwsn;
    }

    public String getRessn() {
        return mRessn;
    }

    public void setRessn(String ressn) {
        this.mRessn = ressn;
    }

    public String getSchool() {
        return mSchool;
    }

    public void setSchool(String school) {
        this.mSchool = school;
    }

    public String getLivin() {
        return mLivin;
    }

    public void setLivin(String livin) {
        this.mLivin = livin;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String learn) {
        this.mLearn = learn;
    }

    public String getAge() {
        return mAge;
    }

    public void setAge(String age) {
        this.mAge = age;
    }

    public String getExprYears() {
        return mExprYears;
    }

    public void setExprYears(String exprYears) {
        this.mExprYears = exprYears;
    }

    public List<String> getJobCategoryCn() {
        return mJobCategoryCn;
    }

    public void setJobCategoryCn(List<String> jobCategoryCn) {
        this.mJobCategoryCn = jobCategoryCn;
    }

    public List<String> getGoldTag() {
        return mGoldTag;
    }

    public void setGoldTag(List<String> goldTag) {
        this.mGoldTag = goldTag;
    }


    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        this.mSendTime = sendTime;
    }

    public String getCommunicateJob() {
        return mCommunicateJob;
    }

    public void setCommunicateJob(String communicateJob) {
        this.mCommunicateJob = communicateJob;
    }

    public String getCommunicateJobSalary() {
        return mCommunicateJobSalary;
    }

    public void setCommunicateJobSalary(String communicateJobSalary) {
        this.mCommunicateJobSalary = communicateJobSalary;
    }

    public String getCommunicateJobSn() {
        return mCommunicateJobSn;
    }

    public void setCommunicateJobSn(String communicateJobSn) {
        this.mCommunicateJobSn = communicateJobSn;
    }

    public void setCommunicateUserToken(String communicateUserToken) {
        this.mCommunicateUserToken = communicateUserToken;
    }

    public String getCommunicateUserToken() {
        return mCommunicateUserToken;
    }
}
