/*
 * Gson model pairing a job category's numeric code with its display text, read from the
 * JobCategory and JobCategoryCn keys.
 */
package bczp.activity.ui.home.map.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class ResumeIntentJob extends BaseBean {
    @SerializedName("JobCategory")
    private int mJobCategory;
    /**
     * Display text for the category whose code is held in mJobCategory.
     */
    @SerializedName("JobCategoryCn")
    private String mJobCategoryCn;

    public int getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(int jobCategory) {
        mJobCategory = jobCategory;
    }

    public String getJobCategoryCn() {
        return mJobCategoryCn;
    }

    public void setJobCategoryCn(String jobCategoryCn) {
        mJobCategoryCn = jobCategoryCn;
    }
}
