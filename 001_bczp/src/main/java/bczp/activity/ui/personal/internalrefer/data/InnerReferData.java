/*
 * Holds one inner-refer record that Gson reads from JSON, where each field comes from the key
 * named in its annotation rather than from the field name. A record has a number, a job category
 * and a work place, both as display strings and as string lists, plus a purchase flag. Keys
 * missing from the JSON leave the strings and lists null and the flag false, so callers must
 * null-check before use.
 */
package bczp.activity.ui.personal.internalrefer.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InnerReferData {
    @SerializedName("No")
    private String mNo;
    @SerializedName("JobCategoryCn")
    private String mJobCategoryCn;
    @SerializedName("WorkPlaceCn")
    private String mWorkPlaceCn;
    /**
     * When the JSON omits HasBuy this stays false, which looks the same as an explicit false.
     */
    @SerializedName("HasBuy")
    private boolean mHasBuy;
    @SerializedName("JobCategory")
    private List<String> mJobCategory;
    @SerializedName("WorkPlace")
    private List<String> mWorkPlace;

    public String getNo() {
        return mNo;
    }

    public void setNo(String no) {
        mNo = no;
    }

    public String getJobCategoryCn() {
        return mJobCategoryCn;
    }

    public void setJobCategoryCn(String jobCategoryCn) {
        mJobCategoryCn = jobCategoryCn;
    }

    public String getWorkPlaceCn() {
        return mWorkPlaceCn;
    }

    public void setWorkPlaceCn(String workPlaceCn) {
        mWorkPlaceCn = workPlaceCn;
    }

    public boolean isHasBuy() {
        return mHasBuy;
    }

    public void setHasBuy(boolean hasBuy) {
        mHasBuy = hasBuy;
    }

    public List<String> getJobCategory() {
        return mJobCategory;
    }

    public void setJobCategory(List<String> jobCategory) {
        mJobCategory = jobCategory;
    }

    public List<String> getWorkPlace() {
        return mWorkPlace;
    }

    public void setWorkPlace(List<String> workPlace) {
        mWorkPlace = workPlace;
    }
}
