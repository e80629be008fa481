/*
 * Holds one person's registration and resume record in the shape Gson reads and writes as JSON.
 * Each field's @SerializedName value is the key written on output, and any alternate names are
 * extra keys accepted on input, so one class can read payloads that name the same value
 * differently. Coded values usually sit beside a display string, as mResMarry does beside
 * mResMarryStr. Static nested beans hold the education, experience, project and training rows,
 * single education and work entries, and per-section completion flags. Most getters return the
 * stored field, some replace null with a fixed fallback, and getSalaryLow and getSalaryHigh first
 * rewrite both salary bounds from the mResMoney code.
 */
package bczp.activity.ui.login.data;

import android.text.TextUtils;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so a field initializer is
 * the value seen when its key is absent from the JSON. An explicit JSON null overwrites a
 * reference field with null. For an int or boolean field, Gson skips the null, so the field stays
 * at 0 or false in both cases.
 */
public class RegisterInfo extends BaseBean {
    /**
     * Record identifier read from ResSn. The nested education, experience and project rows each
     * carry a separate mResSn of their own, and nothing here copies this value into them.
     */
    @SerializedName("ResSn")
    private String mResSn = "";
    @SerializedName("Title")
    private String mTitle = "";
    @SerializedName("ShowMgtSnStr")
    private String mShowMgtSnStr = "";
    @SerializedName("ShowResumeMsg")
    private String mShowResumeMsg = "";
    @SerializedName("TotalMarkStr")
    private String mTotalMarkStr = "";
    @SerializedName("MarkTipStr")
    private String mMarkTipStr = "";
    /**
     * Accepts either Name or JwName on input and always writes Name. If a payload holds both keys,
     * Gson keeps the value it reads last.
     */
    @SerializedName(value = "Name" , alternate = "JwName")
    private String mName = "";
    /**
     * Starts as "1" rather than "", which matches the fallback in getSex. So an absent Sex key and
     * a JSON null both read back as "1".
     */
    @SerializedName("Sex")
    private String mSex = "1";
    @SerializedName("SexStr")
    private String mSexStr = "";
    @SerializedName("Height")
    private String mHeight = "";
    /**
     * Starts as "" while getResMarry maps null to "0". An absent ResMarry or Marry key therefore
     * reads back as "", but an explicit null reads back as "0".
     */
    @SerializedName(value = "ResMarry", alternate = "Marry")
    private String mResMarry = "";
    @SerializedName("ResMarryStr")
    private String mResMarryStr = "";
    @SerializedName("LivinCity")
    private String mLivinCity = "";
    /**
     * The display strings for living city, household, work experience and action each accept a
     * second key ending in Cn. Output always uses the Str name.
     */
    @SerializedName(value = "LivinCityStr", alternate = "LivinCityCn")
    private String mLivinCityStr = "";
    /**
     * The code accepts HuJi as well as ResHousehold. It pairs with mResHouseholdStr below, which
     * also has two accepted keys.
     */
    @SerializedName(value = "ResHousehold", alternate = "HuJi")
    private String mResHousehold = "";
    @SerializedName(value = "ResHouseholdStr", alternate = "HuJiCn")
    private String mResHouseholdStr = "";
    @SerializedName("WorkExpr")
    private String mWorkExpr = "";
    @SerializedName(value = "WorkExprStr", alternate = "WorkExprCn")
    private String mWorkExprStr = "";
    @SerializedName("JwAction")
    private String mJwAction = "";
    @SerializedName(value = "JwActionStr", alternate = "JwActionCn")
    private String mJwActionStr = "";
    @SerializedName("ResCompAbility")
    private String mResCompAbility = "";
    @SerializedName("ResCompAbilityStr")
    private String mResCompAbilityStr = "";
    @SerializedName("ResEnglish")
    private String mResEnglish = "";
    @SerializedName("Certificate")
    private String mCertificate = "";
    @SerializedName("CertificateStr")
    private String mCertificateStr = "";
    @SerializedName("CerNumber")
    private String mCerNumber = "";
    @SerializedName("JwType")
    private String mJwType = "";
    @SerializedName("JwTypeStr")
    private String mJwTypeStr = "";
    @SerializedName("Mobile")
    private String mMobile = "";
    @SerializedName("Email")
    private String mEmail = "";
    /**
     * Accepts Address or ContactAddress. getAddress returns "" when this is null.
     */
    @SerializedName(value = "Address", alternate = "ContactAddress")
    private String mAddress = "";
    @SerializedName("JobKind")
    private String mJobKind = "";
    /**
     * Salary code string that getSalaryLow and getSalaryHigh switch on. Only "1" through "11" and
     * "15" change the bounds; any other value, including "", leaves mSalaryLow and mSalaryHigh as
     * stored.
     */
    @SerializedName("ResMoney")
    private String mResMoney = "";
    /**
     * Display text for the salary; ShowSalary is also accepted as input. Neither salary getter
     * reads or writes it.
     */
    @SerializedName(value = "ResMoneyStr", alternate = "ShowSalary")
    private String mResMoneyStr = "";
    @SerializedName(value = "SalaryCode")
    private String mSalaryCode = "";
    /**
     * Lower bound stored from the SalaryLow key or setSalaryLow. It is overwritten by every
     * getSalaryLow or getSalaryHigh call while mResMoney holds a listed code.
     */
    @SerializedName("SalaryLow")
    private String mSalaryLow = "";
    /**
     * Upper bound, filled and overwritten on the same terms as mSalaryLow.
     */
    @SerializedName("SalaryHigh")
    private String mSalaryHigh = "";
    /**
     * Part-time salary, unit and work time are independent strings. The salary switch never
     * touches them.
     */
    @SerializedName("PtSalary")
    private String mPtSalary = "";
    @SerializedName("PtSalaryUnit")
    private String mPtSalaryUnit = "";
    @SerializedName("PtWorkTime")
    private String mPtWorkTime = "";
    @SerializedName("SalaryStr")
    private String mSalaryStr = "";
    @SerializedName("JobCategory")
    private String mJobCategory = "";
    @SerializedName(value = "JobCategoryStr", alternate = "JobCategoryCn")
    private String mJobCategoryStr = "";
    /**
     * Three numeric job-category codes. Each is 0 when its key is absent or null, so 0 cannot tell
     * a missing value from an explicit zero.
     */
    @SerializedName("JobCategory1")
    private int mJobCategory1;
    @SerializedName("JobCategory2")
    private int mJobCategory2;
    @SerializedName("JobCategory3")
    private int mJobCategory3;
    /**
     * The three Cn strings have no initializer, so they stay null when absent, and their getters
     * return them without a fallback.
     */
    @SerializedName("JobCategoryCn1")
    private String mJobCategoryCn1;
    @SerializedName("JobCategoryCn2")
    private String mJobCategoryCn2;
    @SerializedName("JobCategoryCn3")
    private String mJobCategoryCn3;
    /**
     * Same layout as the job categories: one combined string with an initializer, three int codes
     * that default to 0, and three Cn strings that may be null.
     */
    @SerializedName("WorkCity")
    private String mWorkCity = "";
    @SerializedName("WorkCity1")
    private int mWorkCity1;
    @SerializedName("WorkCity2")
    private int mWorkCity2;
    @SerializedName("WorkCity3")
    private int mWorkCity3;
    @SerializedName("WorkCityCn1")
    private String mWorkCityCn1;
    @SerializedName("WorkCityCn2")
    private String mWorkCityCn2;
    @SerializedName("WorkCityCn3")
    private String mWorkCityCn3;

