/*
 * Holds one entry of a job list as parsed by Gson. Each @SerializedName ties a JSON key to an
 * m-prefixed field, and unannotated public fields use their own names as keys. The same class also
 * carries advertisement and video fields. getItemType tells a multi-type list adapter which kind
 * of row an instance is. equals and hashCode depend on the job serial number alone, so collections
 * treat entries with the same JobSn as one.
 */
package bczp.activity.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The class relies on its implicit no-arg constructor. Gson therefore runs the field initializers,
 * so mItemType = 1 and adJumpUrl = "" survive parsing when the JSON lacks those keys.
 */
public class Job implements MultiItemEntity, Serializable {

    @SerializedName("JobSn")
    private String mJobSn;
    @SerializedName("EntSn")
    private String mEntSn;
    @SerializedName("JobName")
    private String mJobName;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("EntProperty")
    private String mEntProperty;
    @SerializedName("JobPublishDate")
    private String mJobPublishDate;
    /**
     * JobKind, JobRequirement, Sex and Age are typed Object, so Gson stores whatever JSON type
     * arrives. A string becomes String, a number becomes Double, an object becomes a map and an
     * array becomes a list. Callers must check the type before casting.
     */
    @SerializedName("JobKind")
    private Object mJobKind;
    @SerializedName("JobMoney")
    private String mJobMoney;
    @SerializedName("JobLearnLimited")
    private String mJobLearnLimited;
    @SerializedName("JobLearnLimitedStr")
    private String mJobLearnLimitedStr;
    @SerializedName("JobRequirement")
    private Object mJobRequirement;
    @SerializedName("Sex")
    private Object mSex;
    @SerializedName("Age")
    private Object mAge;
    @SerializedName("JobGeodistStr")
    private String mJobGeodistStr;
    @SerializedName("JobWorkPlaceStr")
    private String mJobWorkPlaceStr;
    @SerializedName("JobHeader")
    private String mJobHeader;
    @SerializedName("CategoryTagList")
    private ArrayList<Tag> mCategoryTagList ;
    @SerializedName("JobCategory")
    private String mJobCategory ;

    /**
     * There is no setter, so this value only comes from the "EntEmpNum" key during parsing.
     */
    public String getEntEmpNum() {
        return mEntEmpNum;
    }

    @SerializedName("EntEmpNum")
    private String mEntEmpNum;

    public String getJobHeader() {
        return mJobHeader;
    }

    public void setJobHeader(String jobHeader) {
        mJobHeader = jobHeader;
    }




    /**
     * Tag is a non-static inner class, so each Tag holds a reference to its enclosing Job. Java
     * serialization of a Tag therefore writes that Job too. Only Name has a getter; Type is filled
     * by parsing and not read through any method here.
     */
    public class Tag implements Serializable{
        String Name ;
        String Type ;

        public String getName() {
            return Name;
        }
    }




    //  是否已经被企业停用
    @SerializedName("StopUsing")
    private boolean mStopUsing;

    //  工作经验：
    @SerializedName("ResExprYears")
    private String mResExprYears;
    //  证书情况：
    @SerializedName("Medals")
    private String mMedals;
    //  校园招聘相关：
    @SerializedName("IsCompete")
    private boolean mIsCompete; //  是否是校园招聘，true-是  false-否

    public String getMedals() {
        return mMedals;
    }

    public void setMedals(String mMedals) {
        this.mMedals = mMedals;
    }

    public boolean isIsCompete() {
        return mIsCompete;
    }

    public void setIsCompete(boolean mIsCompete) {
        this.mIsCompete = mIsCompete;
    }

    public String getCompeteId() {
        return mCompeteId;
    }

    public void setCompeteId(String mCompeteId) {
        this.mCompeteId = mCompeteId;
    }

    /**
     * Both coordinates are primitive doubles. A missing key leaves them at 0.0, which reads the
     * same as a real point at 0,0.
     */
    public double getMapLat() {
        return mMapLat;
    }

    public double getMapLng() {
        return mMapLng;
    }

    @SerializedName("CompeteId")
    private String mCompeteId;

    @SerializedName("MapLat")
    public double mMapLat; //  地图的   纬度坐标
    @SerializedName("MapLng")
    public double mMapLng; //  地图的   经度坐标
    //  联系人字段
    @SerializedName("EntContactName")
    private String mEntContactName;  //  联系人名称
    @SerializedName("EntContactAvatar")
    private String mEntContactAvatar; //  联系人头像
    @SerializedName("EntContactIdentity")
    private String mEntContactIdentity; //  联系人身份
    /**
     * isAd has no annotation, so Gson reads it from a JSON key literally named "isAd". Otherwise
     * it is false until setAd(true).
     */
    public boolean isAd; //  是否是广告
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("PlayUrl")
    private String mPlayUrl;
    @SerializedName("CoverUrl")
    private String mCoverUrl;
    @SerializedName("VideoId")
    private String mVideoId;

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    /**
     * adUrl starts null, while adJumpUrl below starts as an empty string. A caller can compare
     * getAdJumpUrl() without a null check unless a setter or parsing stores null.
     */
    public String adUrl ;



