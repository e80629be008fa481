/*
 * Holds one job shown in a live room as parsed from JSON. Each annotated field is bound to its key
 * and exposed through a getter and setter. explainingStatus stands apart: it is public,
 * unannotated, and also has accessors.
 */
package bczp.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

public class TIMLiveRoomJobData {

    /**
     * A String here, while TIMLiveJob stores JobSn as an int, so ids compared across the two
     * classes need converting first.
     */
    @SerializedName("jobSn")
    private String jobSn;
    @SerializedName("jobName")
    private String jobName;
    @SerializedName("workplace")
    private String workplace;
    @SerializedName("learn")
    private String learn;
    @SerializedName("exprYears")
    private String exprYears;
    @SerializedName("money")
    private String money;
    @SerializedName("isApply")
    private boolean isApply;
    @SerializedName("entName")
    private String entName;
    public int explainingStatus;
    @SerializedName("state")
    private int state;
    @SerializedName("isActive")
    private boolean isActive;

    public String getJobSn() {
        return jobSn;
    }

    public void setJobSn(String jobSn) {
        this.jobSn = jobSn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getLearn() {
        return learn;
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public String getExprYears() {
        return exprYears;
    }

    public void setExprYears(String exprYears) {
        this.exprYears = exprYears;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isIsApply() {
        return isApply;
    }

    public void setIsApply(boolean isApply) {
        this.isApply = isApply;
    }

    public int getExplainingStatus() {
        return explainingStatus;
    }

    public void setExplainingStatus(int explainingStatus) {
        this.explainingStatus = explainingStatus;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the isActive field. Gson binds through the field, so these accessor names have no
     * effect on parsing.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }
}