    @SerializedName("JobPtCategory")
    private String mJobPtCategory = "";
    @SerializedName("JobPtCategoryStr")
    private String mJobPtCategoryStr = "";
    /**
     * The homepage, phone and QQ fields have no initializer and may be null. Their getters return
     * "" in that case.
     */
    @SerializedName("ContactHomePage")
    private String mContactHomePage;
    @SerializedName("ContactPhone")
    private String mContactPhone;
    @SerializedName("ContactQq")
    private String    mContactQq;
    /**
     * Accepts EmployeeAvatarPath or ResPic on input. mEmployeeAvatarPath2 below is a separate
     * field that this mapping never fills.
     */
    @SerializedName(value = "EmployeeAvatarPath", alternate = "ResPic")
    private String mEmployeeAvatarPath = "";
    /**
     * The field name lacks the m prefix the other fields use. The JSON key still comes from the
     * annotation, and getWeiXin returns it with no null fallback.
     */
    @SerializedName("WeiXin")
    private String    WeiXin          = "";
    @SerializedName("Town")
    private String mTown           = "";
    /**
     * Town display text is read from TownStr or TownCn and written as TownStr.
     */
    @SerializedName(value = "TownStr" , alternate = "TownCn")
    private String mTownCn         = "";
    @SerializedName("LeaveMessage")
    private String    mLeaveMessage   = "";
    /**
     * Starts as "0", but getEducation has no null fallback, so a JSON null for Education comes
     * back as null.
     */
    @SerializedName("Education")
    private String mEducation           = "0";
    /**
     * Three alternate keys are accepted here. Whichever of the four names appears last in the
     * payload decides the value.
     */
    @SerializedName(value = "EducationStr", alternate = {"EducationCn", "ResLearnStr"})
    private String mEducationStr        = "";
    /**
     * Industry code and name each accept a second key on input, ResIndustry and ResIndustryCn, and
     * write the first name on output.
     */
    @SerializedName(value = "ResIndustryCode", alternate = "ResIndustry")
    private String mResIndustryCode     = "";
    @SerializedName(value = "ResIndustryName", alternate = "ResIndustryCn")
    private String mResIndustryName     = "";
    private String mEmployeeAvatarPath2 = "";
    /**
     * Public and unannotated, so callers can bypass getFirstWorkTime. Its JSON name depends on the
     * field-naming policy in the same way as mEmployeeAvatarPath2.
     */
    public String                           FirstWorkTime;
    @SerializedName("ResAbility")
    private String                          mResAbility        = "";
    /**
     * The list fields have no initializer, so they are null when their key is absent. Their
     * getters return the held reference, so callers must null-check, and any change made through
     * the returned list changes this record.
     */
    @SerializedName("EducationList")
    private List<EducationListBean>         mEducationList;
    @SerializedName("ExperienceList")
    private List<ExperienceListBean>        mExperienceList;
    @SerializedName("ProjectExperList")
    private List<ProjectListBean>           mProjectListBeanList;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList for it, and setGoldTagList accepts only
     * that type.
     */
    @SerializedName("GoldTagList")
    private ArrayList<String>               mGoldTagList;
    @SerializedName("Age")
    private int                             mAge;
    @SerializedName("AgeStr")
    private String                          mAgeStr;
    /**
     * These boolean flags read false both when their key is absent and when it is null.
     */
    @SerializedName("HasResOnTop")
    private boolean                         mHasResOnTop;
    @SerializedName("IsBasisComplete")
    private boolean                         mIsBasisComplete;
    @SerializedName("IsComplete")
    private boolean                         mIsComplete;
    @SerializedName("IsContactComplete")
    private boolean                         mIsContactComplete;
    @SerializedName("IsHidden")
    private boolean                         mIsHidden;
    @SerializedName("IsMobileChecked")
    private boolean                         mIsMobileChecked;
    /**
     * Pre-built so getJwEdu returns a usable object even when JwEdu is missing. A JSON null for
     * JwEdu, or setJwEdu(null), replaces it with null.
     */
    @SerializedName("JwEdu")
    private JwEduBean                       mJwEdu             = new JwEduBean();
    @SerializedName("JwInfoMark")
    private int                             mJwInfoMark;
    @SerializedName("JwLoginMark")
    private int                             mJwLoginMark;
    @SerializedName("Birthday")
    private String                          mBirthday;
    @SerializedName("BirthdayStr")
    private String                          mBirthdayStr;
    /**
     * Pre-built for the same reason as mJwEdu. A JSON null for JwWork likewise leaves it null.
     */
    @SerializedName("JwWork")
    private JwWorkBean                      mJwWork            = new JwWorkBean();
    @SerializedName("ResumeMark")
    private int                             mResumeMark;
    @SerializedName("SalaryDiscuss")
    private boolean                         mSalaryDiscuss;
    @SerializedName("SelfIntro")
    private String                          mSelfIntro         = "";
    @SerializedName("ShowMgtSn")
    private int                             mShowMgtSn;
    @SerializedName("ShowSocialInResume")
    private boolean                         mShowSocialInResume;
    @SerializedName("TotalMark")
    private int                             mTotalMark;
    @SerializedName("JobWant")
    private String                          mJobWant = "";
    /**
     * No initializer, so getResumeCompeleteInfo returns null when the payload has no
     * ResumeCompeleteInfo object.
     */
    @SerializedName("ResumeCompeleteInfo")
    private ResumeCompeleteInfoBean ResumeCompeleteInfo;
    /**
     * Null when TrainList is absent. Each element is a TrainItem, whose display date falls back to
     * its start and end dates.
     */
    @SerializedName("TrainList")
    private List<TrainItem> mTrainList;

