/*
 * Plain data object for one stored job-search preference: job type, salary and category, each as a
 * text plus a code, along with the owning accountId and a public id that is filled in when the
 * object is saved. The fields are package-private, so SearchHopeJobEntityCursor in the same
 * package reads them directly when writing.
 */
package bczp.activity.dao;

import cn.cytaria.framework.base.BaseBean;

public class SearchHopeJobEntity extends BaseBean {
    /**
     * Stays 0 until the first put; SearchHopeJobEntityCursor.put writes the assigned id back.
     */
    public long id;

    /**
     * Only salary, category and accountId have accessors here, while jobType and jobTypeCode are
     * read by direct field access within the package.
     */
    String jobType;//工作类型
    String jobTypeCode;
    String salary;//意向薪资
    String salaryCode;
    String jobCategory;
    String jobCategoryName;
    String accountId;//当前账号id

    public SearchHopeJobEntity() {
    }

    public SearchHopeJobEntity(long id, String salary, String salaryCode, String jobCategory, String jobCategoryName, String accountId) {
        this.id = id;
        this.jobType = jobType;
        this.jobTypeCode = jobTypeCode;
        this.salary = salary;
        this.salaryCode = salaryCode;
        this.jobCategory = jobCategory;
        this.jobCategoryName = jobCategoryName;
        this.accountId = accountId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalaryCode() {
        return salaryCode;
    }

    public void setSalaryCode(String salaryCode) {
        this.salaryCode = salaryCode;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public void setJobCategoryName(String jobCategoryName) {
        this.jobCategoryName = jobCategoryName;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public String getJobCategoryName() {
        return jobCategoryName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
