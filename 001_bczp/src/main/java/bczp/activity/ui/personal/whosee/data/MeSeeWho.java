/*
 * Holds one entry of the list of jobs the user has viewed, filled by Gson from JSON whose keys are
 * given in each @SerializedName. MeSeeWhoAdapter reads the display strings and the pause flag to
 * draw a row, and MeSeeWhoFragment reads the two codes to open the job or enterprise detail
 * screens.
 */
package bczp.activity.ui.personal.whosee.data;

import com.google.gson.annotations.SerializedName;

public class MeSeeWho {

    /**
     * Gson writes the private fields directly through these key names, so renaming a Java field
     * does not change the JSON it reads.
     */
    @SerializedName("Id")
    private int Id;
    @SerializedName("Job_SN")
    private String JobSN;//职位编码
    @SerializedName("Job_Name")
    private String JobName;//职位名称
    @SerializedName("Ent_SN")
    private String EntSN;//企业编码
    @SerializedName("Ent_Name")
    private String EntName;//公司名称
    @SerializedName("Job_Workplace")
    private String JobWorkplace;//上班地址
    @SerializedName("ShowDate")
    private String ShowDate;//查阅时间
    @SerializedName("ShowMoney")
    private String ShowMoney;//月薪范围
    @SerializedName("ShowLearn")
    private String ShowLearn;//学历
    @SerializedName("ShowResExprYears")
    private String ShowResExprYears;//工作经验
    /**
     * When the key is absent from the JSON the field keeps Java's default false, so the row is
     * drawn as an active job.
     */
    @SerializedName("IsPauseRecruitment")
    private boolean IsPauseRecruitment;//是否停止招聘
    @SerializedName("Ent_Logo")
    private String EntLogo;//企业logo url

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getJobSN() {
        return JobSN;
    }

    public void setJobSN(String jobSN) {
        JobSN = jobSN;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public String getEntSN() {
        return EntSN;
    }

    public void setEntSN(String entSN) {
        EntSN = entSN;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public String getJobWorkplace() {
        return JobWorkplace;
    }

    public void setJobWorkplace(String jobWorkplace) {
        JobWorkplace = jobWorkplace;
    }

    public String getShowDate() {
        return ShowDate;
    }

    public void setShowDate(String showDate) {
        ShowDate = showDate;
    }

    public String getShowMoney() {
        return ShowMoney;
    }

    public void setShowMoney(String showMoney) {
        ShowMoney = showMoney;
    }

    public String getShowLearn() {
        return ShowLearn;
    }

    public void setShowLearn(String showLearn) {
        ShowLearn = showLearn;
    }

    public String getShowResExprYears() {
        return ShowResExprYears;
    }

    public void setShowResExprYears(String showResExprYears) {
        ShowResExprYears = showResExprYears;
    }

    /**
     * The adapter uses this flag to choose between the grey paused style and the normal style.
     */
    public boolean isIsPauseRecruitment() {
        return IsPauseRecruitment;
    }

    public void setIsPauseRecruitment(boolean isPauseRecruitment) {
        IsPauseRecruitment = isPauseRecruitment;
    }

    public String getEntLogo() {
        return EntLogo;
    }

    public void setEntLogo(String entLogo) {
        EntLogo = entLogo;
    }
}