    public String getLeaveMessage() {
        return mLeaveMessage;
    }

    public void setLeaveMessage(String mLeaveMessage) {
        this.mLeaveMessage = mLeaveMessage;
    }

    /**
     * Returns the list read from the Config key. It is null when that key is absent, because the
     * field has no initializer.
     */
    public ArrayList<AppRegisterConfig> getAppRegisterConfigArrayList() {
        return mAppRegisterConfigArrayList;
    }

    public void setAppRegisterConfigArrayList(ArrayList<AppRegisterConfig> mAppRegisterConfigArrayList) {
        this.mAppRegisterConfigArrayList = mAppRegisterConfigArrayList;
    }

    /**
     * Declared after its accessors; Java allows this, and the position has no effect on how Gson
     * maps it.
     */
    @SerializedName("Config")
    private ArrayList<AppRegisterConfig>    mAppRegisterConfigArrayList;
    /**
     * Plain string with no initializer and no fallback in getOverOtherJw, so it can be null.
     */
    @SerializedName("OverOtherJw")
    private String                          mOverOtherJw;

    /**
     * The town code and its display text are set independently. Nothing keeps the two consistent.
     */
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

    /**
     * No null fallback, so a JSON null for WeiXin is returned as null.
     */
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

    /**
     * Returns the same public field that callers can also assign directly.
     */
    public String getFirstWorkTime() {
        return FirstWorkTime;
    }

