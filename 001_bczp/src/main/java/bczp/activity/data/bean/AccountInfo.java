/*
 * Carries account profile data, counters and settings as Gson reads them from JSON, each
 * @SerializedName key landing in a field with plain accessors. Some getters reshape values instead
 * of returning them: several counters come back as decimal strings, and getAgeRange turns mAge and
 * the current two-digit year into a bracket label. The nested CompleteStatusBean holds four
 * resume-section flags that isPerfect combines. Because the class is Serializable, its
 * non-transient fields travel with it under Java serialization, including the Bank and the status
 * bean.
 */
package bczp.activity.data.bean;

import bczp.activity.ui.main.Bank;

import cn.cytaria.framework.utils.AppTimeHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AccountInfo implements Serializable {

    /**
     * A boxed Boolean, so it stays null when the JSON lacks IsNewReg. isNewReg() returns it
     * unchanged, so unboxing that null throws NullPointerException.
     */
    @SerializedName("IsNewReg")
    private Boolean isNewReg;
    @SerializedName("ServicePhone")
    private String mServicePhone;
    @SerializedName("SitePath")
    private String mSitePath;
    @SerializedName("HxPassWord")
    private String mHxPassWord;
    @SerializedName("HasCheckEdu")
    private int mHasCheckEdu;
    @SerializedName("HasBindWx")
    private boolean mHasBindWx;
    @SerializedName("Age")
    private int mAge;
    @SerializedName("HasBuyOnTop")
    private boolean mHasBuyOnTop;
    /**
     * AutoRefExpireDate and the two Vip expire dates are kept as the raw JSON strings. Nothing in
     * this class parses or compares them.
     */
    @SerializedName("AutoRefExpireDate")
    private String mAutoRefExpireDate;
    @SerializedName("WeiChatId")
    private String mWeiChatId;
    @SerializedName("Vip2ExpireDate")
    private String mVip2ExpireDate;
    @SerializedName("Vip1ExpireDate")
    private String mVip1ExpireDate;
    @SerializedName("JwVip")
    private int mJwVip;
    @SerializedName("HasSign")
    private int mHasSign;
    @SerializedName("Res_Sex")
    private int mResSex;
    @SerializedName("CollectedJobCount")
    private int mCollectedJobCount;
    /**
     * Package-private and left null when the reply has no CompleteStatus object, in which case
     * getCompleteStatusBean returns null.
     */
    @SerializedName("CompleteStatus")
    CompleteStatusBean mCompleteStatusBean;
    @SerializedName("ConcernedEntCount")
    private int mConcernedEntCount;
    @SerializedName("BrowseCount")
    private int mBrowseCount;

    @SerializedName("HaveGoldTag")
    private boolean mHaveGoldTag;
    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }
    /**
     * Declared after its own accessors; Gson binds by the annotation, so the field's position has
     * no effect.
     */
    @SerializedName("SiteCode")
    private String mSiteCode;

    public int getCollectedJobCount() {
        return mCollectedJobCount;
    }

    public int getBrowseCount() {
        return mBrowseCount;
    }

    public int getConcernedEntCount() {
        return mConcernedEntCount;
    }

    public CompleteStatusBean getCompleteStatusBean() {
        return mCompleteStatusBean;
    }

    public String getWeiChatId() {
        return mWeiChatId;
    }

    public void setWeiChatId(String weiChatId) {
        mWeiChatId = weiChatId;
    }

    private String mShareUrl;

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    @SerializedName("Jw_Name")
    private String mJwName;

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String jwName) {
        mJwName = jwName;
    }
    @SerializedName("pic")
    private String mPic;

    public String getPic() {
        return mPic;
    }

    public void setPic(String pic) {
        mPic = pic;
    }
    @SerializedName("Jw_Click_Counter")
    private int mJwClickCounter;

    public int getJwClickCounter() {
        return mJwClickCounter;
    }

    public void setJwClickCounter(int jwClickCounter) {
        mJwClickCounter = jwClickCounter;
    }
    /**
     * Kept as a String, while the other counts in this class are ints.
     */
    @SerializedName("Coin")
    private String mCoin;

    public int getResSex() {
        return mResSex;
    }

    public void setResSex(int resSex) {
        mResSex = resSex;
    }

    @SerializedName("Jw_Previous_Login")
    private String mJwPreviousLogin;

    public String getJwPreviousLogin() {
        return mJwPreviousLogin;
    }

    public void setJwPreviousLogin(String jwPreviousLogin) {
        mJwPreviousLogin = jwPreviousLogin;
    }

    public String getCoin() {
        return mCoin;
    }

    public void setCoin(String coin) {
        mCoin = coin;
    }
    @SerializedName("HasCheckInd")
    private int mHasCheckInd;

    public int getHasCheckInd() {
        return mHasCheckInd;
    }

    public void setHasCheckInd(int hasCheckInd) {
        mHasCheckInd = hasCheckInd;
    }
    @SerializedName("HasCheckEmail")
    private int mHasCheckEmail;
    public int getHasCheckEmail() {
        return mHasCheckEmail;
    }

    public void setHasCheckEmail(int hasCheckEmail) {
        mHasCheckEmail = hasCheckEmail;
    }
    @SerializedName("HasCheckMobile")
    private int mHasCheckMobile;
    public int getHasCheckMobile() {
        return mHasCheckMobile;
    }

    public void setHasCheckMobile(int hasCheckMobile) {
        mHasCheckMobile = hasCheckMobile;
    }
    @SerializedName("CreditPoint")
    private int mCreditPoint;
    public int getCreditPoint() {
        return mCreditPoint;
    }

    public void setCreditPoint(int creditPoint) {
        mCreditPoint = creditPoint;
    }
    @SerializedName("Mobile")
    private String mMobile;
    @SerializedName("Email")
    private String mEmail;
    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }
    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }
    @SerializedName("recwant")
    private int mRecwant;
    public String getHxPassWord() {
        return mHxPassWord;
    }

    public void setHxPassWord(String hxPassWord) {
        mHxPassWord = hxPassWord;
    }
    /**
     * Returns the int as decimal text, so a missing recwant key reads back as "0" rather than
     * null. getRecinv, getJobApply and getClickedhistory follow the same pattern, while
     * getNewrecinv, getQueryhistory and the other counters return the raw int.
     */
    public String getRecwant() {
        return String.valueOf(mRecwant);
    }

    public void setRecwant(int recwant) {
        mRecwant = recwant;
    }
    @SerializedName("recinv")
    private int mRecinv;
    public String getRecinv() {
        return String.valueOf(mRecinv);
    }

    public void setRecinv(int recinv) {
        mRecinv = recinv;
    }
    @SerializedName("newrecinv")
    private int mNewrecinv;
    public int getNewrecinv() {
        return mNewrecinv;
    }

    public void setNewrecinv(int newrecinv) {
        mNewrecinv = newrecinv;
    }
    @SerializedName("jobApply")
    private int mJobApply;
    public String getJobApply() {
        return String.valueOf(mJobApply);
    }

    public void setJobApply(int jobApply) {
        mJobApply = jobApply;
    }
    @SerializedName("clickedhistory")
    private int mClickedhistory;
    public String getClickedhistory() {
        return String.valueOf(mClickedhistory);
    }

    public void setClickedhistory(int clickedhistory) {
        mClickedhistory = clickedhistory;
    }
    @SerializedName("queryhistory")
    private int mQueryhistory;
    public int getQueryhistory() {
        return mQueryhistory;
    }

    public void setQueryhistory(int queryhistory) {
        mQueryhistory = queryhistory;
    }
    @SerializedName("refuse")
    private int mRefuse;
    public int getRefuse() {
        return mRefuse;
    }

    public void setRefuse(int refuse) {
        mRefuse = refuse;
    }
    @SerializedName("recommend")
    private int mRecommend;
    public int getRecommend() {
        return mRecommend;
    }

    public void setRecommend(int recommend) {
        mRecommend = recommend;
    }
    @SerializedName("favorlist")
    private int mFavorlist;
    public int getFavorlist() {
        return mFavorlist;
    }

    public void setFavorlist(int favorlist) {
        mFavorlist = favorlist;
    }
    public int getJwVip() {
        return mJwVip;
    }

    public void setJwVip(int jwVip) {
        mJwVip = jwVip;
    }
    public String getVip1ExpireDate() {
        return mVip1ExpireDate;
    }

    public void setVip1ExpireDate(String vip1ExpireDate) {
        mVip1ExpireDate = vip1ExpireDate;
    }
    public String getVip2ExpireDate() {
        return mVip2ExpireDate;
    }

    public void setVip2ExpireDate(String vip2ExpireDate) {
        mVip2ExpireDate = vip2ExpireDate;
    }
    public String getAutoRefExpireDate() {
        return mAutoRefExpireDate;
    }

    public void setAutoRefExpireDate(String autoRefExpireDate) {
        mAutoRefExpireDate = autoRefExpireDate;
    }
    public int getHasCheckEdu() {
        return mHasCheckEdu;
    }

    public void setHasCheckEdu(int hasCheckEdu) {
        mHasCheckEdu = hasCheckEdu;
    }
    public int getHasSign() {
        return mHasSign;
    }

    public void setHasSign(int hasSign) {
            mHasSign = hasSign;
    }
    public boolean isHasBuyOnTop() {
        return mHasBuyOnTop;
    }

    public void setHasBuyOnTop(boolean hasBuyOnTop) {
        mHasBuyOnTop = hasBuyOnTop;
    }
    /**
     * Hands back the stored list itself, so changes a caller makes to it show up here; it is null
     * when the JSON lacks QuickReply.
     */
    public ArrayList<String> getQuickReply() {
        return mQuickReply;
    }

    public void setQuickReply(ArrayList<String> quickReply) {
        mQuickReply = quickReply;
    }

    @SerializedName("QuickReply")
    private ArrayList<String> mQuickReply;
    public int getAge() {
        return mAge;
    }

    public void setAge(int age) {
        mAge = age;
    }
    public boolean isHasBindWx() {
        return mHasBindWx;
    }

    public void setHasBindWx(boolean hasBindWx) {
        mHasBindWx = hasBindWx;
    }
    public String getSitePath() {
        return mSitePath;
    }

    public void setSitePath(String sitePath) {
        mSitePath = sitePath;
    }

    /**
     * Builds a bracket label from mAge and the current two-digit year by computing yy + 100 - mAge
     * and then choosing a label by range.
     */
    public String getAgeRange(){
        String range = "";
        // Zero, which is also the value when the Age key is missing, skips the calculation and
        // returns the empty label.
        if (mAge != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yy");
            // Parses the text AppTimeHelper.getNowString returns for a yy pattern.
            // Integer.parseInt throws NumberFormatException if that text is not a plain integer.
            int temp = Integer.parseInt(AppTimeHelper.getNowString(sdf));
            // Example: with yy giving 20 and mAge 25, age is 20 + 100 - 25 = 95, which lands in
            // the 90-to-99 branch and returns "90后". With mAge 15 the result is 105, which gives
            // "00后".
            int age = temp + 100 - mAge;
            // This first test is strict on both ends, so an age of exactly 60 fails it and falls
            // through to the final else. The later branches are half-open: 70 goes to "70-80" and
            // 80 to "80-90".
            if (60 < age && age < 70) {
                range = "60-70";
            } else if (70 <= age && age < 80) {
                range = "70-80";
            } else if (80 <= age && age < 90) {
                range = "80-90";
            } else if (90 <= age && age < 100) {
                range = "90后";
            } else if (100 <= age) {
                range = "00后";
            }else {
                // Reached for any age of 60 or less, including negative values when mAge exceeds
                // yy + 100. For example, yy 20 with mAge 70 gives 50 and this label.
                range = "60岁以上";
            }
        }

        return range;
    }

    public boolean isHaveGoldTag() {
        return mHaveGoldTag;
    }

    public void setHaveGoldTag(boolean haveGoldTag) {
        mHaveGoldTag = haveGoldTag;
    }

    /**
     * Serializable holder for four resume-section flags plus CompleteResSn. Each flag is a
     * primitive, so a missing key reads as false.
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
         * True only when all four flags are set; any one false gives false.
         * mCompleteResSn is ignored.
         */
        public boolean isPerfect(){
            return  mEducationStatus && mBaseInfoStatus && mWorkExprStatus && mJobStatus;
        }
    }

    public void setCompleteStatusBean(CompleteStatusBean completeStatusBean) {
        mCompleteStatusBean = completeStatusBean;
    }
    public String getUserSig() {
        return mUserSig;
    }

    public void setUserSig(String userSig) {
        mUserSig = userSig;
    }

    @SerializedName("UserSig")
    private String mUserSig;

    /**
     * Returns the boxed field as it is, so the result is null whenever IsNewReg was absent from
     * the JSON.
     */
    public Boolean isNewReg() {
        return isNewReg;
    }

    public String getServicePhone() {
        return mServicePhone;
    }

    public void setServicePhone(String servicePhone) {
        mServicePhone = servicePhone;
    }
    int ResumeCount;

    public int getResumeCount() {
        return ResumeCount;
    }

    public void setResumeCount(int resumeCount) {
        ResumeCount = resumeCount;
    }

    /**
     * Java serialization of an AccountInfo also writes this field, so a non-null Bank must itself
     * be Serializable or writing the object fails with NotSerializableException.
     */
    Bank mBank;

    public Bank getBank() {
        return mBank;
    }

    public void setBank(Bank bank) {
        mBank = bank;
    }
}
