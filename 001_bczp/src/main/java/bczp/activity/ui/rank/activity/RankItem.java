/*
 * Gson data holder for one ranking entry: each field is filled from the JSON key named in its
 * SerializedName, and the getters and setters only read and write those fields. Keys missing from
 * the JSON leave the strings null and the job count 0.
 */
package bczp.activity.ui.rank.activity;

import com.google.gson.annotations.SerializedName;

/**
 * One company of the "worth going" ranking (GetEntRankList): logo, name, industry, the number of
 * open jobs and the line describing its reply speed or activity.
 */
class RankItem {
    @SerializedName("EntSn")
    private String mEntSn;
    @SerializedName("EntName")
    private String mEntName;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("Industry")
    private String mIndustry;
    /**
     * Declared as an int, so an absent JobCount stays at 0 rather than null.
     */
    @SerializedName("JobCount")
    private int mJobCount;
    @SerializedName("Describe")
    private String mDescribe;

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setIndustry(String industry) {
        mIndustry = industry;
    }

    public int getJobCount() {
        return mJobCount;
    }

    public void setJobCount(int jobCount) {
        mJobCount = jobCount;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String describe) {
        mDescribe = describe;
    }
}