    public void setFirstWorkTime(String firstWorkTime) {
        FirstWorkTime = firstWorkTime;
    }

    /**
     * Returns the display string for the work cities. It is not built from mWorkCity or the Cn
     * fields.
     */
    public String getWorkCityStr() {
        return mWorkCityStr;
    }

    public void setWorkCityStr(String mWorkCityStr) {
        this.mWorkCityStr = mWorkCityStr;
    }

    /**
     * May return null after a JSON null, even though the field starts as "0".
     */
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

    /**
     * Accepts WorkCityStr or WorkCityCn. Its accessors above refer to it even though it is
     * declared here.
     */
    @SerializedName(value = "WorkCityStr", alternate = "WorkCityCn")
    private String                          mWorkCityStr       = "";
    /**
     * Returns whatever EmployeeAvatarPath or ResPic supplied, or "" when neither key was present.
     */
    public String getEmployeeAvatarPath() {
        return mEmployeeAvatarPath;
    }

    public void setEmployeeAvatarPath(String mEmployeeAvatarPath) {
        this.mEmployeeAvatarPath = mEmployeeAvatarPath;
    }

    /**
     * Only setEmployeeAvatarPath2 fills this field; it keeps "" until that setter runs.
     */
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

    /**
     * One element of the EducationList array. Its Certificate field is typed Object, unlike the
     * String certificate on the outer record.
     */
    public static class EducationListBean extends BaseBean {

        @SerializedName("Id")
        private String mId                  = "";
        @SerializedName("JwSn")
        private int    mJwSn;
        @SerializedName("GraduationDate")
        private String mGraduationDate      = "";
        @SerializedName("GraduationDateStr")
        private String mGraduationDateStr   = "";
        @SerializedName("School")
        private String mSchool              = "";
        @SerializedName("Specialty")
        private String mSpecialty           = "";
        @SerializedName("EducationalId")
        private String mEducationalId       = "";
        @SerializedName("Educational")
        private String mEducational         = "";
        /**
         * Typed Object, so Gson's default object handling stores a String, Double, Boolean, List
         * or Map according to the JSON value. Callers must check the runtime type before using it.
         */
        @SerializedName("Certificate")
        private Object mCertificate;
        /**
         * Unannotated, so its JSON name follows the field-naming policy, as with the outer
         * mEmployeeAvatarPath2.
         */
        private String mResSn               = "";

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
     * One element of the ExperienceList array. It holds plain HireDate beside Res-prefixed date
     * keys and their Str forms, each read from its own key with no conversion between them.
     */
    public static class ExperienceListBean extends BaseBean {

