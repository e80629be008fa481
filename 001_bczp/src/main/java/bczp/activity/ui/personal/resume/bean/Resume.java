/*
 * Holds one resume's data as Gson reads it from JSON and writes it back. Each annotated field maps
 * to a server key, and alternate names widen what is accepted on input. Static nested beans hold
 * the repeated sections (education, work history, projects, training), a section-completeness
 * checklist, and a lone school entry and a lone job entry. Most accessors only read or write a
 * field. A few derive their result: some replace null with a fallback, getJobCategory and
 * getWorkCity join three numeric slots when the combined string is empty, and getSalaryLow and
 * getSalaryHigh rewrite both salary bounds from the mResMoney band code on every read. Code fields
 * and their display-text partners are set independently, so keeping a pair in agreement is up to
 * the caller.
 */
package bczp.activity.ui.personal.resume.bean;

import android.text.TextUtils;

import bczp.activity.ui.login.data.AppRegisterConfig;

import cn.cytaria.framework.base.BaseBean;
import cn.cytaria.framework.utils.AppTextHelper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has only the implicit no-arg constructor, so Gson builds instances through it and
 * every field initializer below runs first. A key missing from the JSON leaves the initial value
 * in place. An explicit JSON null, or a setter called with null, replaces it with null, and the
 * null-guarded getters further down absorb that case.
 */
