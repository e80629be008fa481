/*
 * Holds values Gson parses under the keys ResSn, JobKind, SalaryLow, SalaryHigh, SalaryCn,
 * ResMoney, ListJobCategory and ListJobCategoryCn. The salary appears both as a pair of ints and
 * as SalaryCn text. Getters and setters pass values through unchanged and compute nothing.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerSearchHopeJobInfo extends BaseBean {

    @SerializedName("ResSn")
    private int mResSn;
    @SerializedName("JobKind")
    private String mJobKind;
    /**
     * Nothing here checks that SalaryLow is at most SalaryHigh, or that either agrees with
     * SalaryCn. A missing key leaves 0.
     */
    @SerializedName("SalaryLow")
    private int mSalaryLow;
    @SerializedName("SalaryHigh")
    private int mSalaryHigh;
    @SerializedName("SalaryCn")
    private String mSalaryCn;
    @SerializedName("ResMoney")
    private int mResMoney;
    /**
     * ListJobCategory and ListJobCategoryCn are separate lists. This class neither checks that
     * they have equal length nor links their entries.
     */
    @SerializedName("ListJobCategory")
    private List<String> mListJobCategory;
    @SerializedName("ListJobCategoryCn")
    private List<String> mListJobCategoryCn;

    public int getResSn() {
        return mResSn;
    }

    public void setResSn(int resSn) {
        mResSn = resSn;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    public int getSalaryLow() {
        return mSalaryLow;
    }

    public void setSalaryLow(int salaryLow) {
        mSalaryLow = salaryLow;
    }

    public int getSalaryHigh() {
        return mSalaryHigh;
    }

    public void setSalaryHigh(int salaryHigh) {
        mSalaryHigh = salaryHigh;
    }

    public String getSalaryCn() {
        return mSalaryCn;
    }

    public void setSalaryCn(String salaryCn) {
        mSalaryCn = salaryCn;
    }

    public int getResMoney() {
        return mResMoney;
    }

    public void setResMoney(int resMoney) {
        mResMoney = resMoney;
    }

    public List<String> getListJobCategory() {
        return mListJobCategory;
    }

    public void setListJobCategory(List<String> listJobCategory) {
        mListJobCategory = listJobCategory;
    }

    public List<String> getListJobCategoryCn() {
        return mListJobCategoryCn;
    }

    public void setListJobCategoryCn(List<String> listJobCategoryCn) {
        mListJobCategoryCn = listJobCategoryCn;
    }
}