        @SerializedName("Id")
        private String mId                   = "";
        @SerializedName("ResSn")
        private String mResSn                = "";
        @SerializedName("JwSn")
        private int    mJwSn;
        @SerializedName("HireDate")
        private String mHireDate                   = "";
        /**
         * Typed Object like the education certificate, so its runtime type depends on the JSON
         * value, and it is null when absent.
         */
        @SerializedName("DepartureDate")
        private Object mDepartureDate;
        @SerializedName("Company")
        private String mCompany                     = "";
        @SerializedName("Job")
        private String mJob                         = "";
        @SerializedName("Content")
        private String mContent                     = "";
        @SerializedName("Cause")
        private String mCause                  = "";
        @SerializedName("ResHireDate")
        private String mResHireDate            = "";
        @SerializedName("ResDepartureDate")
        private String mResDepartureDate       = "";
        @SerializedName("ResHireDateStr")
        private String mResHireDateStr         = "";
        @SerializedName("ResDepartureDateStr")
        private String mResDepartureDateStr    = "";
        /**
         * Experience-length text comes straight from ExprTimeStr. It is not computed from the hire
         * and departure dates.
         */
        @SerializedName("ExprTimeStr")
        private String mExprTimeStr            = "";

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
     * One element of the array read from the ProjectExperList key. getProjectList on the outer
     * record returns this list.
     */
    public static class ProjectListBean extends BaseBean {

        @SerializedName("Id")
        private String mId              = "";
        /**
         * Unlike the other strings in this class, it has no initializer, so getResSn returns null
         * when ResSn is absent.
         */
        @SerializedName("ResSn")
        private String mResSn;
        @SerializedName("ProjectName")
        private String mProjectName     = "";
        @SerializedName("ProjectIntro")
        private String mProjectIntro    = "";
        @SerializedName("Position")
        private String mPosition        = "";
        @SerializedName("BeginDate")
        private String mBeginDate       = "";
        @SerializedName("EndDate")
        private String mEndDate         = "";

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
     * Single education entry read from the JwEdu object. Its academic-structure fields are
     * declared at the end of the class.
     */
    public static class JwEduBean extends BaseBean {

        @SerializedName("SchoolExpr")
        private String mSchoolExpr = "";
        @SerializedName("Id")
        private String mId         = "";
        @SerializedName("SchoolName")
        private String mSchoolName = "";
        @SerializedName("Edu")
        private String mEdu        = "";
        @SerializedName("EduName")
        private String mEduName    = "";
        @SerializedName("GraduationDate")
        private String mGraduationDate = "";
        @SerializedName("Major")
        private String mMajor      = "";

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

        /**
         * Returns the field AcademicStructure, which starts as "" and has no null fallback.
         */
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

        /**
         * The field name lacks the m prefix, but the annotation still fixes the key as
         * AcademicStructure.
         */
        @SerializedName("AcademicStructure")
        private String AcademicStructure = "";
        /**
         * Starts as "0" rather than "", so an absent AcademicStructureId reads back as "0".
         */
        @SerializedName("AcademicStructureId")
        private String mAcademicStructureId = "0";
    }

    /**
     * Single work entry read from the JwWork object. It uses QuitDate and Reason where
     * ExperienceListBean rows use DepartureDate and Cause.
     */
    public static class JwWorkBean extends BaseBean {

        @SerializedName("Id")
        private String mId = "";
        @SerializedName("Company")
        private String mCompany = "";
        @SerializedName("Position")
        private String mPosition = "";
        @SerializedName("HireDate")
        private String mHireDate = "";
        @SerializedName("QuitDate")
        private String mQuitDate = "";
        @SerializedName("Reason")
        private String mReason = "";
        @SerializedName("WorkContent")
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
     * Returns the code from ResIndustryCode or ResIndustry. It is independent of
     * getResIndustryName, which reads its own key.
     */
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

    /**
     * The setter's name drops the Is prefix of the field. It pairs with isMobileChecked, which
     * reads the same mIsMobileChecked.
     */
    public void setMobileChecked(boolean mIsMobileChecked) {
        this.mIsMobileChecked = mIsMobileChecked;
    }