    public void setAdJumpUrl(String adJumpUrl) {
        this.adJumpUrl = adJumpUrl;
    }

    public String adJumpUrl = "";


    public String getAdJumpUrl() {
        return adJumpUrl;
    }

    public void setAdExtra(String adExtra) {
        this.adExtra = adExtra;
    }

    public String getAdExtra() {
        return adExtra;
    }

    public String adExtra;

    public String getEntContactName() {

        return mEntContactName;
    }

    public void setEntContactName(String entContactName) {
        mEntContactName = entContactName;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String entContactAvatar) {
        mEntContactAvatar = entContactAvatar;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String entContactIdentity) {
        mEntContactIdentity = entContactIdentity;
    }

    /**
     * Returns mItemType, which is 1 unless setItemType changes it. Parsing can also change it,
     * because the unannotated public field maps to a JSON key "mItemType".
     */
    @Override
    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    //  item类型
    public int mItemType = 1;

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public String getCoverUrl() {

        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(String playUrl) {
        mPlayUrl = playUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    @SerializedName("Duration")
    private String mDuration;

    public ArrayList<Tag> getCategoryTagList() {
        return mCategoryTagList;
    }

    public void setCategoryTagList(ArrayList<Tag> categoryTagList) {
        mCategoryTagList = categoryTagList;
    }

    public int getAdHeight() {
        return AdHeight;
    }

    public void setAdHeight(int adHeight) {
        AdHeight = adHeight;

    }

    public int getAdWidth() {
        return AdWidth;
    }

    public void setAdWidth(int adWidth) {
        AdWidth = adWidth;
    }

    /**
     * These ad dimensions are ints read from keys "AdHeight" and "AdWidth". They stay 0 when
     * absent.
     */
    private int AdHeight;
    private int AdWidth;

    public String getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(String jobCategory) {
        mJobCategory = jobCategory;
    }


    public String getJobGeodistStr() {
        return mJobGeodistStr;
    }

    public String getJobWorkPlaceStr() {
        return mJobWorkPlaceStr;
    }

    public void setJobGeodistStr(String jobGeodistStr) {
        mJobGeodistStr = jobGeodistStr;
    }

    public void setJobWorkPlaceStr(String jobWorkPlaceStr) {
        mJobWorkPlaceStr = jobWorkPlaceStr;
    }


    public String getJobLearnLimitedStr() {
        return mJobLearnLimitedStr;
    }

    public void setJobLearnLimitedStr(String jobLearnLimitedStr) {
        mJobLearnLimitedStr = jobLearnLimitedStr;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        mJobSn = jobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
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

    public String getEntProperty() {
        return mEntProperty;
    }

    public void setEntProperty(String entProperty) {
        mEntProperty = entProperty;
    }

    public String getJobPublishDate() {
        return mJobPublishDate;
    }

    public void setJobPublishDate(String jobPublishDate) {
        mJobPublishDate = jobPublishDate;
    }

    public Object getJobKind() {
        return mJobKind;
    }

    public void setJobKind(Object jobKind) {
        mJobKind = jobKind;
    }

    public String getJobMoney() {
        return mJobMoney;
    }

    public void setJobMoney(String jobMoney) {
        mJobMoney = jobMoney;
    }

    public String getResExprYears() {
        return mResExprYears;
    }

    public void setResExprYears(String resExprYears) {
        mResExprYears = resExprYears;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }

    public String getMobileUrl() {
        return MobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        MobileUrl = mobileUrl;
    }

    /**
     * AppUrl and MobileUrl are unannotated, so their JSON keys are exactly "AppUrl" and
     * "MobileUrl".
     */
    public String AppUrl;
    public String MobileUrl;


    public boolean isStopUsing() {
        return mStopUsing;
    }

    public void setStopUsing(boolean stopUsing) {
        mStopUsing = stopUsing;
    }


    //  联机状态
    public String getOnlineStates() {
        return mOnlineStates;
    }

    public void setOnlineStates(String onlineStates) {
        mOnlineStates = onlineStates;
    }

    @SerializedName("OnlineStates")
    private String mOnlineStates;


    /**
     * Equality needs the exact same class and equal mJobSn; every other field is ignored. For
     * example, an ad entry and a job entry with the same JobSn are equal. Two entries whose JobSn
     * are both null are also equal, because Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Job job = (Job) o;
        return Objects.equals(mJobSn, job.mJobSn);
    }

    /**
     * Hashes only mJobSn, matching equals. A null JobSn hashes to 0, so all entries without a
     * serial number share one bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mJobSn);
    }


    /**
     * Returns the stored list itself, which is null when the "RankListTag" key was absent and
     * setRankListTag was never called.
     */
    public List<String> getRankListTag() {
        return mRankListTag;
    }

    public void setRankListTag(List<String> rankListTag) {
        mRankListTag = rankListTag;
    }

    @SerializedName("RankListTag")
    private List<String> mRankListTag;

}
