/*
 * Plain company summary with private fields and a getter and setter for each, all values kept as
 * strings.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class Ent {

    public String getEntSn() {
        return EntSn;
    }

    /**
     * Parameter names start lowercase, so the capitalised field can be assigned without a this
     * qualifier.
     */
    public void setEntSn(String entSn) {
        EntSn = entSn;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getEntMedals() {
        return EntMedals;
    }

    public void setEntMedals(String entMedals) {
        EntMedals = entMedals;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    /**
     * JobCount is text here, while AttentionCompany holds it as an int; moving a value between
     * them needs parsing.
     */
    public String getJobCount() {
        return JobCount;
    }

    public void setJobCount(String jobCount) {
        JobCount = jobCount;
    }

    /**
     * Each key equals its field name, yet the annotation pins it, so renaming a field keeps the
     * JSON key unchanged.
     */
    @SerializedName("EntSn")
    private String EntSn;
    @SerializedName("EntName")
    private String EntName;
    @SerializedName("Logo")
    private String Logo;
    @SerializedName("Area")
    private String Area;
    @SerializedName("EntMedals")
    private String EntMedals;
    @SerializedName("JobName")
    private String JobName;
    @SerializedName("JobCount")
    private String JobCount;


}