public class Resume extends BaseBean {
    /**
     * Identifier of this resume, kept as a string. ExperienceListBean and EducationListBean each
     * carry their own mResSn, and nothing in this class keeps those copies in step with this one.
     */
    @SerializedName(value = "ResSn")
    private String mResSn = "";
    @SerializedName(value = "Title")
    private String mTitle = "";
    @SerializedName(value = "IsHidden")
    private boolean mIsHidden;
    /**
     * Only getters exist in this class for this pair, so here their values come from
     * deserialization or from the initial 0 and "".
     */
    @SerializedName(value = "ShowMgtSn")
    private int mShowMgtSn;
    @SerializedName(value = "ShowMgtSnStr")
    private String mShowMgtSnStr = "";
    @SerializedName(value = "HasResOnTop")
    private boolean mHasResOnTop;
    @SerializedName(value = "IsComplete")
    private boolean mIsComplete;
    /**
     * The four marks arrive as separate keys. Nothing here computes mTotalMark from the other
     * three, so it holds only what the server or setTotalMark put there, and mTotalMarkStr is not
     * derived from it either.
     */
    @SerializedName(value = "JwLoginMark")
    private int mJwLoginMark;
    @SerializedName(value = "JwInfoMark")
    private int mJwInfoMark;
    @SerializedName(value = "ResumeMark")
    private int mResumeMark;
    @SerializedName(value = "TotalMark")
    private int mTotalMark;
    /**
     * Kept as a String with initial "0" rather than as a boolean, so any check on it has to
     * compare text.
     */
    @SerializedName(value = "ShowResumeMsg")
    private String mShowResumeMsg = "0";
    @SerializedName(value = "TotalMarkStr")
    private String mTotalMarkStr = "";
    @SerializedName(value = "MarkTipStr")
    private String mMarkTipStr = "";
    /**
     * Read from either "Name" or "JwName". Gson writes it back only under the first name. If a
     * payload carries both keys, the one read last wins. getName turns null into "".
     */
    @SerializedName(value = "Name", alternate = "JwName")
    private String mName = "";
    /**
     * The code and its label are separate fields, and their initial values match each other.
     * setSex and setSexStr each change only their own field, so a caller that changes one must
     * change the other to keep the pair in agreement. getSex falls back to "1" on null, the same
     * as the initial value.
     */
    @SerializedName(value = "Sex")
    private String mSex = "1";  // 1是男,2是女
    @SerializedName(value = "SexStr")
    private String mSexStr = "男";  // 性别
    @SerializedName(value = "Age")
    private int mAge;
    /**
     * Unlike most strings here, mAgeStr, mBirthday and mBirthdayStr start as null. Only
     * getBirthdayStr converts null to "", so getAgeStr and getBirthday can return null.
     */
    @SerializedName(value = "AgeStr")
    private String mAgeStr;
    @SerializedName(value = "Birthday")
    private String mBirthday;
    @SerializedName(value = "BirthdayStr")
    private String mBirthdayStr;
    @SerializedName(value = "Height")
    private String mHeight = "";//身高
    /**
     * Accepts "ResMarry" or "Marry" on input. The label mResMarryStr starts with text matching
     * code "0", and getResMarry also falls back to "0" on null, so an unset code and the initial
     * label agree.
     */
    @SerializedName(value = "ResMarry", alternate = "Marry")
    private String mResMarry = "0";  // 0未婚，1已婚
    @SerializedName(value = "ResMarryStr")
    private String mResMarryStr = "未婚";
    /**
     * The initial value is "0", but getLivinCity turns null into "" rather than "0". An unset city
     * therefore reads as "0" when the key was absent, and as "" after a null.
     */
    @SerializedName(value = "LivinCity")
    private String mLivinCity = "0";   // 现居城市
    /**
     * Like several display fields below, this one accepts a "...Cn" key as well as the "...Str"
     * key. The same pattern holds for household, work experience, job status, job category and
     * work city. Gson writes only the "...Str" name.
     */
    @SerializedName(value = "LivinCityStr", alternate = "LivinCityCn")
    private String mLivinCityStr = "";  //现居城市字符串
    /**
     * Accepts "HuJi" on input. getResHousehold turns null into "", while getResHouseholdStr
     * returns the stored label unguarded.
     */
    @SerializedName(value = "ResHousehold", alternate = "HuJi")
    private String mResHousehold = "";  // 户籍城市
    @SerializedName(value = "ResHouseholdStr", alternate = "HuJiCn")
    private String mResHouseholdStr = ""; // 户籍城市 字符串
    /**
     * getWorkExpr guards against null, but getWorkExprStr does not, so the label can come back
     * null after a null payload value.
     */
    @SerializedName(value = "WorkExpr")
    private String mWorkExpr = "";  // 参加工作时间
    @SerializedName(value = "WorkExprStr", alternate = "WorkExprCn")
    private String mWorkExprStr = "";  // 参加工作时间
    @SerializedName(value = "JwAction")
    private String mJwAction = "";  // 求职状态  代码
    @SerializedName(value = "JwActionStr", alternate = "JwActionCn")
    private String mJwActionStr = "";  // 求职状态  name
    @SerializedName(value = "ResCompAbility")
    private String mResCompAbility = "";  // 计算机能力  代码
    @SerializedName(value = "ResCompAbilityStr")
    private String mResCompAbilityStr = "";  // 计算机能力  name
    /**
     * Unlike its neighbours, the English level has no label field here; only the code is kept.
     */
    @SerializedName(value = "ResEnglish")
    private String mResEnglish = "";   // 英语水平  代码
    /**
     * Three separate certificate strings. getCertificate and getCerNumber return "" for null,
     * while getCertificateStr returns the field unguarded.
     */
    @SerializedName(value = "Certificate")
    private String mCertificate = "";  // 资格证书
    @SerializedName(value = "CertificateStr")
    private String mCertificateStr = "";  // 资格证书
    @SerializedName(value = "CerNumber")
    private String mCerNumber = "";  // 资格证书
    @SerializedName(value = "JwType")
    private String mJwType = "";  //身份类型  代码
    @SerializedName(value = "JwTypeStr")
    private String mJwTypeStr = "";  //身份类型  字符串
    @SerializedName(value = "Mobile")
    private String mMobile = "";   // 手机号码
    @SerializedName(value = "Email")
    private String mEmail = "";  // 电子邮箱
    /**
     * Read from "Address" or "ContactAddress"; getAddress turns null into "".
     */
    @SerializedName(value = "Address", alternate = "ContactAddress")
    private String mAddress = "";  //详细联系地址
    /**
     * Stored as display text with a non-empty initial value, not as a numeric code like most
     * fields here.
     */
    @SerializedName(value = "JobKind")
    private String mJobKind = "全职";  // 求职类型
    /**
     * The band code read by both salary getters. Changing it through setResMoney changes what
     * getSalaryLow and getSalaryHigh return on their next call. The initial "15" pairs with the
     * initial label in mResMoneyStr.
     */
    @SerializedName(value = "ResMoney")
    private String mResMoney = "15";   // 期望薪资  代码
    /**
     * Read from "ResMoneyStr" or "ShowSalary". setResMoney never touches it, so a new code leaves
     * the old label in place until setResMoneyStr is called.
     */
    @SerializedName(value = "ResMoneyStr", alternate = "ShowSalary")
    private String mResMoneyStr = "面议";  // 期望薪资  名称
    /**
     * Independent of mResMoney. Neither salary getter reads this field.
     */
    @SerializedName(value = "SalaryCode")
    private String mSalaryCode = "";  // 工资代码sn
    /**
     * Numeric amounts kept as strings. These are written by the band switch inside both salary
     * getters as well as by their setters and by Gson; getSalaryLow documents which of those
     * writes wins.
     */
    @SerializedName(value = "SalaryLow")
    private String mSalaryLow = "0";  // 期望薪资 低
    @SerializedName(value = "SalaryHigh")
    private String mSalaryHigh = "0";   // 期望薪资 高
    /**
     * Part-time pay is a number plus a unit code, both held as strings, with the unit code
     * starting at "2". No method here derives the text labels mSalaryStr or mPtSalaryStr from the
     * unit code.
     */
    @SerializedName(value = "PtSalary")
    private String mPtSalary = "0";   // 兼职薪资数字
    @SerializedName(value = "PtSalaryUnit")
    private String mPtSalaryUnit = "2";   // 兼职薪资单位 下拉
    @SerializedName(value = "PtWorkTime")
    private String mPtWorkTime = "";  // 每周工作时间
    @SerializedName(value = "SalaryStr")
    private String mSalaryStr = "";//兼职薪资单位中文
    private String mPtSalaryStr = "";//兼职薪资单位
    /**
     * A comma-joined list of codes. When it is non-empty, getJobCategory returns it as is, even if
     * it disagrees with mJobCategory1 to mJobCategory3.
     */
    @SerializedName(value = "JobCategory")
    private String mJobCategory = "";  // 期望从事职位类别 代码
    private String mPtJobCategory = "";  // 兼职期望从事职位类别 代码
    /**
     * These start at 0. For the full-time slots, getJobCategory treats 0 as an empty slot.
     */
    private int mPtJobCategory1 = 0;  // 兼职期望从事职位类别 代码
    private int mPtJobCategory2 = 0;  // 兼职期望从事职位类别 代码
    private int mPtJobCategory3 = 0;  // 兼职期望从事职位类别 代码
    /**
     * Distinct from mPtJobCategory: this one is read from "JobPtCategory", while mPtJobCategory
     * has no annotation. The two are stored and set separately, and no method copies one into the
     * other.
     */
    @SerializedName(value = "JobPtCategory")
    private String mJobPtCategory = "";
    @SerializedName(value = "JobCategoryStr", alternate = "JobCategoryCn")
    private String mJobCategoryStr = ""; // 期望从事职位类别 名称
    /**
     * Three numeric slots, each 0 when its key is absent. getJobCategory reads them only when
     * mJobCategory is empty, and it skips any slot that is 0.
     */
    @SerializedName(value = "JobCategory1")
    private int mJobCategory1;  // 期望职位类别1
    @SerializedName(value = "JobCategory2")
    private int mJobCategory2;  // 期望职位类别2
    @SerializedName(value = "JobCategory3")
    private int mJobCategory3;  // 期望职位类别3
    /**
     * Display labels for the three slots. They are set independently of the numeric slots, and
     * getJobCategory never reads them.
     */
    @SerializedName(value = "JobCategoryCn1")
    private String mJobCategoryCn1 = "";  // 期望职位类别1
    @SerializedName(value = "JobCategoryCn2")
    private String mJobCategoryCn2 = "";  // 期望职位类别2
    @SerializedName(value = "JobCategoryCn3")
    private String mJobCategoryCn3 = "";  // 期望职位类别3
    /**
     * Unannotated part-time labels. Each starts as "" and changes only through its setter or a
     * payload that uses the Java name.
     */
    private String mPtJobCategoryCn1 = "";
    private String mPtJobCategoryCn2 = "";
    private String mPtJobCategoryCn3 = "";
    @SerializedName(value = "JobPtCategoryStr")
    private String mJobPtCategoryStr = "";
    /**
     * A comma-joined list of city codes. It takes precedence over mWorkCity1 to mWorkCity3 inside
     * getWorkCity whenever it is non-empty.
     */
    @SerializedName(value = "WorkCity")
    private String mWorkCity = "";   // 期望工作地区 代码
    @SerializedName(value = "WorkCityStr", alternate = "WorkCityCn")
    private String mWorkCityStr = "";  // 期望工作地区 名称
    /**
     * City labels for the three slots. getWorkCity never reads them.
     */
    @SerializedName(value = "WorkCityCn1")
    private String mWorkCityCn1 = "";
    @SerializedName(value = "WorkCityCn2")
    private String mWorkCityCn2 = "";
    @SerializedName(value = "WorkCityCn3")
    private String mWorkCityCn3 = "";
    /**
     * Unannotated part-time city labels, parallel to mWorkCityCn1 to mWorkCityCn3.
     */
    private String mPtWorkCityCn1 = "";
    private String mPtWorkCityCn2 = "";
    private String mPtWorkCityCn3 = "";
    /**
     * Numeric city slots; 0 means empty to getWorkCity.
     */
    @SerializedName(value = "WorkCity1")
    private int mWorkCity1;
    @SerializedName(value = "WorkCity2")
    private int mWorkCity2;
    @SerializedName(value = "WorkCity3")
    private int mWorkCity3;
    /**
     * Part-time city slots with no annotation. They start at 0, and no joining getter exists for
     * them.
     */
    private int mPtWorkCity1;
    private int mPtWorkCity2;
    private int mPtWorkCity3;
    /**
     * It lacks both the m prefix and an annotation, so under Gson's default naming its JSON key is
     * exactly "IsFindPartTime". This class has only a getter for it, so here the value comes from
     * deserialization or stays false.
     */
    private boolean IsFindPartTime;
    @SerializedName(value = "ResAbility")
    private String mResAbility = "";  // 能力描述
    @SerializedName(value = "JobWant")
    private String mJobWant = "";  // 期望职位
    @SerializedName(value = "SelfIntro")
    private String mSelfIntro = "";  // 自我介绍
    /**
     * Read from "ResIndustryCode" or "ResIndustry", with the name read from "ResIndustryName" or
     * "ResIndustryCn". The code and the name are set independently.
     */
    @SerializedName(value = "ResIndustryCode", alternate = "ResIndustry")
    private String mResIndustryCode = "";  // 第一兴趣职位类别 代码
    @SerializedName(value = "ResIndustryName", alternate = "ResIndustryCn")
    private String mResIndustryName = "";  // 第一兴趣职位类别 名称
    /**
     * Read from "EmployeeAvatarPath" or "ResPic". The inline notes mark this field for display and
     * mEmployeeAvatarPath2 for saving. The second field has no annotation and is filled from
     * neither key, so it stays "" until setEmployeeAvatarPath2 is called or a payload uses its
     * Java name.
     */
    @SerializedName(value = "EmployeeAvatarPath", alternate = "ResPic")
    private String mEmployeeAvatarPath = ""; //新版头像(用来显示)
    private String mEmployeeAvatarPath2 = ""; //旧版头像(用来保存)
    @SerializedName(value = "IsMobileChecked")
    private boolean mIsMobileChecked;
    /**
     * Section-level completeness flags are kept apart from mIsComplete, and nothing here combines
     * them.
     */
    @SerializedName(value = "IsBasisComplete")
    private boolean mIsBasisComplete;
    @SerializedName(value = "IsContactComplete")
    private boolean mIsContactComplete;
    /**
     * Independent of mResMoney. Neither salary getter reads this flag, and setting it does not
     * change the band code.
     */
    @SerializedName(value = "SalaryDiscuss")
    private boolean mSalaryDiscuss;
    @SerializedName(value = "ShowSocialInResume")
    private boolean mShowSocialInResume;
    /**
     * The three history lists have no initializer, so each stays null until a setter runs or the
     * JSON carries its key. The getters return the stored list itself, so callers must check for
     * null, and any change to a returned list changes this resume.
     */
    @SerializedName(value = "EducationList")
    private List<EducationListBean> mEducationList;
    @SerializedName(value = "ExperienceList")
    private List<ExperienceListBean> mExperienceList;
    /**
     * Read from "ProjectExperList"; its accessors are named getProjectList and
     * setProjectListBeanList.
     */
    @SerializedName(value = "ProjectExperList")
    private List<ProjectListBean> mProjectListBeanList;
    /**
     * These three contact strings start as null, and their getters turn null into "".
     */
    @SerializedName(value = "ContactQq")
    private String mContactQq;
    @SerializedName(value = "ContactHomePage")
    private String mContactHomePage;
    @SerializedName(value = "ContactPhone")
    private String mContactPhone;
    /**
     * Null unless the key is present. getGoldTagList returns this same list, not a copy.
     */
    @SerializedName(value = "GoldTagList")
    private ArrayList<String> mGoldTagList;
    /**
     * Accepts "EducationCn" and "ResLearnStr" on input besides "EducationStr", and Gson writes
     * only "EducationStr". With no initializer, the field is null when none of the three keys
     * appears.
     */
    @SerializedName(value = "EducationStr", alternate = {"EducationCn", "ResLearnStr"})
    private String mEducationStr;
    @SerializedName(value = "Education")
    private String mEducation;
    /**
     * Null unless the payload has "ResumeCompeleteInfo", so callers must check before reading its
     * flags.
     */
    @SerializedName(value = "ResumeCompeleteInfo")
    private ResumeCompeleteInfoBean mResumeCompeleteInfo;
    /**
     * Null unless the key is present, like the other lists.
     */
    @SerializedName(value = "TrainList")
    private List<TrainItem> mTrainList;
    @SerializedName(value = "OverOtherJw")
    private String mOverOtherJw;
    /**
     * Both single-entry beans start as empty instances, so getJwEdu and getJwWork return non-null
     * when the keys are absent. An explicit JSON null or a setter call with null still leaves the
     * field null.
     */
    @SerializedName(value = "JwEdu")
    private JwEduBean mJwEdu = new JwEduBean();
    @SerializedName(value = "JwWork")
    private JwWorkBean mJwWork = new JwWorkBean();
    @SerializedName(value = "WeiXin")
    private String WeiXin = "";
    /**
     * The town code starts at "0" and its label at "". The label accepts "TownCn" as well as
     * "TownStr".
     */
    @SerializedName(value = "Town")
    private String mTown = "0";
    @SerializedName(value = "TownStr", alternate = "TownCn")
    private String mTownCn = "";
    /**
     * A list of AppRegisterConfig read from "Config". It is null when the key is missing and is
     * returned without copying.
     */
    @SerializedName(value = "Config")
    private ArrayList<AppRegisterConfig> mAppRegisterConfigArrayList;
    @SerializedName(value = "JobCategoryTag")
    private String mJobCategoryTag;
    /**
     * These two fields have no annotation and no m prefix, so under default naming their JSON keys
     * match the field names exactly.
     */
    private String ResumePhone;
    private String ResumeTip;
    @SerializedName(value = "AuditMessage")
    private String mAuditMessage;

