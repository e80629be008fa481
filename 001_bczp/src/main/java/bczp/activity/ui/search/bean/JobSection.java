/*
 * Holds five lists of JobSectionCategory entries that Gson fills from the JSON keys Level1List,
 * Level2List, Level3List, HotKeywordList and ActivityKeywordList. The three level getters cap what
 * they return at 12 entries. The hot and activity getters return their list as stored.
 */
package bczp.activity.ui.search.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobSection {
    //職能大类
    @SerializedName("Level1List")
    private List<JobSectionCategory> mJobSectionCategories1;

    @SerializedName("Level2List")
    private List<JobSectionCategory> mJobSectionCategories2;

    @SerializedName("Level3List")
    private List<JobSectionCategory> mJobSectionCategories3;

    @SerializedName("HotKeywordList")
    private List<JobSectionCategory> mHotJobSectionCategories;

    @SerializedName("ActivityKeywordList")
    private List<JobSectionCategory> mActivityKeywordList;

    /**
     * Returns a subList view of the first 12 entries when there are more, so later changes to the
     * backing list show through it. With 20 entries callers get indices 0 to 11; with 12 or fewer
     * they get the list itself. The list must be set first, since size() is called on it directly.
     */
    public List<JobSectionCategory> getJobSectionCategories1() {
        if (mJobSectionCategories1.size() > 12) {
            return mJobSectionCategories1.subList(0, 12);
        }
        return mJobSectionCategories1;
    }

    public void setJobSectionCategories1(List<JobSectionCategory> jobSectionCategories1) {
        mJobSectionCategories1 = jobSectionCategories1;
    }

    /**
     * Applies the same 12-entry cap and non-null requirement to Level2List.
     */
    public List<JobSectionCategory> getJobSectionCategories2() {
        if (mJobSectionCategories2.size() > 12) {
            return mJobSectionCategories2.subList(0, 12);
        }
        return mJobSectionCategories2;
    }

    public void setJobSectionCategories2(List<JobSectionCategory> jobSectionCategories2) {
        mJobSectionCategories2 = jobSectionCategories2;
    }

    /**
     * Applies the same 12-entry cap and non-null requirement to Level3List.
     */
    public List<JobSectionCategory> getJobSectionCategories3() {
        if (mJobSectionCategories3.size() > 12) {
            return mJobSectionCategories3.subList(0, 12);
        }
        return mJobSectionCategories3;
    }

    public void setJobSectionCategories3(List<JobSectionCategory> jobSectionCategories3) {
        mJobSectionCategories3 = jobSectionCategories3;
    }

    /**
     * Returned without the 12-entry cap. This class has no setter for this list.
     */
    public List<JobSectionCategory> getHotJobSectionCategories() {
        return mHotJobSectionCategories;
    }

    public List<JobSectionCategory> getActivityKeywordList() {
        return mActivityKeywordList;
    }

    public void setmActivityKeywordList(List<JobSectionCategory> activityKeywordList) {
        mActivityKeywordList = activityKeywordList;
    }
}
