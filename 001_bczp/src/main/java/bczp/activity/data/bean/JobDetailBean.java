/*
 * Holds the detail record for one job posting. The record covers job terms, company profile,
 * contact data, map coordinates, related jobs, interview and company comments, Q&A, videos and
 * several tag lists. Most fields are public and match their JSON keys by name, while the
 * m-prefixed and private ones are bound to keys through @SerializedName. Every getter returns the
 * stored field itself, so a list handed out is the live one and changing it changes this bean. The
 * nested types carry sub-records: TYPE lists PHONE, IM and APPLYJOB, and EntCommentBean holds a
 * counted page of comments whose items report a view type. Tag, InterViewCommentBean and OtherJob
 * are inner classes, each bound to an enclosing JobDetailBean.
 */
package bczp.activity.data.bean;

import bczp.activity.ui.job.bean.EntQuestionListDataBean;

import cn.cytaria.framework.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JobDetailBean extends BaseBean {
    /**
     * Declared as the concrete ArrayList, matching getTagList and setTagList; mRankListTag further
     * down uses the List interface instead.
     */
    public ArrayList<String> TagList;
    public String              ShowMoney;
    /**
     * The field name repeats the inner class name OtherJob, and its elements are instances of that
     * inner class.
     */
    public ArrayList<OtherJob> OtherJob;
    public String              ShowJobCategory;
    /**
     * AvgMoney is an int kept apart from the ShowMoney display string; nothing here derives one
     * from the other, and it reads 0 when unset.
     */
    public int                 AvgMoney;
    /**
     * A single String, unlike the TagList and RankListTag lists.
     */
    public String              Medals;
    public EntCommentBean      EntComment;
    TYPE     mTYPE;
    /**
     * 岗位信息
     */
    public  String JobKind;
    public  String PublicDate;
    public  String Sex;
    public  String Age;
    public  String Edu;
    public  String Expr;
    public  String Requirement;
    public  String Address;
    public  String PtWorkTime;
    public  String PtWorkDetailTime;
    public  String WorkPlace;
    public  boolean            IsPartTime;
    /**
     * 公司信息
     */
    public  String  EntName          = "";
    public  String  EntLogo;
    public  String  EntProperty;
    public  String  EntEmpNum;
    public  String  EntFund;
    /**
     * 面试评价
     */
    public  InterViewCommentBean EntInterveiwComment;
    /**
     * Bound to JSON key WorkPlaceCode; as an int it reads 0 when never set, and getWorkPlaceCode
     * cannot tell that apart from a real code 0.
     */
    @SerializedName("WorkPlaceCode")
    public int mWorkPlaceCode;

    /**
     * Getter without a setter, unlike most fields in this class.
     */
    public String getShowJobCategory() {
        return ShowJobCategory;
    }

    public String ContactPeople;
    public String ContactPhone;
    public String ContactLogo;
    public String BChatLink;
    public String IMJobName;
    public String EntSn;
    public String ResViewRate;
    public String LatestLogin;
    public String ReadResume;
    public String ContactFax;
    public String BusWay;
    /**
     * EntLng and EntLat are doubles that default to 0.0, so an unset pair reads as coordinates 0,0
     * rather than as missing.
     */
    public double EntLng;
    public double EntLat;
    /**
     * NeedApplyJobToLookEntContact and EntContactHidden are public booleans with no accessors;
     * both read false until assigned.
     */
    public boolean NeedApplyJobToLookEntContact;
    public String ContactPosition;
    public String ProvideHouse;
    public boolean EntContactHidden;
    public String EntAccountId;
    public String FinalPoint;
    public String ShareMsg;
    /**
     * Typed by EntQuestionListDataBean from the ui.job.bean package rather than a nested type of
     * this class.
     */
    public EntQuestionListDataBean QAData;
    /**
     * Bound to JSON key VideoData; package-private and reached through getVideoDatas and
     * setVideoDatas, with elements of type EntDetailBean.VideoDataBean.
     */
    @SerializedName("VideoData")
    ArrayList<EntDetailBean.VideoDataBean> mVideoDatas;
    public String ShowAdType;
    public String JobName;
    public String JobSn;
    public boolean IsVerify;
    public boolean IsFavor;
    public String JobCategory;

    public String getFinalPoint() {
        return FinalPoint;
    }

    public void setFinalPoint(String finalPoint) {
        FinalPoint = finalPoint;
    }

    public String getJobCategory() {
        return JobCategory;
    }

    public void setJobCategory(String jobCategory) {
        JobCategory = jobCategory;
    }

    public String getJobSn() {
        return JobSn;
    }

    public void setJobSn(String jobSn) {
        JobSn = jobSn;
    }

    public boolean isFavor() {
        return IsFavor;
    }

    public void setFavor(boolean favor) {
        IsFavor = favor;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public String getIMJobName() {
        return IMJobName;
    }

    public void setIMJobName(String IMJobName) {
        this.IMJobName = IMJobName;
    }

    public String getShowMoney() {
        return ShowMoney;
    }

    public void setShowMoney(String showMoney) {
        ShowMoney = showMoney;
    }

    public int getAvgMoney() {
        return AvgMoney;
    }

    public void setAvgMoney(int avgMoney) {
        AvgMoney = avgMoney;
    }

    public String getWorkPlace() {
        return WorkPlace;
    }

    public void setWorkPlace(String workPlace) {
        WorkPlace = workPlace;
    }

    public boolean isPartTime() {
        return IsPartTime;
    }

    public void setPartTime(boolean partTime) {
        IsPartTime = partTime;
    }

    public String getPtWorkTime() {
        return PtWorkTime;
    }

    public void setPtWorkTime(String ptWorkTime) {
        PtWorkTime = ptWorkTime;
    }

    public String getPtWorkDetailTime() {
        return PtWorkDetailTime;
    }

    public void setPtWorkDetailTime(String ptWorkDetailTime) {
        PtWorkDetailTime = ptWorkDetailTime;
    }

    public String getPublicDate() {
        return PublicDate;
    }

    public void setPublicDate(String publicDate) {
        PublicDate = publicDate;
    }

    public String getJobKind() {
        return JobKind;
    }

    public void setJobKind(String jobKind) {
        JobKind = jobKind;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getEdu() {
        return Edu;
    }

    public void setEdu(String edu) {
        Edu = edu;
    }

    public String getExpr() {
        return Expr;
    }

    public void setExpr(String expr) {
        Expr = expr;
    }

    public String getProvideHouse() {
        return ProvideHouse;
    }

    public void setProvideHouse(String provideHouse) {
        ProvideHouse = provideHouse;
    }

    public String getEntSn() {
        return EntSn;
    }

    public void setEntSn(String entSn) {
        EntSn = entSn;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public String getEntLogo() {
        return EntLogo;
    }

    public void setEntLogo(String entLogo) {
        EntLogo = entLogo;
    }

    public boolean isVerify() {
        return IsVerify;
    }

    public void setVerify(boolean verify) {
        IsVerify = verify;
    }

    public String getEntProperty() {
        return EntProperty;
    }

    public void setEntProperty(String entProperty) {
        EntProperty = entProperty;
    }

    public String getEntEmpNum() {
        return EntEmpNum;
    }

    public void setEntEmpNum(String entEmpNum) {
        EntEmpNum = entEmpNum;
    }

    public String getEntFund() {
        return EntFund;
    }

    public void setEntFund(String entFund) {
        EntFund = entFund;
    }

    public String getRequirement() {
        return Requirement;
    }

    public void setRequirement(String requirement) {
        Requirement = requirement;
    }

    public String getMedals() {
        return Medals;
    }

    public void setMedals(String medals) {
        Medals = medals;
    }

    public String getContactPeople() {
        return ContactPeople;
    }

    public void setContactPeople(String contactPeople) {
        ContactPeople = contactPeople;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getContactFax() {
        return ContactFax;
    }

    public void setContactFax(String contactFax) {
        ContactFax = contactFax;
    }

    public String getBusWay() {
        return BusWay;
    }

    public void setBusWay(String busWay) {
        BusWay = busWay;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean.
     */
    public ArrayList<OtherJob> getOtherJob() {
        return OtherJob;
    }

    public void setOtherJob(ArrayList<OtherJob> otherJob) {
        OtherJob = otherJob;
    }

    public String getBChatLink() {
        return BChatLink;
    }

    public void setBChatLink(String BChatLink) {
        this.BChatLink = BChatLink;
    }

    public String getShareMsg() {
        return ShareMsg;
    }

    public void setShareMsg(String shareMsg) {
        ShareMsg = shareMsg;
    }

    public void setEntLng(double entLng) {
        EntLng = entLng;
    }

    public void setEntLat(double entLat) {
        EntLat = entLat;
    }

    public String getResViewRate() {
        return ResViewRate;
    }

    public void setResViewRate(String resViewRate) {
        ResViewRate = resViewRate;
    }

    public String getLatestLogin() {
        return LatestLogin;
    }

    public void setLatestLogin(String latestLogin) {
        LatestLogin = latestLogin;
    }

    public String getReadResume() {
        return ReadResume;
    }

    public void setReadResume(String readResume) {
        ReadResume = readResume;
    }

    public void setWorkPlaceCode(int mWorkPlaceCode) {
        this.mWorkPlaceCode = mWorkPlaceCode;
    }

    public String getEntAccountId() {
        return EntAccountId;
    }

    public void setEntAccountId(String entAccountId) {
        EntAccountId = entAccountId;
    }

    public String getContactLogo() {
        return ContactLogo;
    }

    public void setContactLogo(String contactLogo) {
        ContactLogo = contactLogo;
    }

    public String getContactPosition() {
        return ContactPosition;
    }

    public void setContactPosition(String contactPosition) {
        ContactPosition = contactPosition;
    }

    public EntCommentBean getEntComment() {
        return EntComment;
    }

    public void setEntComment(EntCommentBean entComment) {
        EntComment = entComment;
    }

    public double getEntLat() {
        return EntLat;
    }

    public double getEntLng() {
        return EntLng;
    }

    public int getWorkPlaceCode() {
        return mWorkPlaceCode;
    }

    /**
     * Returns the live list or null; no copy is made.
     */
    public ArrayList<EntDetailBean.VideoDataBean> getVideoDatas() {
        return mVideoDatas;
    }

    public void setVideoDatas(ArrayList<EntDetailBean.VideoDataBean> mVideoDatas) {
        this.mVideoDatas = mVideoDatas;
    }

    public String getShowAdType() {
        return ShowAdType;
    }

    public void setShowAdType(String showAdType) {
        ShowAdType = showAdType;
    }

    /**
     * Private, bound to JSON key RankListTag, and typed as List so setRankListTag accepts any List
     * implementation.
     */
    @SerializedName("RankListTag")
    private List<String> mRankListTag;

    public List<String> getRankListTag() {
        return mRankListTag;
    }

    public void setRankListTag(List<String> mRankListTag) {
        this.mRankListTag = mRankListTag;
    }

    public ArrayList<String> getTagList() {
        return TagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        TagList = tagList;
    }

    /**
     * Bound to JSON key CategoryTagList; this class gives it a getter but no setter.
     */
    @SerializedName("CategoryTagList")
    private ArrayList<Tag> mCategoryTagList;


    /**
     * Returns null until the field has been filled.
     */
    public ArrayList<Tag> getCategoryTagList() {
        return mCategoryTagList;
    }

    public void setTYPE(TYPE mTYPE) {
        this.mTYPE = mTYPE;
    }

    public TYPE getTYPE() {
        return mTYPE;
    }

    /**
     * Three constants with no extra fields; ordinal order is PHONE 0, IM 1, APPLYJOB 2.
     */
    public enum TYPE {
        PHONE, IM, APPLYJOB
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing JobDetailBean, as in
     * bean.new Tag().
     */
    public class Tag {
        /**
         * Type and Name are package-private; Type has no accessor, and only Name is exposed
         * through getName.
         */
        String Type;
        String Name;

        public String getName() {
            return Name;
        }
    }

    /**
     * A static nested class, so it can be created without a JobDetailBean; Count and Complete sit
     * beside the item list.
     */
    public static class EntCommentBean extends BaseBean {
        /**
         * The field is named List while its type is java.util.List; in type positions the name
         * still resolves to the interface.
         */
        public List<ListBean> List;
        public int Count;
        public boolean Complete;

        /**
         * Implements MultiItemEntity so a multi-type list adapter can choose a row layout per item
         * from getItemType.
         */
        public static class ListBean extends BaseBean implements MultiItemEntity {
            public int    ID;
            public String Sn;
            public int    SnType;
            public int    Overall;
            public int    Difficulty;
            public int    Release;
            public String Content;
            public String EntName;
            public String Position;
            public String Name;
            public String Avatar;
            public String AddDate;
            public boolean Anonymous;
            public boolean Paid;
            public boolean Free;
            public int     LikeNum;
            public boolean Liked;
            /**
             * Lower-case int that backs getItemType; it is a plain field and can be assigned
             * directly.
             */
            public int type;
            public int     CommentNum;
            public int     RepostNum;
            public String  ShareUrl;

            /**
             * Returns the type field unchanged; for example, items with type 0 and type 1 are told
             * apart by that number alone, and no constants for the values exist in this class.
             */
            @Override
            public int getItemType() {
                return type;
            }

            /**
             * Liked, CommentNum and LikeNum are the only ListBean fields with setters, so these
             * counters and flags are the ones updated in place.
             */
            public void setLiked(boolean like) {
                Liked = like;
            }

            public void setCommentNum(int cnum) {
                CommentNum = cnum;
            }

            public boolean isLiked() {
                return Liked;
            }

            public void setLikeNum(int likeNum) {
                this.LikeNum = likeNum;
            }

            public int getLikeNum() {
                return LikeNum;
            }
        }

    }

    /**
     * A non-static inner class: each instance is bound to an enclosing JobDetailBean and needs one
     * to be created in code.
     */
    public class InterViewCommentBean extends BaseBean {
        public float Job_in;      // 工作强度评分
        public float Interviewer_in; // 面试官水平评分
        public float Difficulty_in;// 面试难度评分
        public int Count;  // 评论的数量
        public float Env_in;// 工作环境评分
        public String      Tag;      // 逗号分隔的标签
        /**
         * An int here, while JobDetailBean.EntSn and OtherJob.EntSn are Strings.
         */
        public int         EntSn;
    }

    /**
     * Non-static inner class; its fields use Chinese inline notes kept from the existing code.
     */
    public class OtherJob extends BaseBean {
        /**
         * Each field starts as an empty string when the constructor runs, so reading an unfilled
         * entry gives "" rather than null.
         */
        public String JobSn              = ""; // 岗位ID
        public String EntSn              = ""; // 企业id
        public String JobName            = ""; // 岗位名称
        public String ShowMoney          = ""; // 薪资
        public String WorkPlace          = ""; // 岗位地址
        public String Medals             = ""; // tag
        public String JobLearnLimitedStr = ""; // 最低学历要求
        public String ResExprYears       = ""; // 经验
    }

}
