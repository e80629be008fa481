/*
 * Holds one recommended job entry with job, employer, requirement, contact and map fields, and
 * every accessor is a plain getter or setter with no checks or conversion. Several facts come as a
 * numeric field plus a text field, such as the workplace code and workplace text, the education
 * limit and its text, or the age bounds and age text. Nothing links the two, so setting one leaves
 * the other unchanged. No field has a serialized-name annotation, so any name-based mapping uses
 * the field names exactly as written.
 */
package bczp.activity.ui.personal.resume.bean;

/**
 * 推荐职位数据bean
 */
public class ResumeRecommendBean {

    /**
     * JobSn and EntSn are int here, while SendAutoReplyMessage carries its JobSn as a String, so
     * passing the value between them needs a conversion.
     */
    private int JobSn;
    private String JobName;
    private int EntSn;
    private String EntName;
    private String EntLogo;
    private String EntProperty;
    private String EntEmpNum;
    private String JobPublishDate;
    private String JobWorkplace;
    /**
     * This numeric workplace value sits beside the JobWorkplace and JobWorkPlaceStr texts; the
     * three are set separately and can disagree if only one is updated.
     */
    private int Job_Workplace_Code;
    private String JobWorkPlaceStr;
    private String JobGeodistStr;
    private String JobKind;
    private String JobMoney;
    /**
     * This is the numeric education limit; its text form lives in JobLearnLimitedStr and is not
     * derived from this value.
     */
    private int Job_Learn_Limited;
    private String JobLearnLimitedStr;
    /**
     * AgeStr is free text beside the AgeLow and AgeHigh bounds; nothing here checks that AgeLow is
     * not above AgeHigh or that the text matches them.
     */
    private String AgeStr;
    private int AgeLow;
    private int AgeHigh;
    private String Sex;
    private String ResExprYears;
    private String JobRequirement;
    private String Medals;
    /**
     * IsCompete and CompeteId are stored independently, so CompeteId keeps its value, 0 by
     * default, even when IsCompete is false.
     */
    private boolean IsCompete;
    private int CompeteId;
    private boolean JwRead;
    private int JobCategory;
    private String EntContactName;
    private String EntContactAvatar;
    private String EntContactIdentity;
    private String EntContactTitle;
    /**
     * Map coordinates are stored as int rather than floating point, so these fields cannot hold a
     * fractional value.
     */
    private int MapLat;
    private int MapLng;
    /**
     * This public flag has no getter or setter and no link to the other fields; it starts false on
     * each new instance and changes only when some code assigns it.
     */
    public boolean mApplied;
    /**
     * This public flag works like mApplied: it starts false and keeps the last value assigned, so
     * code that reuses an instance must reset it itself.
     */
    public boolean mIsCheck;

    public int getMapLat() {
        return MapLat;
    }

    public void setMapLat(int mapLat) {
        MapLat = mapLat;
    }

    public int getMapLng() {
        return MapLng;
    }

    public void setMapLng(int mapLng) {
        MapLng = mapLng;
    }

