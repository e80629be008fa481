/*
 * Holds an account as read from JSON by Gson: each @SerializedName key lands in an m-prefixed
 * field behind plain getters and setters. A few fields start with values other than null. Two
 * helpers pull a single name and image out of AnonymousMap. The CompleteStatus object is read into
 * AccountInfo's nested status class, while the resume-complete flag here carries no JSON key of
 * its own.
 */
package bczp.activity.data.bean;

import cn.cytaria.framework.utils.AppCollectionHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Account {

    /**
     * Token, JwSn and SiteCode start as "", "0" and "", and Gson keeps those values when the reply
     * omits the keys, because the implicit no-argument constructor runs the initialisers.
     */
    @SerializedName("Token")
    private String mToken = "";//公共：token
    @SerializedName("JwSn")
    private String mJwSn = "0";
    @SerializedName("SiteCode")
    private String mSiteCode = "";
    @SerializedName("CircleIds")
    private String mCircleIds;
    @SerializedName("QrUrl")
    private String mQrUrl;
    /**
     * Primitive int, so a missing State key reads as 0, the same as an explicit 0.
     */
    @SerializedName("State")
    private int mState;
    @SerializedName("HxPassWord")
    private String mHxPassWord;
    @SerializedName("Jw_Name")
    private String mJwName;
    @SerializedName("Jw_Contact_Phone")
    private String mJwContactPhone;
    @SerializedName("Jw_Pic")
    private String mJwPic;
    @SerializedName("Jw_Email")
    private String mJwEmail;
    /**
     * Its keys feed getAnonyMousName and its values feed getAnonyMousImg; it stays null when the
     * JSON has no AnonymousMap key.
     */
    @SerializedName("AnonymousMap")
    private Map<String, String> AnonymousMap;

    private AccountInfo accouontInfo = new AccountInfo();

    /**
     * Declared with AccountInfo's nested status class, not the one nested here, so the
     * CompleteStatus JSON object becomes that type; its getter and setter use the same type.
     */
    @SerializedName("CompleteStatus")
    AccountInfo.CompleteStatusBean mCompleteStatusBean;
    private boolean mIsHavePerfectResume;

    @SerializedName("ResSn")
    private int mResSn;

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }


    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }


    public String getJwSn() {
        return mJwSn;
    }

    public void setJwSn(String jwSn) {
        mJwSn = jwSn;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getHxPassWord() {
        return mHxPassWord;
    }

    public void setHxPassWord(String hxPassWord) {
        mHxPassWord = hxPassWord;
    }

    public String getQrUrl() {
        return mQrUrl;
    }

    public void setQrUrl(String qrUrl) {
        mQrUrl = qrUrl;
    }

    public String getCircleIds() {
        return mCircleIds;
    }

    public void setCircleIds(String circleIds) {
        mCircleIds = circleIds;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String jwName) {
        mJwName = jwName;
    }

    public String getJwContactPhone() {
        return mJwContactPhone;
    }

    public void setJwContactPhone(String jwContactPhone) {
        mJwContactPhone = jwContactPhone;
    }

    public String getJwPic() {
        return mJwPic;
    }

    public void setJwPic(String jwPic) {
        mJwPic = jwPic;
    }

    public String getJwEmail() {
        return mJwEmail;
    }

    public void setJwEmail(String jwEmail) {
        mJwEmail = jwEmail;
    }
    @SerializedName("RegCount")
    private int mRegCount;

    public int getResSn() {
        return mResSn;
    }

    public void setResSn(int resSn) {
        mResSn = resSn;
    }

    public int getRegCount() {
        return mRegCount;
    }

    public void setRegCount(int regCount) {
        mRegCount = regCount;
    }
    /**
     * Walks every entry and keeps the last key seen. With one entry it returns that key; with
     * several it returns whichever key the map's iteration order puts last. It returns "" when
     * AppCollectionHelper.isEmpty reports the map empty. Example: a map holding only A to B gives
     * A.
     */
    public String getAnonyMousName(){
        String name = "";
        if (!AppCollectionHelper.isEmpty(AnonymousMap)){
            for(Map.Entry<String, String> entry : AnonymousMap.entrySet()){
                name = entry.getKey();
            }
        }

        return name;
    }
    /**
     * Same walk as getAnonyMousName but keeps the value, so the same one-entry example gives B,
     * and an empty map gives "".
     */
    public String getAnonyMousImg(){
        String name = "";
        if (!AppCollectionHelper.isEmpty(AnonymousMap)){
            for(Map.Entry<String, String> entry : AnonymousMap.entrySet()){
                name = entry.getValue();
            }
        }

        return name;
    }

    public Map<String, String> getAnonymousMap() {
        return AnonymousMap;
    }

    public void setAnonymousMap(Map<String, String> anonymousMap) {
        AnonymousMap = anonymousMap;
    }


    public AccountInfo getAccouontInfo() {
        return accouontInfo;
    }

    public void setAccouontInfo(AccountInfo accouontInfo) {
        this.accouontInfo = accouontInfo;
    }

    public void setHavePerfectResume(boolean havePerfectResume) {
        mIsHavePerfectResume = havePerfectResume;
    }

    public boolean isHavePerfectResume() {
        return mIsHavePerfectResume;
    }

    /**
     * Serializable holder for four resume-section flags plus CompleteResSn, mirroring
     * AccountInfo.CompleteStatusBean field for field.
     */
    public static class CompleteStatusBean implements Serializable{
        @SerializedName("BaseInfoStatus")
        private boolean mBaseInfoStatus;
        @SerializedName("JobStatus")
        private boolean mJobStatus;
        @SerializedName("EducationStatus")
        private boolean mEducationStatus;
        @SerializedName("WorkExprStatus")
        private boolean mWorkExprStatus;
        @SerializedName("CompleteResSn")
        private String  mCompleteResSn;

        public boolean isBaseInfoStatus() {
            return mBaseInfoStatus;
        }

        public void setBaseInfoStatus(boolean baseInfoStatus) {
            mBaseInfoStatus = baseInfoStatus;
        }

        public boolean isJobStatus() {
            return mJobStatus;
        }

        public void setJobStatus(boolean jobStatus) {
            mJobStatus = jobStatus;
        }

        public boolean isEducationStatus() {
            return mEducationStatus;
        }

        public void setEducationStatus(boolean educationStatus) {
            mEducationStatus = educationStatus;
        }

        public boolean isWorkExprStatus() {
            return mWorkExprStatus;
        }

        public void setWorkExprStatus(boolean workExprStatus) {
            mWorkExprStatus = workExprStatus;
        }

        public String getCompleteResSn() {
            return mCompleteResSn;
        }

        public void setCompleteResSn(String completeResSn) {
            mCompleteResSn = completeResSn;
        }

        /**
         * True only when all four section flags are set; any one false gives
         * false. mCompleteResSn plays no part.
         */
        public boolean isPerfect(){
            return  mEducationStatus && mBaseInfoStatus && mWorkExprStatus && mJobStatus;
        }
    }

    public AccountInfo.CompleteStatusBean getCompleteStatusBean() {
        return mCompleteStatusBean;
    }

    public void setCompleteStatusBean(AccountInfo.CompleteStatusBean completeStatusBean) {
        mCompleteStatusBean = completeStatusBean;
    }
}