    public boolean isMobileChecked() {
        return mIsMobileChecked;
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

    /**
     * Pairs with isHidden. Both touch mIsHidden, even though their names differ in the Is part.
     */
    public void setIsHidden(boolean mIsHidden) {
        this.mIsHidden = mIsHidden;
    }

    /**
     * Returns the int read from ShowMgtSn. Neither it nor mShowMgtSnStr has a setter here, so both
     * change only through deserialization.
     */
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

    /**
     * The doubled "Is" comes from the field name. The same pattern appears in isIsBasisComplete
     * and isIsContactComplete.
     */
    public boolean isIsComplete() {
        return mIsComplete;
    }

    public void setIsComplete(boolean mIsComplete) {
        this.mIsComplete = mIsComplete;
    }

    /**
     * The login, info, resume and total marks are plain ints that are each 0 when their key is
     * absent. No method here combines or checks them.
     */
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

    /**
     * Text form of the total mark, stored separately. It is not formatted from mTotalMark.
     */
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
     * Maps null to "", so setName(null) reads back as "". Callers can then use the result without
     * a null check.
     */
    public String getName() {
        return mName == null ? "" : mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Uses the same "1" as the field's initial value, so setSex(null) followed by getSex returns
     * "1".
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

    /**
     * No fallback: mBirthday has no initializer, so this returns null when Birthday is absent.
     * getBirthdayStr does substitute "".
     */
    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String mBirthday) {
        this.mBirthday = mBirthday;
    }

    public String getBirthdayStr() {
        return mBirthdayStr == null ? "" : mBirthdayStr;
    }

    public void setBirthdayStr(String mBirthdayStr) {
        this.mBirthdayStr = mBirthdayStr;
    }

    /**
     * The getters from here through getCerNumber, except the Str ones, return "" for null. The Str
     * display values keep any null.
     */
    public String getHeight() {
        return mHeight == null ? "" : mHeight;
    }

    public void setHeight(String mHeight) {
        this.mHeight = mHeight;
    }

    /**
     * Returns "0" for null but "" when the key was absent. For example, a payload with "Marry":
     * null gives "0", while one with no Marry or ResMarry key gives "".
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

    /**
     * Returns "" for null. getCertificateStr below has no such fallback.
     */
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

    /**
     * No null fallback, unlike most other coded fields, so callers may receive null.
     */
    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String mJobKind) {
        this.mJobKind = mJobKind;
    }

    /**
     * Returns the raw code, which may be null. The two salary getters guard against null
     * themselves before switching on it.
     */
    public String getResMoney() {
        return mResMoney;
    }

    public void setResMoney(String mResMoney) {
        this.mResMoney = mResMoney;
    }

    /**
     * Derives both bounds from mResMoney and then returns the lower one, so the call also changes
     * mSalaryHigh. Example: mResMoney "6" sets low "7000" and high "10000" and returns "7000".
     * With "12" or "" no case matches, and the method returns whatever mSalaryLow already held.
     */
    public String getSalaryLow() {
        // A null mResMoney is treated as "" here, because a switch on a null String throws
        // NullPointerException. The field starts as "", but a JSON null for ResMoney replaces that
        // default, and so does setResMoney(null).
        switch (mResMoney == null ? "" : mResMoney) {
            case "1"://1000以下
                setSalaryLow("0");
                setSalaryHigh("1000");
                break;
            case "2"://1000-2000
                setSalaryLow("1000");
                setSalaryHigh("2000");
                break;
            case "3"://2000-3000
                setSalaryLow("2000");
                setSalaryHigh("3000");
                break;
            case "4"://3000-5000
                setSalaryLow("3000");
                setSalaryHigh("5000");
                break;
            case "5"://5000-7000
                setSalaryLow("5000");
                setSalaryHigh("7000");
                break;
            case "6"://7000-10000
                setSalaryLow("7000");
                setSalaryHigh("10000");
                break;
            case "7"://10000-15000
                setSalaryLow("10000");
                setSalaryHigh("15000");
                break;
            case "8"://15000-20000
                setSalaryLow("15000");
                setSalaryHigh("20000");
                break;
            case "9"://20000-30000
                setSalaryLow("20000");
                setSalaryHigh("30000");
                break;
            case "10"://30000-50000
                setSalaryLow("30000");
                setSalaryHigh("50000");
                break;
            case "11"://50000-100000
                setSalaryLow("50000");
                setSalaryHigh("100000");
                break;
            // Code "15" stores "0" for both bounds. The switch has no default branch, so an
            // unlisted code changes neither field.
            case "15":
                setSalaryLow("0");
                setSalaryHigh("0");
                break;
        }
        // Read after the switch, so a value set through setSalaryLow survives only while mResMoney
        // matches none of the cases.
        return mSalaryLow;
    }

