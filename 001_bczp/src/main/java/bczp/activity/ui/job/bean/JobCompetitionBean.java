/*
 * Holds the result of comparing one resume against one job: resume completeness, job info,
 * per-criterion match flags, three sub-scores with a final score and its text, and distributions
 * by education level and by work experience. Nested types group each part; all members are plain
 * fields with pass-through accessors and no computation, so values are whatever the source fills
 * in. Fields carry no SerializedName, so a name-based mapper needs keys matching field names
 * exactly, such as Point_EduLevel.
 */
package bczp.activity.ui.job.bean;

import java.util.List;

public class JobCompetitionBean {

    /**
     * Resume serial number, held as a long while the job and company numbers in JobInfoBean are
     * ints.
     */
    private long ResSN;
    /**
     * The field is named ResumeComplete but exposed as getCompleteInfo and setCompleteInfo, so
     * renaming either side does not change the other; a name-based mapper fills it from the key
     * matching the field name.
     */
    private CompleteInfo ResumeComplete;
    private JobInfoBean JobInfo;
    private ResumeMatchBean ResumeMatch;
    /**
     * The three sub-scores and FinalPoint are independent ints; nothing here derives FinalPoint
     * from the others, and each defaults to 0 when not filled.
     */
    private int Point_ResumeMatch;
    private int Point_EduLevel;
    private int Point_WorkExp;
    private int FinalPoint;
    /**
     * Text for the final score; null when absent.
     */
    private String FinalPointTxt;
    /**
     * Both distributions are null when not filled, so check before iterating.
     */
    private List<EduLevelBean> EduLevel;
    private List<WorkExpBean> WorkExp;

    public long getResSN() {
        return ResSN;
    }

    public void setResSN(long ResSN) {
        this.ResSN = ResSN;
    }

    public CompleteInfo getCompleteInfo() {
        return ResumeComplete;
    }

    public void setCompleteInfo(CompleteInfo ResumeComplete) {
        this.ResumeComplete = ResumeComplete;
    }

    public JobInfoBean getJobInfo() {
        return JobInfo;
    }

    public void setJobInfo(JobInfoBean JobInfo) {
        this.JobInfo = JobInfo;
    }

    /**
     * Null when the match section is absent; callers reading a Match_ flag must check it first.
     */
    public ResumeMatchBean getResumeMatch() {
        return ResumeMatch;
    }

    public void setResumeMatch(ResumeMatchBean ResumeMatch) {
        this.ResumeMatch = ResumeMatch;
    }

    public int getPoint_ResumeMatch() {
        return Point_ResumeMatch;
    }

    public void setPoint_ResumeMatch(int Point_ResumeMatch) {
        this.Point_ResumeMatch = Point_ResumeMatch;
    }

    public int getPoint_EduLevel() {
        return Point_EduLevel;
    }

    public void setPoint_EduLevel(int Point_EduLevel) {
        this.Point_EduLevel = Point_EduLevel;
    }

    public int getPoint_WorkExp() {
        return Point_WorkExp;
    }

    public void setPoint_WorkExp(int Point_WorkExp) {
        this.Point_WorkExp = Point_WorkExp;
    }

    public int getFinalPoint() {
        return FinalPoint;
    }

    public void setFinalPoint(int FinalPoint) {
        this.FinalPoint = FinalPoint;
    }

    public String getFinalPointTxt() {
        return FinalPointTxt;
    }

    public void setFinalPointTxt(String FinalPointTxt) {
        this.FinalPointTxt = FinalPointTxt;
    }

    public List<EduLevelBean> getEduLevel() {
        return EduLevel;
    }

    public void setEduLevel(List<EduLevelBean> EduLevel) {
        this.EduLevel = EduLevel;
    }

    public List<WorkExpBean> getWorkExp() {
        return WorkExp;
    }

    public void setWorkExp(List<WorkExpBean> WorkExp) {
        this.WorkExp = WorkExp;
    }

    /**
     * Describes resume completeness: a completeness flag with a message, counts of education, work
     * and project entries, and a tag string.
     */
    public static class CompleteInfo {

        private boolean IsComplete;
        private String Message;
        /**
         * Counts default to 0, so a missing value reads the same as none recorded.
         */
        private int EduCount;
        private int WorkCount;
        private int ProjectCount;
        private String GoldTag;

        /**
         * Boolean getters put the is prefix before the field name, giving isIsComplete; callers
         * use that exact name.
         */
        public boolean isIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(boolean IsComplete) {
            this.IsComplete = IsComplete;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getEduCount() {
            return EduCount;
        }

        public void setEduCount(int EduCount) {
            this.EduCount = EduCount;
        }

        public int getWorkCount() {
            return WorkCount;
        }

        public void setWorkCount(int WorkCount) {
            this.WorkCount = WorkCount;
        }

        public int getProjectCount() {
            return ProjectCount;
        }

        public void setProjectCount(int ProjectCount) {
            this.ProjectCount = ProjectCount;
        }

        public String getGoldTag() {
            return GoldTag;
        }

        public void setGoldTag(String GoldTag) {
            this.GoldTag = GoldTag;
        }
    }

    /**
     * Summarizes the target job: job and company numbers and names, a price tag text, and counts
     * of applications and interviews.
     */
    public static class JobInfoBean {

