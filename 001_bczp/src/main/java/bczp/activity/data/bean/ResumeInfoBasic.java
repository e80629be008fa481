/*
 * Holds the editable basic-information block of a resume as Gson reads it: each JSON key lands on
 * a private m-prefixed field named by @SerializedName, and a getter and setter pair exposes each
 * private field. Many attributes come in two forms, a code field such as Marry, Hukou or Livin and
 * a Cn field with its display text, and nothing here keeps a pair in step, so setting one leaves
 * the other unchanged. Four strings start as empty text and the rest as null, false or 0.
 * FirstWorkTime is the only public field and is read under its own name.
 */
package bczp.activity.data.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/* 简历基本信息*/
public class ResumeInfoBasic extends BaseBean {
    /**
     * Returns the empty string, not null, on a freshly constructed instance, because mLanguage
     * starts empty.
     */
    public String getLanguage()
    {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    /**
     * The display name and the code of the town are separate fields; both start empty and change
     * independently.
     */
    public String getTownCn() {
        return mTownCn;
    }

    public String getTown() {
        return mTown;
    }

    public void setTownCn(String townCn) {
        mTownCn = townCn;
    }

    public void setTown(String town) {
        mTown = town;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String sex) {
        mSex = sex;
    }

    public String getCertificate() {
        return mCertificate;
    }

    public void setCertificate(String certificate) {
        mCertificate = certificate;
    }

    public String getCertificateCn() {
        return mCertificateCn;
    }

    public void setCertificateCn(String certificateCn) {
        mCertificateCn = certificateCn;
    }

    public String getCerNumber() {
        return mCerNumber;
    }

    public void setCerNumber(String cerNumber) {
        mCerNumber = cerNumber;
    }

    public String getHeight() {
        return mHeight;
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String learn) {
        mLearn = learn;
    }

    /**
     * Display text for the education level; setLearn does not update it.
     */
    public String getLearnCn() {
        return mLearnCn;
    }

    public String getFirstWorkTime() {
        return FirstWorkTime;
    }

    public void setFirstWorkTime(String firstWorkTime) {
        FirstWorkTime = firstWorkTime;
    }

    /**
     * Public and unannotated, so Gson reads it under the key FirstWorkTime; it sits among the
     * methods but is an ordinary instance field, null until set.
     */
    public String FirstWorkTime;

    public void setLearnCn(String learnCn) {
        mLearnCn = learnCn;
    }

    public String getJwAction() {
        return mJwAction;
    }

    public void setJwAction(String jwAction) {
        mJwAction = jwAction;
    }

    /**
     * Plain read of the boolean, false unless the JSON or the setter set it.
     */
    public boolean isShowJwAction() {
        return mShowJwAction;
    }

    public void setShowJwAction(boolean showJwAction) {
        mShowJwAction = showJwAction;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public String getMarry() {
        return mMarry;
    }

    public void setMarry(String marry) {
        mMarry = marry;
    }

    public String getMarryCn() {
        return mMarryCn;
    }

    public void setMarryCn(String marryCn) {
        mMarryCn = marryCn;
    }

    /**
     * Returns the code form; getHukouCn returns the display text, and each has its own setter.
     */
    public String getHukou() {
        return mHukou;
    }

    public void setHukou(String hukou) {
        mHukou = hukou;
    }

    public String getHukouCn() {
        return mHukouCn;
    }

    public void setHukouCn(String hukouCn) {
        mHukouCn = hukouCn;
    }

    public String getLivin() {
        return mLivin;
    }

    public void setLivin(String livin) {
        mLivin = livin;
    }


    public String getLivinCn() {
        return mLivinCn;
    }

    public void setLivinCn(String livinCn) {
        mLivinCn = livinCn;
    }

    /**
     * Code and display text for experience years are stored as separate strings; neither setter
     * touches the other.
     */
    public String getExprYears() {
        return mExprYears;
    }

    public void setExprYears(String exprYears) {
        mExprYears = exprYears;
    }

    public String getExprYearsCn() {
        return mExprYearsCn;
    }

    public void setExprYearsCn(String exprYearsCn) {
        mExprYearsCn = exprYearsCn;
    }

    public String getGSchool() {
        return mGSchool;
    }

    public void setGSchool(String GSchool) {
        mGSchool = GSchool;
    }

    public String getMajor() {
        return mMajor;
    }

    public void setMajor(String major) {
        mMajor = major;
    }

    public String getEnglish() {
        return mEnglish;
    }

    public void setEnglish(String english) {
        mEnglish = english;
    }

    public String getComputer() {
        return mComputer;
    }

    public void setComputer(String computer) {
        mComputer = computer;
    }

    public String getComputerCn() {
        return mComputerCn;
    }

    public void setComputerCn(String computerCn) {
        mComputerCn = computerCn;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String jwName) {
        mJwName = jwName;
    }



    /**
     * Returns the stored flag only; no setter in this class checks it before changing the name.
     */
    public boolean isJwNameReadOnly() {
        return mJwNameReadOnly;
    }

    public void setJwNameReadOnly(boolean jwNameReadOnly) {
        mJwNameReadOnly = jwNameReadOnly;
    }

    public String getSexCn() {
        return mSexCn;
    }
    /**
     * Returns the empty string on a fresh instance, since mJwTypeStr starts empty.
     */
    public String getJwTypeStr() {
        return mJwTypeStr;
    }

    public void setJwTypeStr(String jwTypeStr) {
        mJwTypeStr = jwTypeStr;
    }
    public void setSexCn(String sexCn) {
        mSexCn = sexCn;
    }

    public String getJwActionCn() {
        return mJwActionCn;
    }

    public void setJwActionCn(String jwActionCn) {
        mJwActionCn = jwActionCn;
    }

    /**
     * These three strings start empty, so a freshly constructed instance returns "" rather than
     * null from their getters; Gson builds through the implicit no-arg constructor, so JSON
     * lacking these keys keeps the empty values.
     */
    @SerializedName("Town")
    private String mTown ="";
    @SerializedName("TownCn")
    private String mTownCn ="";
    @SerializedName("Language")
    private String mLanguage ="";
    @SerializedName("Sex")
    private String mSex;
    @SerializedName("SexCn")
    private String mSexCn;
    /**
     * The annotation sits before the block comment; both belong to the field below, since a
     * comment does not separate an annotation from its declaration.
     */
    @SerializedName("Certificate")
    /*证书*/
    private String mCertificate;
    @SerializedName("CertificateCn")
    /*证书中文*/
    private String mCertificateCn;
    @SerializedName("CerNumber")
    /*资格证 编码*/
    private String mCerNumber;
    @SerializedName("Height")
    /*身高*/
    private String mHeight;
    /**
     * Education level code, paired with mLearnCn for its display text.
     */
    @SerializedName("Learn")

    private String mLearn;
    @SerializedName("LearnCn")
    /*学历中文*/
    private String mLearnCn;
    @SerializedName("JwAction")
    /*求职状态 编码*/
    private String mJwAction;
    @SerializedName("JwActionCn")
    /*求职状态中文*/
    private String mJwActionCn;
    @SerializedName("ShowJwAction")
    /*求职状态是否处于求职状态*/
    private boolean mShowJwAction;
    @SerializedName("Birthday")
    /*生日*/
    private String mBirthday;
    @SerializedName("Marry")
    /*婚否 编码*/
    private String mMarry;
    @SerializedName("MarryCn")
    /*婚否中文*/
    private String mMarryCn;
    @SerializedName("Hukou")
    /*  户口 编码*/
    private String mHukou;
    @SerializedName("HukouCn")
    /*  户口中文*/
    private String mHukouCn;
    @SerializedName("Livin")
    /*居住地址 编码*/
    private String mLivin;
    @SerializedName("LivinCn")
    /*居住地址中文*/
    private String mLivinCn;
    @SerializedName("ExprYears")
    /** 经验年限*/
    private String mExprYears;
    @SerializedName("ExprYearsCn")
    /*经验年限中文*/
    private String mExprYearsCn;
    @SerializedName("GSchool")
    /* 毕业学校*/
    private String mGSchool;
    @SerializedName("Major")
    /* 专业*/
    private String mMajor;
    @SerializedName("English")
    /* 英语等级 编码*/
    private String mEnglish;
    @SerializedName("Computer")
    /*电脑等级 编码*/
    private String mComputer;
    @SerializedName("ComputerCn")
    /*电脑等级中文*/
    private String mComputerCn;
    @SerializedName("JwName")
    /*姓名*/
    private String mJwName;
    /**
     * Primitive flags, so each reads false when the JSON omits its key.
     */
    @SerializedName("CerIsChecked")
    private boolean mCerIsChecked;
    @SerializedName("MobileIsChecked")
    private boolean mMobileIsChecked;
    /**
     * Another code and display-text pair that is only stored here, never converted.
     */
    @SerializedName("PoliticsStatus")
    /*政治面貌编码*/
    private String mPoliticsStatus;
    @SerializedName("PoliticsStatusCn")
    /*政治面貌中文*/
    private String mPoliticsStatusCn;


    @SerializedName("JwNameReadOnly")
    private boolean mJwNameReadOnly; //姓名是否只读


    /**
     * Primitive long, so a missing key reads 0; it is set independently of the Birthday string and
     * nothing here converts between them.
     */
    @SerializedName("BirthdayTimeStamp")
    private long mBirthdayTimeStamp;
    /**
     * Starts empty like the town fields; its key is separate from JwType and JwTypeCn declared
     * below.
     */
    @SerializedName("JwTypeStr")
    private String mJwTypeStr="";
    /**
     * Reads mJwType, declared at the end of the class and bound to the key JwType.
     */
    public String getJwType() {
        return mJwType;
    }

    public void setJwType(String jwType) {
        mJwType = jwType;
    }

    public String getJwTypeCn() {
        return mJwTypeCn;
    }

    public void setJwTypeCn(String jwTypeCn) {
        mJwTypeCn = jwTypeCn;
    }

    /**
     * The is prefix plus the field's own Is gives the doubled name; it returns the stored flag
     * unchanged.
     */
    public boolean isCerIsChecked() {
        return mCerIsChecked;
    }

    public void setCerIsChecked(boolean cerIsChecked) {
        mCerIsChecked = cerIsChecked;
    }

    public boolean isMobileIsChecked() {
        return mMobileIsChecked;
    }

    public void setMobileIsChecked(boolean mobileIsChecked) {
        mMobileIsChecked = mobileIsChecked;
    }

    /**
     * Returns 0 when no timestamp was parsed or set.
     */
    public long getBirthdayTimeStamp() {
        return mBirthdayTimeStamp;
    }

    public void setBirthdayTimeStamp(long birthdayTimeStamp) {
        mBirthdayTimeStamp = birthdayTimeStamp;
    }

    public String getPoliticsStatus() {
        return mPoliticsStatus;
    }

    public void setPoliticsStatus(String politicsStatus) {
        mPoliticsStatus = politicsStatus;
    }

    public String getPoliticsStatusCn() {
        return mPoliticsStatusCn;
    }

    public void setPoliticsStatusCn(String politicsStatusCn) {
        mPoliticsStatusCn = politicsStatusCn;
    }
    /**
     * Code and display-text pair for JwType, declared after the methods but bound by annotation
     * like the other fields.
     */
    @SerializedName("JwType")
    private  String mJwType;
    @SerializedName("JwTypeCn")
    private  String mJwTypeCn;

}
