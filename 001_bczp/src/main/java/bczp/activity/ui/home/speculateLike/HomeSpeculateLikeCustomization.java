/*
 * Holds a job-search preference made of job types, their display names and a salary range, all
 * kept as strings. The salary bounds start from SearcherDataProvider's minimum and maximum.
 * Nothing here checks that the low bound stays at or below the high one.
 */
package bczp.activity.ui.home.speculateLike;

import cn.cytaria.framework.base.BaseBean;
import cn.cytaria.framework.base.SearcherDataProvider;

public class HomeSpeculateLikeCustomization extends BaseBean {

    String mJobTypes = "";
    String mJobTypeNames = "";

    /**
     * These initializers run once per instance at construction, so each new object starts with the
     * provider's bounds as returned at that moment.
     */
    private String mSalaryLow = SearcherDataProvider.getMinSalary();
    private String mSalaryHigh = SearcherDataProvider.getMaxSalary();

    public String getJobTypes() {
        return mJobTypes;
    }

    public void setJobTypes(String jobTypes) {
        mJobTypes = jobTypes;
    }

    public String getJobTypeNames() {
        return mJobTypeNames;
    }

    public void setJobTypeNames(String jobtypeNames) {
        mJobTypeNames = jobtypeNames;
    }

    public String getSalaryHigh() {
        return mSalaryHigh;
    }

    public void setSalaryHigh(String salaryHigh) {
        mSalaryHigh = salaryHigh;
    }

    public String getSalaryLow() {
        return mSalaryLow;
    }

    public void setSalaryLow(String salaryLow) {
        mSalaryLow = salaryLow;
    }
}