    /**
     * Called by both salary getters as well as by outside code. A value set here is replaced on
     * the next salary getter call whenever mResMoney holds a listed code.
     */
    public void setSalaryLow(String mSalaryLow) {
        this.mSalaryLow = mSalaryLow;
    }

    /**
     * Runs the same table as getSalaryLow and then returns the upper bound. For example, "9"
     * stores low "20000" and high "30000" and returns "30000". Any edit to one table must be
     * repeated in the other, because whichever getter runs last decides both stored bounds.
     */
    public String getSalaryHigh() {
        // As in getSalaryLow, a null mResMoney is treated as "" at this switch, so it does not
        // throw NullPointerException.
        switch (mResMoney == null ? "" : mResMoney) {
            case "1"://1000以下
                setSalaryLow("0");
                setSalaryHigh("1000");
                break;
            case "2"://1000-2000
                setSalaryLow("1000");
                setSalaryHigh("2000");
                break;
            case "3"://2000-3000
                setSalaryLow("2000");
                setSalaryHigh("3000");
                break;
            case "4"://3000-5000
                setSalaryLow("3000");
                setSalaryHigh("5000");
                break;
            case "5"://5000-7000
                setSalaryLow("5000");
                setSalaryHigh("7000");
                break;
            case "6"://7000-10000
                setSalaryLow("7000");
                setSalaryHigh("10000");
                break;
            case "7"://10000-15000
                setSalaryLow("10000");
                setSalaryHigh("15000");
                break;
            case "8"://15000-20000
                setSalaryLow("15000");
                setSalaryHigh("20000");
                break;
            case "9"://20000-30000
                setSalaryLow("20000");
                setSalaryHigh("30000");
                break;
            case "10"://30000-50000
                setSalaryLow("30000");
                setSalaryHigh("50000");
                break;
            case "11"://50000-100000
                setSalaryLow("50000");
                setSalaryHigh("100000");
                break;
            // Same zero pair as in getSalaryLow, so both getters agree on the result for "15".
            case "15":
                setSalaryLow("0");
                setSalaryHigh("0");
                break;
        }
        // As in getSalaryLow, an unmatched code returns the previously stored upper bound
        // unchanged.
        return mSalaryHigh;
    }

    public void setSalaryHigh(String mSalaryHigh) {
        this.mSalaryHigh = mSalaryHigh;
    }

    /**
     * Read only from the SalaryDiscuss key. Neither salary getter consults it, so the bounds are
     * still derived while it is true.
     */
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

    /**
     * Stored as received from SalaryStr. It is not rebuilt from the low and high bounds.
     */
    public String getSalaryStr() {
        return mSalaryStr;
    }

    public void setSalaryStr(String mSalaryStr) {
        this.mSalaryStr = mSalaryStr;
    }

