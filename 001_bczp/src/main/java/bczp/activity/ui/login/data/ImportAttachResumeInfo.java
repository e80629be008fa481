/*
 * Carries imported resume data mapped by Gson: personal fields plus lists of work, education and
 * project entries, each a nested class. getTotalStep adds up the entries across the three lists
 * and treats a missing list as empty. The outer class and all three nested classes implement
 * Serializable, so the whole object, lists included, can be written with Java serialization.
 */
package bczp.activity.ui.login.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImportAttachResumeInfo implements Serializable {

    @SerializedName("Name")
    private String mName;

    /**
     * Sex, Edu, Expr and Live are boxed Integers, so a key missing from the JSON leaves null
     * rather than 0. Code that unboxes them must check for null first.
     */
    @SerializedName("Sex")
    private Integer mSex;

    @SerializedName("Birthday")
    private String mBirthday;

    @SerializedName("Edu")
    private Integer mEdu;

    @SerializedName("Expr")
    private Integer mExpr;

    @SerializedName("Live")
    private Integer mLive;

    @SerializedName("LiveName")
    private String mLiveName;

    @SerializedName("Email")
    private String mEmail;

    @SerializedName("QQ")
    private String mQQ;

    /**
     * The three lists are null, not empty, when the JSON omits them, and every reader has to allow
     * for that.
     */
    @SerializedName("WorkExperienceList")
    private ArrayList<Work> mWorkExperienceList;
    @SerializedName("EduExperienceList")
    private ArrayList<Edu> mEduExperienceList;
    @SerializedName("ProjectExperienceList")
    private ArrayList<Project> mProjectExperienceList;

    /**
     * These two fields carry no SerializedName, so Gson would match the keys position and resumeSn
     * literally. position is a primitive int and stays 0 when not set.
     */
    public int position;
    public String resumeSn;


    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public Integer getSex() {
        return mSex;
    }

    public void setSex(Integer mSex) {
        this.mSex = mSex;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public void setBirthday(String mBirthday) {
        this.mBirthday = mBirthday;
    }

    public Integer getEdu() {
        return mEdu;
    }

    public void setEdu(Integer mEdu) {
        this.mEdu = mEdu;
    }

    public Integer getExpr() {
        return mExpr;
    }

    public void setExpr(Integer mExpr) {
        this.mExpr = mExpr;
    }

    public Integer getLive() {
        return mLive;
    }

    public void setLive(Integer mLive) {
        this.mLive = mLive;
    }

    public String getLiveName() {
        return mLiveName;
    }

    public void setLiveName(String mLiveName) {
        this.mLiveName = mLiveName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getQQ() {
        return mQQ;
    }

    public void setQQ(String mQQ) {
        this.mQQ = mQQ;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in the
     * next getTotalStep result.
     */
    public ArrayList<Work> getWorkExperienceList() {
        return mWorkExperienceList;
    }

    public void setWorkExperienceList(ArrayList<Work> mWorkExperienceList) {
        this.mWorkExperienceList = mWorkExperienceList;
    }

    public ArrayList<Edu> getEduExperienceList() {
        return mEduExperienceList;
    }

    public void setEduExperienceList(ArrayList<Edu> mEduExperienceList) {
        this.mEduExperienceList = mEduExperienceList;
    }

    public ArrayList<Project> getProjectExperienceList() {
        return mProjectExperienceList;
    }

    public void setProjectExperienceList(ArrayList<Project> mProjectExperienceList) {
        this.mProjectExperienceList = mProjectExperienceList;
    }

    /**
     * Sums the sizes of the three experience lists and skips null ones. For example, two work
     * entries, one education entry and a null project list give 2 + 1 + 0 = 3. When every list is
     * null or empty the result is 0.
     */
    public int getTotalStep() {
        int totalStep = 0;
        if (mWorkExperienceList != null) {
            totalStep += mWorkExperienceList.size();
        }
        if (mEduExperienceList != null) {
            totalStep += mEduExperienceList.size();
        }
        if (mProjectExperienceList != null) {
            totalStep += mProjectExperienceList.size();
        }
        return totalStep;
    }


    /**
     * One work entry. Its fields are declared after the accessors but still map to the StartDate,
     * EndDate, CompanyName, JobName, Description and LeavingReason keys.
     */
    public static class Work  implements Serializable {
        public String getStartDate() {
            return mStartDate;
        }

        public void setStartDate(String mStartDate) {
            this.mStartDate = mStartDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public void setEndDate(String mEndDate) {
            this.mEndDate = mEndDate;
        }

        public String getCompanyName() {
            return mCompanyName;
        }

        public void setCompanyName(String mCompanyName) {
            this.mCompanyName = mCompanyName;
        }

        public String getJobName() {
            return mJobName;
        }

        public void setJobName(String mJobName) {
            this.mJobName = mJobName;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public String getLeavingReason() {
            return mLeavingReason;
        }

        public void setLeavingReason(String mLeavingReason) {
            this.mLeavingReason = mLeavingReason;
        }

        /// <summary>
        /// 开始时间
        /// </summary>
        @SerializedName("StartDate")
        private String mStartDate;
        /// <summary>
        /// 结束时间
        /// </summary>
        @SerializedName("EndDate")
        private String mEndDate;
        /// <summary>
        /// 公司名
        /// </summary>
        @SerializedName("CompanyName")
        private String mCompanyName;
        /// <summary>
        /// 职位名
        /// </summary>
        @SerializedName("JobName")
        private String mJobName;
        /// <summary>
        /// 工作描述
        /// </summary>
        @SerializedName("Description")
        private String mDescription;
        /// <summary>
        /// 离职原因
        /// </summary>
        @SerializedName("LeavingReason")
        private String mLeavingReason;
    }


    /**
     * One education entry. Its Edu key has the same name as the outer class's key, but it is read
     * from inside each list element, so each entry carries its own value.
     */
    public static class Edu  implements Serializable{

        @SerializedName("GraduationDate")
        private String mGraduationDate;
        @SerializedName("SchoolName")
        private String mSchoolName;
        @SerializedName("Major")
        private String mMajor;
        @SerializedName("Edu")
        private Integer mEdu;

        public String getGraduationDate() {
            return mGraduationDate;
        }

        public void setGraduationDate(String mGraduationDate) {
            this.mGraduationDate = mGraduationDate;
        }

        public String getSchoolName() {
            return mSchoolName;
        }

        public void setSchoolName(String mSchoolName) {
            this.mSchoolName = mSchoolName;
        }

        public String getMajor() {
            return mMajor;
        }

        public void setMajor(String mMajor) {
            this.mMajor = mMajor;
        }

        public Integer getEdu() {
            return mEdu;
        }

        public void setEdu(Integer mEdu) {
            this.mEdu = mEdu;
        }
    }

    /**
     * One project entry. StartDate, EndDate, JobName and Description share key names with Work, so
     * the two shapes differ only in ProjectName versus CompanyName and LeavingReason.
     */
    public static class Project  implements Serializable{
        @SerializedName("ProjectName")
        private String mProjectName;
        @SerializedName("StartDate")
        private String mStartDate;
        @SerializedName("EndDate")
        private String mEndDate;
        @SerializedName("JobName")
        private String mJobName;
        @SerializedName("Description")
        private String mDescription;

        public String getProjectName() {
            return mProjectName;
        }

        public void setProjectName(String mProjectName) {
            this.mProjectName = mProjectName;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public void setStartDate(String mStartDate) {
            this.mStartDate = mStartDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public void setEndDate(String mEndDate) {
            this.mEndDate = mEndDate;
        }

        public String getJobName() {
            return mJobName;
        }

        public void setJobName(String mJobName) {
            this.mJobName = mJobName;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
        }
    }
}