        private int JobSN;
        private int EntSN;
        private String JobName;
        private String PriceTag;
        private String EntName;
        private int ApplyCount;
        private int InterviewCount;

        public int getJobSN() {
            return JobSN;
        }

        public void setJobSN(int JobSN) {
            this.JobSN = JobSN;
        }

        public int getEntSN() {
            return EntSN;
        }

        public void setEntSN(int EntSN) {
            this.EntSN = EntSN;
        }

        public String getJobName() {
            return JobName;
        }

        public void setJobName(String JobName) {
            this.JobName = JobName;
        }

        public String getPriceTag() {
            return PriceTag;
        }

        public void setPriceTag(String PriceTag) {
            this.PriceTag = PriceTag;
        }

        public String getEntName() {
            return EntName;
        }

        public void setEntName(String EntName) {
            this.EntName = EntName;
        }

        public int getApplyCount() {
            return ApplyCount;
        }

        public void setApplyCount(int ApplyCount) {
            this.ApplyCount = ApplyCount;
        }

        public int getInterviewCount() {
            return InterviewCount;
        }

        public void setInterviewCount(int InterviewCount) {
            this.InterviewCount = InterviewCount;
        }
    }

    /**
     * Pairs five criteria, each with a Match_ flag telling whether the resume meets it and a Job_
     * text giving the job's own requirement: education level, work experience, job category,
     * salary and work place.
     */
    public static class ResumeMatchBean {

        /**
         * A flag defaults to false when missing, which reads the same as a failed match.
         */
        private boolean Match_EduLevel;
        private String Job_EduLevel;
        private boolean Match_WorkExp;
        private String Job_WorkExp;
        private boolean Match_JobCategory;
        private String Job_JobCategory;
        private boolean Match_Salary;
        private String Job_Salary;
        private boolean Match_WorkPlace;
        private String Job_WorkPlace;

        public String getJob_EduLevel() {
            return Job_EduLevel;
        }

        public void setJob_EduLevel(String Job_EduLevel) {
            this.Job_EduLevel = Job_EduLevel;
        }

        public String getJob_WorkExp() {
            return Job_WorkExp;
        }

        public void setJob_WorkExp(String Job_WorkExp) {
            this.Job_WorkExp = Job_WorkExp;
        }

        public String getJob_JobCategory() {
            return Job_JobCategory;
        }

        public void setJob_JobCategory(String Job_JobCategory) {
            this.Job_JobCategory = Job_JobCategory;
        }

        public String getJob_Salary() {
            return Job_Salary;
        }

        public void setJob_Salary(String Job_Salary) {
            this.Job_Salary = Job_Salary;
        }

        public String getJob_WorkPlace() {
            return Job_WorkPlace;
        }

        public void setJob_WorkPlace(String Job_WorkPlace) {
            this.Job_WorkPlace = Job_WorkPlace;
        }

        public boolean isMatch_EduLevel() {
            return Match_EduLevel;
        }

        public void setMatch_EduLevel(boolean Match_EduLevel) {
            this.Match_EduLevel = Match_EduLevel;
        }

        public boolean isMatch_WorkExp() {
            return Match_WorkExp;
        }

        public void setMatch_WorkExp(boolean Match_WorkExp) {
            this.Match_WorkExp = Match_WorkExp;
        }

        public boolean isMatch_JobCategory() {
            return Match_JobCategory;
        }

        public void setMatch_JobCategory(boolean Match_JobCategory) {
            this.Match_JobCategory = Match_JobCategory;
        }

        public boolean isMatch_Salary() {
            return Match_Salary;
        }

        public void setMatch_Salary(boolean Match_Salary) {
            this.Match_Salary = Match_Salary;
        }

        public boolean isMatch_WorkPlace() {
            return Match_WorkPlace;
        }

        public void setMatch_WorkPlace(boolean Match_WorkPlace) {
            this.Match_WorkPlace = Match_WorkPlace;
        }
    }

    /**
     * One bucket of the education distribution: a code and display name, a count, a percentage and
     * an IsInclude flag; WorkExpBean has the same five fields.
     */
    public static class EduLevelBean {

        private int Code;
        private String Name;
        private int Count;
        /**
         * Held as an int, so only whole-number percentages fit; a fractional value cannot be
         * stored.
         */
        private int Percentage;
        /**
         * Per-bucket flag; false when not filled.
         */
        private boolean IsInclude;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getPercentage() {
            return Percentage;
        }

        public void setPercentage(int Percentage) {
            this.Percentage = Percentage;
        }

        public boolean isIsInclude() {
            return IsInclude;
        }

        public void setIsInclude(boolean IsInclude) {
            this.IsInclude = IsInclude;
        }
    }

    /**
     * Same five fields as EduLevelBean, applied to work experience buckets.
     */
    public static class WorkExpBean {

        private int Code;
        private String Name;
        private int Count;
        private int Percentage;
        private boolean IsInclude;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getPercentage() {
            return Percentage;
        }

        public void setPercentage(int Percentage) {
            this.Percentage = Percentage;
        }

        public boolean isIsInclude() {
            return IsInclude;
        }

        public void setIsInclude(boolean IsInclude) {
            this.IsInclude = IsInclude;
        }
    }
}
