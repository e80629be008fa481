/*
 * Gson-mapped response carrying a version string and four lists: cities, job categories, job types
 * and minority languages. Each SerializedName ties a field to its JSON key. A key missing from the
 * JSON leaves its field null. Getters hand back the stored list itself, not a copy.
 */
package cn.cytaria.framework.select.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckVersion implements Serializable {

    @SerializedName("Version")
    private String mVersion;
    @SerializedName("City")
    private ArrayList<City> mCities;
    @SerializedName("JobCategory")
    private ArrayList<JobCategory> mJobCategories;
    /**
     * Job types use the same JobCategory type as the job categories, so the same adapters and
     * search code can serve both lists.
     */
    @SerializedName("JobType")
    private ArrayList<JobCategory> mJobPartCategories;

    @SerializedName("MinorityLanguage")
    private ArrayList<AppLanguage> mMinorityLanguages;

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public ArrayList<City> getCities() {
        return mCities;
    }

    public void setCities(ArrayList<City> cities) {
        mCities = cities;
    }

    public ArrayList<JobCategory> getJobCategories() {
        return mJobCategories;
    }

    public void setJobCategories(ArrayList<JobCategory> jobCategories) {
        mJobCategories = jobCategories;
    }

    public ArrayList<JobCategory> getJobPartCategories() {
        return mJobPartCategories;
    }

    public void setJobPartCategories(ArrayList<JobCategory> jobPartCategories) {
        mJobPartCategories = jobPartCategories;
    }

    public ArrayList<AppLanguage> getMinorityLanguages() {
        return mMinorityLanguages;
    }

    public void setMinorityLanguages(ArrayList<AppLanguage> minorityLanguages) {
        mMinorityLanguages = minorityLanguages;
    }
}