    public String getJobCategory() {
        return mJobCategory;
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
     * Returns "" for null, while getWorkCityCn1 to getWorkCityCn3 return their fields unchanged
     * and may give null.
     */
    public String getWorkCity() {
        return mWorkCity == null ? "" : mWorkCity;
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
     * Maps null to "". getSelfIntro below has no fallback, so it can still return null after a
     * JSON null.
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
     * Returns the held list without copying it, so it is null when EducationList was absent.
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

    public void setExperienceList(List<ExperienceListBean> mExperienceList) {
        this.mExperienceList = mExperienceList;
    }

    /**
     * Returns the list read from ProjectExperList. Its setter is named setProjectListBeanList.
     */
    public List<ProjectListBean> getProjectList() {
        return mProjectListBeanList;
    }

    public void setProjectListBeanList(List<ProjectListBean> mProjectListBeanList) {
        this.mProjectListBeanList = mProjectListBeanList;
    }

    /**
     * Returns "" for null, while the matching display getter getResHouseholdStr keeps a null.
     */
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

    /**
     * These three contact getters return "" for null, which covers their missing initializers.
     */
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
     * Returns the held ArrayList itself, so adding tags through it changes this record.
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

    /**
     * May return null, since the field has no initializer; check it before reading its section
     * flags.
     */
    public ResumeCompeleteInfoBean getResumeCompeleteInfo() {
        return ResumeCompeleteInfo;
    }

    public void setResumeCompeleteInfo(ResumeCompeleteInfoBean resumeCompeleteInfo) {
        ResumeCompeleteInfo = resumeCompeleteInfo;
    }

    public List<TrainItem> getTrainList(){
        return mTrainList;
    }
    public void setTrainList(List<TrainItem> trainList) {
        mTrainList = trainList;
    }

    /**
     * Per-section completion flags read from the ResumeCompeleteInfo object. Each flag is false
     * when its key is missing or null.
     */
    public static class ResumeCompeleteInfoBean  extends  BaseBean{
        @SerializedName("BaseInfo")
        private boolean BaseInfo;
        @SerializedName("Contact")
        private boolean Contact;
        @SerializedName("JobInfo")
        private boolean JobInfo;
        @SerializedName("Development")
        private boolean Development;
        @SerializedName("Education")
        private boolean Education;
        @SerializedName("WorkExper")
        private boolean WorkExper;
        @SerializedName("Ability")
        private boolean Ability;
        @SerializedName("SelfEvaluation")
        private boolean SelfEvaluation;

        public boolean isBaseInfo() {
            return BaseInfo;
        }

        public void setBaseInfo(boolean baseInfo) {
            BaseInfo = baseInfo;
        }

        public boolean isContact() {
            return Contact;
        }

        public void setContact(boolean contact) {
            Contact = contact;
        }

        public boolean isJobInfo() {
            return JobInfo;
        }

        public void setJobInfo(boolean jobInfo) {
            JobInfo = jobInfo;
        }

        public boolean isDevelopment() {
            return Development;
        }

        public void setDevelopment(boolean development) {
            Development = development;
        }

        public boolean isEducation() {
            return Education;
        }

        public void setEducation(boolean education) {
            Education = education;
        }

        public boolean isWorkExper() {
            return WorkExper;
        }

        public void setWorkExper(boolean workExper) {
            WorkExper = workExper;
        }

        public boolean isAbility() {
            return Ability;
        }

        public void setAbility(boolean ability) {
            Ability = ability;
        }

        public boolean isSelfEvaluation() {
            return SelfEvaluation;
        }

        public void setSelfEvaluation(boolean selfEvaluation) {
            SelfEvaluation = selfEvaluation;
        }
    }

    /**
     * One element of TrainList. None of its fields has an initializer, so every getter except
     * getShowDate returns null for an absent key.
     */
    public static class TrainItem extends BaseBean {
        @SerializedName("Content")
        private String mContent;
        @SerializedName("EndDate")
        private String mEndDate;
        @SerializedName("Id")
        private String mId;
        @SerializedName("Name")
        private String mName;
        @SerializedName("ShowDate")
        private String mShowDate;
        @SerializedName("StartDate")
        private String mStartDate;

        // falls back to "start - end" when no display date is given
        public String getShowDate() {
            // TextUtils.isEmpty treats both null and "" as empty, so either value triggers the
            // fallback.
            if (!TextUtils.isEmpty(mShowDate)) {
                return mShowDate;
            }
            // Joins the two dates with " - ", so a start of A and an end of B give "A - B". String
            // concatenation turns a null date into the text "null"; with both absent the result is
            // "null - null".
            return mStartDate + " - " + mEndDate;
        }

        /**
         * Setting null or "" here makes getShowDate fall back to the start and end dates again.
         */
        public void setShowDate(String showDate) {
            mShowDate = showDate;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getContent() {
            return mContent;
        }

        public void setContent(String content) {
            mContent = content;
        }

        /**
         * The accessor names spell date in lower case; only the field's annotation decides the
         * JSON key, StartDate.
         */
        public String getStartdate() {
            return mStartDate;
        }

        public void setStartdate(String startdate) {
            mStartDate = startdate;
        }

        public String getEnddate() {
            return mEndDate;
        }

        public void setEnddate(String enddate) {
            mEndDate = enddate;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }
    }

    /**
     * Returns the raw OverOtherJw string, which can be null.
     */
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
     * Returns the held JwEduBean, not a copy, so edits through it change this record.
     */
    public JwEduBean getJwEdu() {
        return mJwEdu;
    }

    /**
     * Passing null here makes getJwEdu return null, replacing the pre-built default.
     */
    public void setJwEdu(JwEduBean mJwEdu) {
        this.mJwEdu = mJwEdu;
    }

    /**
     * Returns the held JwWorkBean, which is non-null unless JSON or setJwWork supplied null.
     */
    public JwWorkBean getJwWork() {
        return mJwWork;
    }

    public void setJwWork(JwWorkBean mJwWork) {
        this.mJwWork = mJwWork;
    }

}
