/*
 * Represents one company hit from a search, together with a short list of its jobs.
 * @SerializedName keys map the capitalized JSON names onto the private fields. The nested
 * JobListBean does the same for each element of JobList. The accessors expose the fields as they
 * are, so callers decide how to render the strings and whether to offer more jobs.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchEnt {

    @SerializedName("EntSn")
    private int entSn;
    @SerializedName("EntName")
    private String entName;
    @SerializedName("Logo")
    private String logo;
    @SerializedName("EntProperty")
    private String entProperty;
    @SerializedName("EntEmpNum")
    private String entEmpNum;
    @SerializedName("IndustryName")
    private String industryName;
    /**
     * Arrives separately from the list and is not derived from jobList's size. A list of two jobs
     * can still come with this set to true.
     */
    @SerializedName("JobHasMore")
    private boolean jobHasMore;
    /**
     * Null when the JobList key is missing, so check for null before iterating.
     */
    @SerializedName("JobList")
    private List<JobListBean> jobList;

    public int getEntSn() {
        return entSn;
    }

    public void setEntSn(int entSn) {
        this.entSn = entSn;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEntProperty() {
        return entProperty;
    }

    public void setEntProperty(String entProperty) {
        this.entProperty = entProperty;
    }

    public String getEntEmpNum() {
        return entEmpNum;
    }

    public void setEntEmpNum(String entEmpNum) {
        this.entEmpNum = entEmpNum;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public boolean isJobHasMore() {
        return jobHasMore;
    }

    public void setJobHasMore(boolean jobHasMore) {
        this.jobHasMore = jobHasMore;
    }

    public List<JobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListBean> jobList) {
        this.jobList = jobList;
    }

    /**
     * Declared static so that it can be built without a SearchEnt instance, which a deserializer
     * needs when it creates list elements on its own.
     */
    public static class JobListBean {
        @SerializedName("JobSn")
        private int jobSn;
        @SerializedName("JobName")
        private String jobName;
        @SerializedName("ShowJobEdu")
        private String showJobEdu;
        @SerializedName("ShowJobExpr")
        private String showJobExpr;
        /**
         * Education, experience and salary arrive as display strings, so no numeric range or unit
         * is checked here.
         */
        @SerializedName("Salary")
        private String salary;

        public int getJobSn() {
            return jobSn;
        }

        public void setJobSn(int jobSn) {
            this.jobSn = jobSn;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getShowJobEdu() {
            return showJobEdu;
        }

        public void setShowJobEdu(String showJobEdu) {
            this.showJobEdu = showJobEdu;
        }

        public String getShowJobExpr() {
            return showJobExpr;
        }

        public void setShowJobExpr(String showJobExpr) {
            this.showJobExpr = showJobExpr;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }
    }
}