    public String getResumePhone() {
        return ResumePhone;
    }

    public void setResumePhone(String resumePhone) {
        ResumePhone = resumePhone;
    }

    public String getResumeTip() {
        return ResumeTip;
    }

    public void setResumeTip(String resumeTip) {
        ResumeTip = resumeTip;
    }

    public String getAuditMessage() {
        return mAuditMessage;
    }

    public void setAuditMessage(String mAuditMessage) {
        this.mAuditMessage = mAuditMessage;
    }

    public void setPtSalaryStr(String mPtSalaryStr) {
        this.mPtSalaryStr = mPtSalaryStr;
    }

    public String getPtSalaryStr() {
        return mPtSalaryStr;
    }

    public String getPtJobCategory() {
        return mPtJobCategory;
    }

    public void setPtJobCategory(String mPtJobCategory) {
        this.mPtJobCategory = mPtJobCategory;
    }

    public String getJobCategoryTag() {
        return mJobCategoryTag;
    }

    public void setJobCategoryTag(String mJobCategoryTag) {
        this.mJobCategoryTag = mJobCategoryTag;
    }

    public ArrayList<AppRegisterConfig> getAppRegisterConfigArrayList() {
        return mAppRegisterConfigArrayList;
    }

    public void setAppRegisterConfigArrayList(ArrayList<AppRegisterConfig> mAppRegisterConfigArrayList) {
        this.mAppRegisterConfigArrayList = mAppRegisterConfigArrayList;
    }

    public String getTown() {
        return mTown;
    }

    public void setTown(String mTown) {
        this.mTown = mTown;
    }

    public String getTownCn() {
        return mTownCn;
    }