    public int getJobSn() {
        return JobSn;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
     * the field; without it the setter would assign the parameter to itself and change nothing.
     * The same holds for each later setter that reuses the field name.
     */
    public void setJobSn(int JobSn) {
        this.JobSn = JobSn;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String JobName) {
        this.JobName = JobName;
    }

    public int getEntSn() {
        return EntSn;
    }

    public void setEntSn(int EntSn) {
        this.EntSn = EntSn;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String EntName) {
        this.EntName = EntName;
    }

    public String getEntLogo() {
        return EntLogo;
    }

    public void setEntLogo(String EntLogo) {
        this.EntLogo = EntLogo;
    }

    public String getEntProperty() {
        return EntProperty;
    }

    public void setEntProperty(String EntProperty) {
        this.EntProperty = EntProperty;
    }

    public String getEntEmpNum() {
        return EntEmpNum;
    }

    public void setEntEmpNum(String EntEmpNum) {
        this.EntEmpNum = EntEmpNum;
    }

    public String getJobPublishDate() {
        return JobPublishDate;
    }

    public void setJobPublishDate(String JobPublishDate) {
        this.JobPublishDate = JobPublishDate;
    }

    public String getJobWorkplace() {
        return JobWorkplace;
    }

    public void setJobWorkplace(String JobWorkplace) {
        this.JobWorkplace = JobWorkplace;
    }

    public int getJob_Workplace_Code() {
        return Job_Workplace_Code;
    }

    public void setJob_Workplace_Code(int Job_Workplace_Code) {
        this.Job_Workplace_Code = Job_Workplace_Code;
    }

    public String getJobWorkPlaceStr() {
        return JobWorkPlaceStr;
    }

    public void setJobWorkPlaceStr(String JobWorkPlaceStr) {
        this.JobWorkPlaceStr = JobWorkPlaceStr;
    }

    public String getJobGeodistStr() {
        return JobGeodistStr;
    }

    public void setJobGeodistStr(String JobGeodistStr) {
        this.JobGeodistStr = JobGeodistStr;
    }

    public String getJobKind() {
        return JobKind;
    }

    public void setJobKind(String JobKind) {
        this.JobKind = JobKind;
    }

    public String getJobMoney() {
        return JobMoney;
    }

    public void setJobMoney(String JobMoney) {
        this.JobMoney = JobMoney;
    }

    public int getJob_Learn_Limited() {
        return Job_Learn_Limited;
    }

    public void setJob_Learn_Limited(int Job_Learn_Limited) {
        this.Job_Learn_Limited = Job_Learn_Limited;
    }

    public String getJobLearnLimitedStr() {
        return JobLearnLimitedStr;
    }

    public void setJobLearnLimitedStr(String JobLearnLimitedStr) {
        this.JobLearnLimitedStr = JobLearnLimitedStr;
    }

    public String getAgeStr() {
        return AgeStr;
    }

    public void setAgeStr(String AgeStr) {
        this.AgeStr = AgeStr;
    }

    public int getAgeLow() {
        return AgeLow;
    }

    public void setAgeLow(int AgeLow) {
        this.AgeLow = AgeLow;
    }

    public int getAgeHigh() {
        return AgeHigh;
    }

    public void setAgeHigh(int AgeHigh) {
        this.AgeHigh = AgeHigh;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getResExprYears() {
        return ResExprYears;
    }

    public void setResExprYears(String ResExprYears) {
        this.ResExprYears = ResExprYears;
    }

    public String getJobRequirement() {
        return JobRequirement;
    }

    public void setJobRequirement(String JobRequirement) {
        this.JobRequirement = JobRequirement;
    }

    public String getMedals() {
        return Medals;
    }

    public void setMedals(String Medals) {
        this.Medals = Medals;
    }

    /**
     * The is prefix is added to the field name IsCompete, which gives isIsCompete; callers depend
     * on this exact name.
     */
    public boolean isIsCompete() {
        return IsCompete;
    }

    public void setIsCompete(boolean IsCompete) {
        this.IsCompete = IsCompete;
    }

    public int getCompeteId() {
        return CompeteId;
    }

    public void setCompeteId(int CompeteId) {
        this.CompeteId = CompeteId;
    }

    public boolean isJwRead() {
        return JwRead;
    }

    public void setJwRead(boolean JwRead) {
        this.JwRead = JwRead;
    }

    public int getJobCategory() {
        return JobCategory;
    }

    public void setJobCategory(int JobCategory) {
        this.JobCategory = JobCategory;
    }

    public String getEntContactName() {
        return EntContactName;
    }

    public void setEntContactName(String EntContactName) {
        this.EntContactName = EntContactName;
    }

    public String getEntContactAvatar() {
        return EntContactAvatar;
    }

    public void setEntContactAvatar(String EntContactAvatar) {
        this.EntContactAvatar = EntContactAvatar;
    }

    public String getEntContactIdentity() {
        return EntContactIdentity;
    }

    public void setEntContactIdentity(String EntContactIdentity) {
        this.EntContactIdentity = EntContactIdentity;
    }

    public String getEntContactTitle() {
        return EntContactTitle;
    }

    public void setEntContactTitle(String EntContactTitle) {
        this.EntContactTitle = EntContactTitle;
    }
}
