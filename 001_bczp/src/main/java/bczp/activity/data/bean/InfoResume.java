/*
 * Holds one resume as public fields, most with getter/setter pairs. Both routes touch the same
 * field, so a value written directly is what the getter returns. Fields come in pairs of a raw
 * value and a display form, such as JobType/JobTypeCn, WorkCity/WorkCityCn and Money/MoneyCn. They
 * also pair a raw section with an *Info string, such as Edu/EduInfo and Ability/AbilityInfo. No
 * method links the two halves of a pair, so whoever fills the object must set both.
 */
package bczp.activity.data.bean;

public class InfoResume {

    public String Title;
    /**
     * Mark is an int that defaults to 0 when never set. Nothing here limits its range.
     */
    public int Mark;
    /**
     * The *Info strings hold text separate from the matching raw fields further down (Edu,
     * Ability, Direct, SelfIntro, JobWant). Changing one never updates its partner.
     */
    public String BasicInfo;
    public String Contact;
    public String JobTypeInfo;
    public String JobWantInfo;
    public String EduInfo;
    public String AbilityInfo;
    public String DirectInfo;
    public String SelfIntroInfo;
    public String JobKind;
    /**
     * Money is a number and MoneyCn a string. No conversion or consistency check happens between
     * them in this class.
     */
    public int Money;
    public String MoneyCn;
    public String JobType;
    public String JobTypeCn;
    public String WorkCity;
    public String WorkCityCn;
    public String Ability;
    public String Edu;
    public String Direct;
    public String SelfIntro;
    public String JobWant;
    /**
     * The PtJob_* fields have no accessors and can only be reached through the public fields.
     * PtJob_NeedUpdate starts false and the string fields start null.
     */
    public String PtJob_Salary;
    public String PtJob_SalaryUnit;
    public String PtJob_SalaryUnitCn;
    public String PtJob_WorkTime;
    public boolean PtJob_NeedUpdate;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getMark() {
        return Mark;
    }

    public void setMark(int mark) {
        Mark = mark;
    }

    public String getBasicInfo() {
        return BasicInfo;
    }

    public void setBasicInfo(String basicInfo) {
        BasicInfo = basicInfo;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getJobTypeInfo() {
        return JobTypeInfo;
    }

    public void setJobTypeInfo(String jobTypeInfo) {
        JobTypeInfo = jobTypeInfo;
    }

    public String getJobWantInfo() {
        return JobWantInfo;
    }

    public void setJobWantInfo(String jobWantInfo) {
        JobWantInfo = jobWantInfo;
    }

    public String getEduInfo() {
        return EduInfo;
    }

    public void setEduInfo(String eduInfo) {
        EduInfo = eduInfo;
    }

    public String getAbilityInfo() {
        return AbilityInfo;
    }

    public void setAbilityInfo(String abilityInfo) {
        AbilityInfo = abilityInfo;
    }

    public String getDirectInfo() {
        return DirectInfo;
    }

    public void setDirectInfo(String directInfo) {
        DirectInfo = directInfo;
    }

    public String getSelfIntroInfo() {
        return SelfIntroInfo;
    }

    public void setSelfIntroInfo(String selfIntroInfo) {
        SelfIntroInfo = selfIntroInfo;
    }

    public String getJobKind() {
        return JobKind;
    }

    public void setJobKind(String jobKind) {
        JobKind = jobKind;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }

    public String getMoneyCn() {
        return MoneyCn;
    }

    public void setMoneyCn(String moneyCn) {
        MoneyCn = moneyCn;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getJobTypeCn() {
        return JobTypeCn;
    }

    public void setJobTypeCn(String jobTypeCn) {
        JobTypeCn = jobTypeCn;
    }

    public String getWorkCity() {
        return WorkCity;
    }

    public void setWorkCity(String workCity) {
        WorkCity = workCity;
    }

    public String getWorkCityCn() {
        return WorkCityCn;
    }

    public void setWorkCityCn(String workCityCn) {
        WorkCityCn = workCityCn;
    }

    public String getAbility() {
        return Ability;
    }

    public void setAbility(String ability) {
        Ability = ability;
    }

    public String getEdu() {
        return Edu;
    }

    public void setEdu(String edu) {
        Edu = edu;
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    public String getSelfIntro() {
        return SelfIntro;
    }

    public void setSelfIntro(String selfIntro) {
        SelfIntro = selfIntro;
    }

    public String getJobWant() {
        return JobWant;
    }

    public void setJobWant(String jobWant) {
        JobWant = jobWant;
    }

}