    public void setTownCn(String mTownCn) {
        this.mTownCn = mTownCn;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    public String getJobPtCategory() {
        return mJobPtCategory;
    }

    public String getJobPtCategoryStr() {
        return mJobPtCategoryStr;
    }

    public void setPtJobCategory1(int mPtJobCategory1) {
        this.mPtJobCategory1 = mPtJobCategory1;
    }

    public int getPtJobCategory1() {
        return mPtJobCategory1;
    }

    public void setPtJobCategory2(int mPtJobCategory2) {
        this.mPtJobCategory2 = mPtJobCategory2;
    }

    public int getPtJobCategory2() {
        return mPtJobCategory2;
    }

    public void setPtJobCategory3(int mPtJobCategory3) {
        this.mPtJobCategory3 = mPtJobCategory3;
    }

    public int getPtJobCategory3() {
        return mPtJobCategory3;
    }

    public String getPtJobCategoryCn1() {
        return mPtJobCategoryCn1;
    }

    public String getPtJobCategoryCn2() {
        return mPtJobCategoryCn2;
    }

    public String getPtJobCategoryCn3() {
        return mPtJobCategoryCn3;
    }

    public void setPtJobCategoryCn1(String mPtJobCategoryCn1) {
        this.mPtJobCategoryCn1 = mPtJobCategoryCn1;
    }

    public void setPtJobCategoryCn2(String mPtJobCategoryCn2) {
        this.mPtJobCategoryCn2 = mPtJobCategoryCn2;
    }

    public void setPtJobCategoryCn3(String mPtJobCategoryCn3) {
        this.mPtJobCategoryCn3 = mPtJobCategoryCn3;
    }

    public String getWorkCityStr() {
        return mWorkCityStr;
    }

    public void setWorkCityStr(String mWorkCityStr) {
        this.mWorkCityStr = mWorkCityStr;
    }

    public String getEducation() {
        return mEducation;
    }

    public void setEducation(String mEducation) {
        this.mEducation = mEducation;
    }

    public String getEducationStr() {
        return mEducationStr;
    }

    public void setEducationStr(String mEducationStr) {
        this.mEducationStr = mEducationStr;
    }

    public int getPtWorkCity1() {
        return mPtWorkCity1;
    }

    public void setPtWorkCity1(int mPtWorkCity1) {
        this.mPtWorkCity1 = mPtWorkCity1;
    }

    public void setPtWorkCity3(int mPtWorkCity3) {
        this.mPtWorkCity3 = mPtWorkCity3;
    }

    public void setPtWorkCity2(int mPtWorkCity2) {
        this.mPtWorkCity2 = mPtWorkCity2;
    }

    public int getPtWorkCity2() {
        return mPtWorkCity2;
    }

    public int getPtWorkCity3() {
        return mPtWorkCity3;
    }

    public boolean isFindPartTime() {
        return IsFindPartTime;
    }

    public void setPtWorkCityCn1(String ncPtWorkCityCn1) {
        this.mPtWorkCityCn1 = ncPtWorkCityCn1;
    }

    public void setPtWorkCityCn2(String mPtWorkCityCn2) {
        this.mPtWorkCityCn2 = mPtWorkCityCn2;
    }

    public void setPtWorkCityCn3(String mPtWorkCityCn3) {
        this.mPtWorkCityCn3 = mPtWorkCityCn3;
    }

    public String getPtWorkCityCn1() {
        return mPtWorkCityCn1;
    }

    public String getPtWorkCityCn2() {
        return mPtWorkCityCn2;
    }

    public String getPtWorkCityCn3() {
        return mPtWorkCityCn3;
    }

    public String getEmployeeAvatarPath() {
        return mEmployeeAvatarPath;
    }

    public void setEmployeeAvatarPath(String mEmployeeAvatarPath) {
        this.mEmployeeAvatarPath = mEmployeeAvatarPath;
    }

    public String getEmployeeAvatarPath2() {
        return mEmployeeAvatarPath2;
    }

    public void setEmployeeAvatarPath2(String mEmployeeAvatarPath2) {
        this.mEmployeeAvatarPath2 = mEmployeeAvatarPath2;
    }

    public String getShowResumeMsg() {
        return mShowResumeMsg;
    }

    public void setShowResumeMsg(String mShowResumeMsg) {
        this.mShowResumeMsg = mShowResumeMsg;
    }

    public String getResIndustryCode() {
        return mResIndustryCode;
    }

    public String getResIndustryName() {
        return mResIndustryName;
    }

    public void setResIndustryCode(String mResIndustryCode) {
        this.mResIndustryCode = mResIndustryCode;
    }

    public void setResIndustryName(String mResIndustryName) {
        this.mResIndustryName = mResIndustryName;
    }

    public void setMobileChecked(boolean mIsMobileChecked) {
        this.mIsMobileChecked = mIsMobileChecked;
    }

    public boolean isMobileChecked() {
        return mIsMobileChecked;
    }

    /**
     * One history entry. Its public, unannotated fields type and isRegister can be changed
     * directly as well as through their accessors, and under default naming they use the keys
     * "type" and "isRegister".
     */
    public static class ExperienceListBean extends BaseBean {

        public String type = "1";  //项目经验:1 项目经验 2:工作经验  默认1
        public boolean isRegister = false;  // 注册时显示修改  返回之后我们需要自己改变这个字段的状态 默认false 用于判断已填
        /**
         * The id starts as "0" here, whereas EducationListBean and ProjectListBean start their ids
         * at "".
         */
        @SerializedName(value = "Id")
        private String mId = "0";
        @SerializedName(value = "ResSn")
        private String mResSn = "";
        @SerializedName(value = "JwSn")
        private int mJwSn;
        @SerializedName(value = "HireDate")
        private String mHireDate = "";//入职日期
        /**
         * Declared as Object, so Gson fills it with whatever JSON type arrives: a string, a Double
         * for a number, or a map or list for nested values. Callers must check the runtime type
         * before using it.
         */
        @SerializedName(value = "DepartureDate")
        private Object mDepartureDate;//离开日期
        @SerializedName(value = "Company")
        private String mCompany = "";//公司名称
        @SerializedName(value = "Job")
        private String mJob = "";
        @SerializedName(value = "Content")
        private String mContent = "";
        @SerializedName(value = "Cause")
        private String mCause = "";
        /**
         * Raw and display forms of the hire and departure dates sit side by side. Each setter
         * changes one field only, so the raw and display values are not kept in step.
         */
        @SerializedName(value = "ResHireDate")
        private String mResHireDate = "";
        @SerializedName(value = "ResDepartureDate")
        private String mResDepartureDate = "";
        @SerializedName(value = "ResHireDateStr")
        private String mResHireDateStr = "";
        @SerializedName(value = "ResDepartureDateStr")
        private String mResDepartureDateStr = "";
        @SerializedName(value = "ExprTimeStr")
        private String mExprTimeStr = "";


        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setRegister(boolean isRegister) {
            this.isRegister = isRegister;
        }

        public boolean isRegister() {
            return isRegister;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getResSn() {
            return mResSn;
        }

        public void setResSn(String mResSn) {
            this.mResSn = mResSn;
        }

        public int getJwSn() {
            return mJwSn;
        }

        public void setJwSn(int mJwSn) {
            this.mJwSn = mJwSn;
        }

        public String getHireDate() {
            return mHireDate;
        }

        public void setHireDate(String mHireDate) {
            this.mHireDate = mHireDate;
        }

        public Object getDepartureDate() {
            return mDepartureDate;
        }

        public void setDepartureDate(Object mDepartureDate) {
            this.mDepartureDate = mDepartureDate;
        }

        public String getCompany() {
            return mCompany;
        }

        public void setCompany(String mCompany) {
            this.mCompany = mCompany;
        }

        public String getJob() {
            return mJob;
        }

        public void setJob(String mJob) {
            this.mJob = mJob;
        }

        public String getContent() {
            return mContent;
        }

        public void setContent(String mContent) {
            this.mContent = mContent;
        }

        public String getCause() {
            return mCause;
        }

        public void setCause(String mCause) {
            this.mCause = mCause;
        }

        public String getResHireDate() {
            return mResHireDate;
        }

        public void setResHireDate(String mResHireDate) {
            this.mResHireDate = mResHireDate;
        }

        public String getResDepartureDate() {
            return mResDepartureDate;
        }

        public void setResDepartureDate(String mResDepartureDate) {
            this.mResDepartureDate = mResDepartureDate;
        }

        public String getResHireDateStr() {
            return mResHireDateStr;
        }

        public void setResHireDateStr(String mResHireDateStr) {
            this.mResHireDateStr = mResHireDateStr;
        }

        public String getResDepartureDateStr() {
            return mResDepartureDateStr;
        }

        public void setResDepartureDateStr(String mResDepartureDateStr) {
            this.mResDepartureDateStr = mResDepartureDateStr;
        }

        public String getExprTimeStr() {
            return mExprTimeStr;
        }

        public void setExprTimeStr(String mExprTimeStr) {
            this.mExprTimeStr = mExprTimeStr;
        }
    }

    /**
     * One education entry. Its code and label pairs (EducationalId/Educational and
     * AcademicStructureId/AcademicStructure) are set independently.
     */
    public static class EducationListBean extends BaseBean {

        @SerializedName(value = "Id")
        private String mId = "";
        @SerializedName(value = "JwSn")
        private int mJwSn;
        @SerializedName(value = "GraduationDate")
        private String mGraduationDate = "";
        @SerializedName(value = "GraduationDateStr")
        private String mGraduationDateStr = "";
        @SerializedName(value = "SchoolExpr")
        private String mSchoolExpr = "";
        @SerializedName(value = "School")
        private String mSchool = "";
        @SerializedName(value = "Specialty")
        private String mSpecialty = "";
        @SerializedName(value = "EducationalId")
        private String mEducationalId = "";
        @SerializedName(value = "Educational")
        private String mEducational = "";
        /**
         * Declared as Object, so its runtime type depends on the JSON value: a String, a Double, a
         * map or a list.
         */
        @SerializedName(value = "Certificate")
        private Object mCertificate;
        /**
         * Annotated despite the missing m prefix. The key "AcademicStructure" decides the mapping,
         * not the field name.
         */
        @SerializedName(value = "AcademicStructure")
        private String AcademicStructure = "";
        /**
         * The id starts at "0", while the label above starts at "".
         */
        @SerializedName(value = "AcademicStructureId")
        private String mAcademicStructureId = "0";
        /**
         * No annotation, so under default naming this is read and written as "mResSn", not as the
         * "ResSn" key used by the outer class.
         */
        private String mResSn = "";

        public String getAcademicStructure() {
            return AcademicStructure;
        }

        public void setAcademicStructure(String academicStructure) {
            AcademicStructure = academicStructure;
        }

        public void setAcademicStructureId(String mAcademicStructureId) {
            this.mAcademicStructureId = mAcademicStructureId;
        }

        public String getAcademicStructureId() {
            return mAcademicStructureId;
        }

        public String getSchoolExpr() {
            return mSchoolExpr;
        }

        public void setSchoolExpr(String mSchoolExpr) {
            this.mSchoolExpr = mSchoolExpr;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public int getJwSn() {
            return mJwSn;
        }

        public void setJwSn(int mJwSn) {
            this.mJwSn = mJwSn;
        }

        public String getGraduationDate() {
            return mGraduationDate;
        }

        public void setGraduationDate(String mGraduationDate) {
            this.mGraduationDate = mGraduationDate;
        }

        public String getGraduationDateStr() {
            return mGraduationDateStr;
        }

        public void setGraduationDateStr(String mGraduationDateStr) {
            this.mGraduationDateStr = mGraduationDateStr;
        }

        public String getSchool() {
            return mSchool;
        }

        public void setSchool(String mSchool) {
            this.mSchool = mSchool;
        }

        public String getSpecialty() {
            return mSpecialty;
        }

        public void setSpecialty(String mSpecialty) {
            this.mSpecialty = mSpecialty;
        }

        public String getEducationalId() {
            return mEducationalId;
        }

        public void setEducationalId(String mEducationalId) {
            this.mEducationalId = mEducationalId;
        }

        public String getEducational() {
            return mEducational;
        }

        public void setEducational(String mEducational) {
            this.mEducational = mEducational;
        }

        public Object getCertificate() {
            return mCertificate;
        }

        public void setCertificate(Object mCertificate) {
            this.mCertificate = mCertificate;
        }

        public String getResSn() {
            return mResSn;
        }

        public void setResSn(String mResSn) {
            this.mResSn = mResSn;
        }
    }

    /**
     * Eight section flags, each false when its key is missing. Nothing here combines them into the
     * resume-level mIsComplete or the basis and contact flags.
     */
    public static class ResumeCompeleteInfoBean extends BaseBean {
        @SerializedName(value = "BaseInfo")
        private boolean mBaseInfo;
        @SerializedName(value = "Contact")
        private boolean mContact;
        @SerializedName(value = "JobInfo")
        private boolean mJobInfo;
        @SerializedName(value = "Development")
        private boolean mDevelopment;
        @SerializedName(value = "Education")
        private boolean mEducation;
        @SerializedName(value = "WorkExper")
        private boolean mWorkExper;
        @SerializedName(value = "Ability")
        private boolean mAbility;
        @SerializedName(value = "SelfEvaluation")
        private boolean mSelfEvaluation;

        public boolean isBaseInfo() {
            return mBaseInfo;
        }

        public void setBaseInfo(boolean mBaseInfo) {
            this.mBaseInfo = mBaseInfo;
        }

        public boolean isContact() {
            return mContact;
        }

        public void setContact(boolean mContact) {
            this.mContact = mContact;
        }

        public boolean isJobInfo() {
            return mJobInfo;
        }

        public void setJobInfo(boolean mJobInfo) {
            this.mJobInfo = mJobInfo;
        }

        public boolean isDevelopment() {
            return mDevelopment;
        }

        public void setDevelopment(boolean mDevelopment) {
            this.mDevelopment = mDevelopment;
        }

        public boolean isEducation() {
            return mEducation;
        }

        public void setEducation(boolean mEducation) {
            this.mEducation = mEducation;
        }

        public boolean isWorkExper() {
            return mWorkExper;
        }

        public void setWorkExper(boolean mWorkExper) {
            this.mWorkExper = mWorkExper;
        }

        public boolean isAbility() {
            return mAbility;
        }

        public void setAbility(boolean mAbility) {
            this.mAbility = mAbility;
        }

        public boolean isSelfEvaluation() {
            return mSelfEvaluation;
        }

        public void setSelfEvaluation(boolean mSelfEvaluation) {
            this.mSelfEvaluation = mSelfEvaluation;
        }
    }

    /**
     * One project entry. mResSn has no initializer and starts as null, unlike the other strings in
     * this bean.
     */
    public static class ProjectListBean extends BaseBean {
        @SerializedName(value = "Id")
        private String mId = "";
        @SerializedName(value = "ResSn")
        private String mResSn;
        @SerializedName(value = "ProjectName")
        private String mProjectName = "";
        @SerializedName(value = "Position")
        private String mPosition = "";   // 项目职责
        @SerializedName(value = "ProjectIntro")
        private String mProjectIntro = "";  // 项目介绍
        @SerializedName(value = "BeginDate")
        private String mBeginDate = "";
        @SerializedName(value = "EndDate")
        private String mEndDate = "";   // 结束时间

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getResSn() {
            return mResSn;
        }

        public void setResSn(String mResSn) {
            this.mResSn = mResSn;
        }

        public String getProjectName() {
            return mProjectName;
        }

        public void setProjectName(String mProjectName) {
            this.mProjectName = mProjectName;
        }

        public String getProjectIntro() {
            return mProjectIntro;
        }

        public void setProjectIntro(String mProjectIntro) {
            this.mProjectIntro = mProjectIntro;
        }

        public String getPosition() {
            return mPosition;
        }

        public void setPosition(String mPosition) {
            this.mPosition = mPosition;
        }

        public String getBeginDate() {
            return mBeginDate;
        }

        public void setBeginDate(String mBeginDate) {
            this.mBeginDate = mBeginDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public void setEndDate(String mEndDate) {
            this.mEndDate = mEndDate;
        }
    }

    /**
     * A lone work entry whose keys (QuitDate, Reason, WorkContent) differ from
     * ExperienceListBean's (DepartureDate, Cause, Content). Data in one shape is not converted
     * into the other here.
     */
    public static class JwWorkBean extends BaseBean {
        @SerializedName(value = "Id")
        private String mId = "";
        @SerializedName(value = "Company")
        private String mCompany = "";
        @SerializedName(value = "Position")
        private String mPosition = "";
        @SerializedName(value = "HireDate")
        private String mHireDate = "";
        @SerializedName(value = "QuitDate")
        private String mQuitDate = "";
        @SerializedName(value = "Reason")
        private String mReason = "";
        @SerializedName(value = "WorkContent")
        private String mWorkContent = "";

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getCompany() {
            return mCompany;
        }

        public void setCompany(String mCompany) {
            this.mCompany = mCompany;
        }

        public String getPosition() {
            return mPosition;
        }

        public void setPosition(String mPosition) {
            this.mPosition = mPosition;
        }

        public String getHireDate() {
            return mHireDate;
        }

        public void setHireDate(String mHireDate) {
            this.mHireDate = mHireDate;
        }

        public String getQuitDate() {
            return mQuitDate;
        }

        public void setQuitDate(String mQuitDate) {
            this.mQuitDate = mQuitDate;
        }

        public String getReason() {
            return mReason;
        }

        public void setReason(String mReason) {
            this.mReason = mReason;
        }

        public String getWorkContent() {
            return mWorkContent;
        }

        public void setWorkContent(String mWorkContent) {
            this.mWorkContent = mWorkContent;
        }
    }

    /**
     * A lone school entry whose keys (SchoolName, Edu, EduName, Major) differ from
     * EducationListBean's (School, EducationalId, Educational, Specialty).
     */
    public static class JwEduBean extends BaseBean {
        @SerializedName(value = "Id")
        private String mId = "";
        @SerializedName(value = "SchoolName")
        private String mSchoolName = "";
        @SerializedName(value = "Edu")
        private String mEdu = "";
        @SerializedName(value = "EduName")
        private String mEduName = "";
        @SerializedName(value = "GraduationDate")
        private String mGraduationDate = "";
        @SerializedName(value = "Major")
        private String mMajor = "";

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getSchoolName() {
            return mSchoolName;
        }

        public void setSchoolName(String mSchoolName) {
            this.mSchoolName = mSchoolName;
        }

        public String getEdu() {
            return mEdu;
        }

        public void setEdu(String mEdu) {
            this.mEdu = mEdu;
        }

        public String getEduName() {
            return mEduName;
        }

        public void setEduName(String mEduName) {
            this.mEduName = mEduName;
        }

        public String getGraduationDate() {
            return mGraduationDate;
        }

        public void setGraduationDate(String mGraduationDate) {
            this.mGraduationDate = mGraduationDate;
        }

        public String getMajor() {
            return mMajor;
        }

        public void setMajor(String mMajor) {
            this.mMajor = mMajor;
        }
    }

    /**
     * One training entry. Every field starts as null, since none has an initializer.
     */
    public static class TrainItem extends BaseBean {

        @SerializedName(value = "Id")
        private String id;
        @SerializedName(value = "Name")
        private String name;
        @SerializedName(value = "Content")
        private String content;
        @SerializedName(value = "StartDate")
        private String startdate;
        @SerializedName(value = "EndDate")
        private String enddate;
        @SerializedName(value = "ShowDate")
        private String showDate;

        /**
         * Returns the server-supplied showDate when TextUtils.isEmpty reports it as neither null
         * nor zero-length. Otherwise it joins the start and end dates with " - ": startdate "S"
         * and enddate "E" give "S - E". Java string concatenation renders a null field as "null",
         * so with both dates unset the result is "null - null".
         */
        public String getShowDate() {
            if (!TextUtils.isEmpty(showDate)) {
                return showDate;
            }
            return startdate + " - " + enddate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public String getResSn() {
        return mResSn;
    }

    public void setResSn(String mResSn) {
        this.mResSn = mResSn;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public void setIsHidden(boolean mIsHidden) {
        this.mIsHidden = mIsHidden;
    }

    public int getShowMgtSn() {
        return mShowMgtSn;
    }


    public String getShowMgtSnStr() {
        return mShowMgtSnStr;
    }

    public boolean isHasResOnTop() {
        return mHasResOnTop;
    }

    public void setHasResOnTop(boolean mHasResOnTop) {
        this.mHasResOnTop = mHasResOnTop;
    }

    public boolean isIsComplete() {
        return mIsComplete;
    }

    public void setIsComplete(boolean mIsComplete) {
        this.mIsComplete = mIsComplete;
    }

    public int getJwLoginMark() {
        return mJwLoginMark;
    }

    public void setJwLoginMark(int mJwLoginMark) {
        this.mJwLoginMark = mJwLoginMark;
    }

    public int getJwInfoMark() {
        return mJwInfoMark;
    }

    public void setJwInfoMark(int mJwInfoMark) {
        this.mJwInfoMark = mJwInfoMark;
    }

    public int getResumeMark() {
        return mResumeMark;
    }

    public void setResumeMark(int mResumeMark) {
        this.mResumeMark = mResumeMark;
    }

    public int getTotalMark() {
        return mTotalMark;
    }

    public void setTotalMark(int mTotalMark) {
        this.mTotalMark = mTotalMark;
    }

    public String getTotalMarkStr() {
        return mTotalMarkStr;
    }

    public void setTotalMarkStr(String mTotalMarkStr) {
        this.mTotalMarkStr = mTotalMarkStr;
    }

    public String getMarkTipStr() {
        return mMarkTipStr;
    }

    public void setMarkTipStr(String mMarkTipStr) {
        this.mMarkTipStr = mMarkTipStr;
    }

    /**
     * Turns null into "" so callers can compare or display the name without a null check.
     */
    public String getName() {
        return mName == null ? "" : mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * The null fallback "1" matches the field's initial value.
     */
    public String getSex() {
        return mSex == null ? "1" : mSex;
    }

    public void setSex(String mSex) {
        this.mSex = mSex;
    }

    public String getSexStr() {
        return mSexStr;
    }

    public void setSexStr(String mSexStr) {
        this.mSexStr = mSexStr;
    }

    public int getAge() {
        return mAge;
    }

    public void setAge(int mAge) {
        this.mAge = mAge;
    }

    public String getAgeStr() {
        return mAgeStr;
    }

    public void setAgeStr(String mAgeStr) {
        this.mAgeStr = mAgeStr;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String mBirthday) {
        this.mBirthday = mBirthday;
    }

    /**
     * Unlike getBirthday and getAgeStr, this getter turns null into "".
     */
    public String getBirthdayStr() {
        return mBirthdayStr == null ? "" : mBirthdayStr;
    }

    public void setBirthdayStr(String mBirthdayStr) {
        this.mBirthdayStr = mBirthdayStr;
    }

    public String getHeight() {
        return mHeight == null ? "" : mHeight;
    }

    public void setHeight(String mHeight) {
        this.mHeight = mHeight;
    }

    /**
     * The null fallback "0" matches the initial value.
     */
    public String getResMarry() {
        return mResMarry == null ? "0" : mResMarry;
    }

    public void setResMarry(String mResMarry) {
        this.mResMarry = mResMarry;
    }

    public String getResMarryStr() {
        return mResMarryStr;
    }

    public void setResMarryStr(String mResMarryStr) {
        this.mResMarryStr = mResMarryStr;
    }

    /**
     * The null fallback is "", not the initial "0", so the two unset states differ.
     */
    public String getLivinCity() {
        return mLivinCity == null ? "" : mLivinCity;
    }

    public void setLivinCity(String mLivinCity) {
        this.mLivinCity = mLivinCity;
    }

    public String getLivinCityStr() {
        return mLivinCityStr;
    }

    public void setLivinCityStr(String mLivinCityStr) {
        this.mLivinCityStr = mLivinCityStr;
    }

    public String getWorkExpr() {
        return mWorkExpr == null ? "" : mWorkExpr;
    }

    public void setWorkExpr(String mWorkExpr) {
        this.mWorkExpr = mWorkExpr;
    }

    public String getWorkExprStr() {
        return mWorkExprStr;
    }

    public void setWorkExprStr(String mWorkExprStr) {
        this.mWorkExprStr = mWorkExprStr;
    }

    public String getJwAction() {
        return mJwAction == null ? "" : mJwAction;
    }

    public void setJwAction(String mJwAction) {
        this.mJwAction = mJwAction;
    }

    public String getJwActionStr() {
        return mJwActionStr;
    }

    public void setJwActionStr(String mJwActionStr) {
        this.mJwActionStr = mJwActionStr;
    }

    public String getResCompAbility() {
        return mResCompAbility == null ? "" : mResCompAbility;
    }

    public void setResCompAbility(String mResCompAbility) {
        this.mResCompAbility = mResCompAbility;
    }

    public String getResCompAbilityStr() {
        return mResCompAbilityStr;
    }

    public void setResCompAbilityStr(String mResCompAbilityStr) {
        this.mResCompAbilityStr = mResCompAbilityStr;
    }

    public String getResEnglish() {
        return mResEnglish == null ? "" : mResEnglish;
    }

    public void setResEnglish(String mResEnglish) {
        this.mResEnglish = mResEnglish;
    }

    public String getCertificate() {
        return mCertificate == null ? "" : mCertificate;
    }

    public void setCertificate(String mCertificate) {
        this.mCertificate = mCertificate;
    }

    public String getCertificateStr() {
        return mCertificateStr;
    }

    public void setCertificateStr(String mCertificateStr) {
        this.mCertificateStr = mCertificateStr;
    }

    public String getCerNumber() {
        return mCerNumber == null ? "" : mCerNumber;
    }

    public void setCerNumber(String mCerNumber) {
        this.mCerNumber = mCerNumber;
    }

    public boolean isIsBasisComplete() {
        return mIsBasisComplete;
    }

    public void setIsBasisComplete(boolean mIsBasisComplete) {
        this.mIsBasisComplete = mIsBasisComplete;
    }

    /**
     * The contact getters turn null into "".
     */
    public String getMobile() {
        return mMobile == null ? "" : mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getEmail() {
        return mEmail == null ? "" : mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getAddress() {
        return mAddress == null ? "" : mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public boolean isIsContactComplete() {
        return mIsContactComplete;
    }

    public void setIsContactComplete(boolean mIsContactComplete) {
        this.mIsContactComplete = mIsContactComplete;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String mJobKind) {
        this.mJobKind = mJobKind;
    }

    /**
     * Returns the stored code with no null fallback. Only the two salary getters substitute "" for
     * null before switching on it.
     */
    public String getResMoney() {
        return mResMoney;
    }

    /**
     * Changes only the code. mSalaryLow and mSalaryHigh keep their old values until getSalaryLow
     * or getSalaryHigh is next called, and mResMoneyStr is not updated at all.
     */
    public void setResMoney(String mResMoney) {
        this.mResMoney = mResMoney;
    }

    /**
     * Reading the lower bound also rewrites both bounds from the band code in mResMoney. Anything
     * stored earlier by setSalaryLow, setSalaryHigh or Gson is lost whenever mResMoney holds a
     * listed code. With mResMoney "4", this sets low to "3000" and high to "5000" and returns
     * "3000". With "15", both become "0". Codes not listed, such as "12", fall to default, and the
     * stored value comes back unchanged. A null mResMoney is treated as "", because a switch on a
     * null String throws NullPointerException.
     */
    public String getSalaryLow() {
        // This is the same table of twelve listed codes as in getSalaryHigh. The two copies must
        // stay identical, or the stored bounds would depend on which getter ran last.
        switch (mResMoney == null ? "" : mResMoney) {
            case "1":
                setSalaryLow("0");
                setSalaryHigh("1000");
                break;
            case "2":
                setSalaryLow("1000");
                setSalaryHigh("2000");
                break;
            case "3":
                setSalaryLow("2000");
                setSalaryHigh("3000");
                break;
            case "4":
                setSalaryLow("3000");
                setSalaryHigh("5000");
                break;
            case "5":
                setSalaryLow("5000");
                setSalaryHigh("7000");
                break;
            case "6":
                setSalaryLow("7000");
                setSalaryHigh("10000");
                break;
            case "7":
                setSalaryLow("10000");
                setSalaryHigh("15000");
                break;
            case "8":
                setSalaryLow("15000");
                setSalaryHigh("20000");
                break;
            case "9":
                setSalaryLow("20000");
                setSalaryHigh("30000");
                break;
            case "10":
                setSalaryLow("30000");
                setSalaryHigh("50000");
                break;
            case "11":
                setSalaryLow("50000");
                setSalaryHigh("100000");
                break;
            // Code "15" is the initial value of mResMoney, so a newly built Resume reports "0" for
            // both bounds.
            case "15":
                setSalaryLow("0");
                setSalaryHigh("0");
                break;
            default:
                break;
        }
        return mSalaryLow;
    }

    /**
     * A value set here lasts only while mResMoney is null or an unlisted code. Otherwise the next
     * call to either salary getter replaces it.
     */
    public void setSalaryLow(String mSalaryLow) {
        this.mSalaryLow = mSalaryLow;
    }

    /**
     * This has the same side effect as getSalaryLow: both bounds are rewritten from mResMoney
     * before mSalaryHigh is returned. Calling either getter therefore leaves the pair matching the
     * code. With "7", this returns "15000" and mSalaryLow becomes "10000". With "11", it returns
     * "100000". Unlisted codes return the stored value, and so does a null mResMoney.
     */
    public String getSalaryHigh() {
        // Mirrors the table in getSalaryLow line for line; edit both together.
        switch (mResMoney == null ? "" : mResMoney) {
            case "1":
                setSalaryLow("0");
                setSalaryHigh("1000");
                break;
            case "2":
                setSalaryLow("1000");
                setSalaryHigh("2000");
                break;
            case "3":
                setSalaryLow("2000");
                setSalaryHigh("3000");
                break;
            case "4":
                setSalaryLow("3000");
                setSalaryHigh("5000");
                break;
            case "5":
                setSalaryLow("5000");
                setSalaryHigh("7000");
                break;
            case "6":
                setSalaryLow("7000");
                setSalaryHigh("10000");
                break;
            case "7":
                setSalaryLow("10000");
                setSalaryHigh("15000");
                break;
            case "8":
                setSalaryLow("15000");
                setSalaryHigh("20000");
                break;
            case "9":
                setSalaryLow("20000");
                setSalaryHigh("30000");
                break;
            case "10":
                setSalaryLow("30000");
                setSalaryHigh("50000");
                break;
            case "11":
                setSalaryLow("50000");
                setSalaryHigh("100000");
                break;
            case "15":
                setSalaryLow("0");
                setSalaryHigh("0");
                break;
            default:
                break;
        }
        return mSalaryHigh;
    }

    /**
     * Like setSalaryLow, this value survives the next salary getter call only when mResMoney is
     * null or unlisted.
     */
    public void setSalaryHigh(String mSalaryHigh) {
        this.mSalaryHigh = mSalaryHigh;
    }

    public boolean isSalaryDiscuss() {
        return mSalaryDiscuss;
    }

    public void setSalaryDiscuss(boolean mSalaryDiscuss) {
        this.mSalaryDiscuss = mSalaryDiscuss;
    }

    public String getPtSalary() {
        return mPtSalary;
    }

    public void setPtSalary(String mPtSalary) {
        this.mPtSalary = mPtSalary;
    }

    public String getPtSalaryUnit() {
        return mPtSalaryUnit;
    }

    public void setPtSalaryUnit(String mPtSalaryUnit) {
        this.mPtSalaryUnit = mPtSalaryUnit;
    }

    public String getPtWorkTime() {
        return mPtWorkTime;
    }

    public void setPtWorkTime(String mPtWorkTime) {
        this.mPtWorkTime = mPtWorkTime;
    }

    public String getSalaryStr() {
        return mSalaryStr;
    }

    public void setSalaryStr(String mSalaryStr) {
        this.mSalaryStr = mSalaryStr;
    }

    /**
     * Returns mJobCategory when AppTextHelper.isEmpty reports it as non-empty. Otherwise it
     * collects the non-zero slots in the order 1, 2, 3 and joins them with commas. Slots 12, 0 and
     * 34 give "12,34", and three zeros give "". The joined string is not stored back into
     * mJobCategory, so every call rebuilds it.
     */
    public String getJobCategory() {
        if(!AppTextHelper.isEmpty(mJobCategory)){
            return mJobCategory;
        }
        List<String> strArray = new ArrayList<>();
        if (mJobCategory1 != 0) {
            strArray.add(String.valueOf(mJobCategory1));
        }
        if (mJobCategory2 != 0) {
            strArray.add(String.valueOf(mJobCategory2));
        }
        if (mJobCategory3 != 0) {
            strArray.add(String.valueOf(mJobCategory3));
        }
        String category = "";
        for (int i = 0; i < strArray.size(); i++) {
            // category is empty only before the first element, because String.valueOf of a
            // non-zero int is never empty. That puts a comma before every element after the first.
            if (!AppTextHelper.isEmpty(category)) {
                category += ",";
            }
            category += strArray.get(i);
        }
        return category;
    }

    public void setJobCategory(String mJobCategory) {
        this.mJobCategory = mJobCategory;
    }

    public String getJobCategoryStr() {
        return mJobCategoryStr;
    }

    public void setJobCategoryStr(String mJobCategoryStr) {
        this.mJobCategoryStr = mJobCategoryStr;
    }

    public int getJobCategory1() {
        return mJobCategory1;
    }

    public void setJobCategory1(int mJobCategory1) {
        this.mJobCategory1 = mJobCategory1;
    }

    public int getJobCategory2() {
        return mJobCategory2;
    }

    public void setJobCategory2(int mJobCategory2) {
        this.mJobCategory2 = mJobCategory2;
    }

    public int getJobCategory3() {
        return mJobCategory3;
    }

    public void setJobCategory3(int mJobCategory3) {
        this.mJobCategory3 = mJobCategory3;
    }

    public String getJobCategoryCn1() {
        return mJobCategoryCn1;
    }

    public void setJobCategoryCn1(String mJobCategoryCn1) {
        this.mJobCategoryCn1 = mJobCategoryCn1;
    }

    public String getJobCategoryCn2() {
        return mJobCategoryCn2;
    }

    public void setJobCategoryCn2(String mJobCategoryCn2) {
        this.mJobCategoryCn2 = mJobCategoryCn2;
    }

    public String getJobCategoryCn3() {
        return mJobCategoryCn3;
    }

    public void setJobCategoryCn3(String mJobCategoryCn3) {
        this.mJobCategoryCn3 = mJobCategoryCn3;
    }

    /**
     * Applies the same rule as getJobCategory to the work-city fields. A non-empty mWorkCity wins;
     * otherwise slots 5, 0 and 7 give "5,7", and all zeros give "".
     */
    public String getWorkCity() {
        if(!AppTextHelper.isEmpty(mWorkCity)){
            return mWorkCity;
        }
        List<String> strArray = new ArrayList<>();
        if (mWorkCity1 != 0) {
            strArray.add(String.valueOf(mWorkCity1));
        }
        if (mWorkCity2 != 0) {
            strArray.add(String.valueOf(mWorkCity2));
        }
        if (mWorkCity3 != 0) {
            strArray.add(String.valueOf(mWorkCity3));
        }
        String category = "";
        for (int i = 0; i < strArray.size(); i++) {
            if (!AppTextHelper.isEmpty(category)) {
                category += ",";
            }
            category += strArray.get(i);
        }
        return category;
    }

    public void setWorkCity(String mWorkCity) {
        this.mWorkCity = mWorkCity;
    }

    public int getWorkCity1() {
        return mWorkCity1;
    }

    public void setWorkCity1(int mWorkCity1) {
        this.mWorkCity1 = mWorkCity1;
    }

    public int getWorkCity2() {
        return mWorkCity2;
    }

    public void setWorkCity2(int mWorkCity2) {
        this.mWorkCity2 = mWorkCity2;
    }

    public int getWorkCity3() {
        return mWorkCity3;
    }

    public void setWorkCity3(int mWorkCity3) {
        this.mWorkCity3 = mWorkCity3;
    }

    public String getWorkCityCn1() {
        return mWorkCityCn1;
    }

    public void setWorkCityCn1(String mWorkCityCn1) {
        this.mWorkCityCn1 = mWorkCityCn1;
    }

    public String getWorkCityCn2() {
        return mWorkCityCn2;
    }

    public void setWorkCityCn2(String mWorkCityCn2) {
        this.mWorkCityCn2 = mWorkCityCn2;
    }

    public String getWorkCityCn3() {
        return mWorkCityCn3;
    }

    public void setWorkCityCn3(String mWorkCityCn3) {
        this.mWorkCityCn3 = mWorkCityCn3;
    }

    public String getResAbility() {
        return mResAbility;
    }

    public void setResAbility(String mResAbility) {
        this.mResAbility = mResAbility;
    }

    /**
     * Turns null into "", unlike getResAbility and getSelfIntro, which return their fields
     * unguarded.
     */
    public String getJobWant() {
        return mJobWant == null ? "" : mJobWant;
    }

    public void setJobWant(String mJobWant) {
        this.mJobWant = mJobWant;
    }

    public String getSelfIntro() {
        return mSelfIntro;
    }

    public void setSelfIntro(String mSelfIntro) {
        this.mSelfIntro = mSelfIntro;
    }


    public boolean isShowSocialInResume() {
        return mShowSocialInResume;
    }

    public void setShowSocialInResume(boolean mShowSocialInResume) {
        this.mShowSocialInResume = mShowSocialInResume;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<EducationListBean> getEducationList() {
        return mEducationList;
    }

    public void setEducationList(List<EducationListBean> mEducationList) {
        this.mEducationList = mEducationList;
    }

    public List<ExperienceListBean> getExperienceList() {
        return mExperienceList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this resume.
     */
    public void setExperienceList(List<ExperienceListBean> mExperienceList) {
        this.mExperienceList = mExperienceList;
    }

    /**
     * Paired with setProjectListBeanList; the two accessors carry different names for the same
     * field.
     */
    public List<ProjectListBean> getProjectList() {
        return mProjectListBeanList;
    }

    public void setProjectListBeanList(List<ProjectListBean> mProjectListBeanList) {
        this.mProjectListBeanList = mProjectListBeanList;
    }

    public String getResHousehold() {
        return mResHousehold == null ? "" : mResHousehold;
    }

    public String getResHouseholdStr() {
        return mResHouseholdStr;
    }

    public void setResHousehold(String mResHousehold) {
        this.mResHousehold = mResHousehold;
    }

    public void setResHouseholdStr(String mResHouseholdStr) {
        this.mResHouseholdStr = mResHouseholdStr;
    }

    public String getJwType() {
        return mJwType == null ? "" : mJwType;
    }

    public void setJwType(String mJwType) {
        this.mJwType = mJwType;
    }

    public String getJwTypeStr() {
        return mJwTypeStr;
    }

    public void setJwTypeStr(String mJwTypeStr) {
        this.mJwTypeStr = mJwTypeStr;
    }

    public String getContactQq() {
        return mContactQq == null ? "" : mContactQq;
    }

    public void setContactQq(String mContactQq) {
        this.mContactQq = mContactQq;
    }

    public String getContactHomePage() {
        return mContactHomePage == null ? "" : mContactHomePage;
    }

    public void setContactHomePage(String mContactHomePage) {
        this.mContactHomePage = mContactHomePage;
    }

    public String getContactPhone() {
        return mContactPhone == null ? "" : mContactPhone;
    }

    public void setContactPhone(String mContactPhone) {
        this.mContactPhone = mContactPhone;
    }

    public String getResMoneyStr() {
        return mResMoneyStr;
    }

    public void setResMoneyStr(String mResMoneyStr) {
        this.mResMoneyStr = mResMoneyStr;
    }

    /**
     * Returns the live list, so additions made by a caller change this resume's tags.
     */
    public ArrayList<String> getGoldTagList() {
        return mGoldTagList;
    }

    public void setGoldTagList(ArrayList<String> mGoldTagList) {
        this.mGoldTagList = mGoldTagList;
    }

    public String getSalaryCode() {
        return mSalaryCode;
    }

    public void setSalaryCode(String mSalaryCode) {
        this.mSalaryCode = mSalaryCode;
    }

    public ResumeCompeleteInfoBean getResumeCompeleteInfo() {
        return mResumeCompeleteInfo;
    }

    public void setResumeCompeleteInfo(ResumeCompeleteInfoBean mResumeCompeleteInfo) {
        this.mResumeCompeleteInfo = mResumeCompeleteInfo;
    }

    public List<TrainItem> getTrainList() {
        return mTrainList;
    }

    public void setTrainList(List<TrainItem> mTrainList) {
        this.mTrainList = mTrainList;
    }

    public String getOverOtherJw() {
        return mOverOtherJw;
    }

    public void setOverOtherJw(String mOverOtherJw) {
        this.mOverOtherJw = mOverOtherJw;
    }

    public void setJobPtCategory(String mJobPtCategory) {
        this.mJobPtCategory = mJobPtCategory;
    }

    public void setJobPtCategoryStr(String mJobPtCategoryStr) {
        this.mJobPtCategoryStr = mJobPtCategoryStr;
    }

    /**
     * Non-null unless a JSON null or setJwEdu(null) replaced the initial empty bean.
     */
    public JwEduBean getJwEdu() {
        return mJwEdu;
    }

    public void setJwEdu(JwEduBean mJwEdu) {
        this.mJwEdu = mJwEdu;
    }

    /**
     * Non-null unless a JSON null or setJwWork(null) replaced the initial empty bean.
     */
    public JwWorkBean getJwWork() {
        return mJwWork;
    }

    public void setJwWork(JwWorkBean mJwWork) {
        this.mJwWork = mJwWork;
    }
}
