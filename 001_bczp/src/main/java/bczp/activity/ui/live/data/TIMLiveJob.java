/*
 * Holds one job's summary in ten private fields, each with a plain getter and setter and no
 * annotations or logic.
 */
package bczp.activity.ui.live.data;

import java.util.List;

public class TIMLiveJob {

    /**
     * Field names start with capitals and include Ent_Logo, so a mapper that binds by field name,
     * such as Gson's default, expects JSON keys spelled exactly this way.
     */
    private int JobSn;
    /**
     * JobSn above is an int, whereas TIMLiveRoomJobData keeps jobSn as a String, so moving a
     * serial between them needs a conversion.
     */
    private String JobName;
    private String Salary;
    private String Expr;
    private String Learn;
    private String EntName;
    private String JobWorkplace;
    private String Ent_Logo;
    private List<String> EntMedals;
    private List<String> Medals;

    public int getJobSn() {
        return JobSn;
    }

    public void setJobSn(int JobSn) {
        this.JobSn = JobSn;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String JobName) {
        this.JobName = JobName;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String Salary) {
        this.Salary = Salary;
    }

    public String getExpr() {
        return Expr;
    }

    public void setExpr(String Expr) {
        this.Expr = Expr;
    }

    public String getLearn() {
        return Learn;
    }

    public void setLearn(String Learn) {
        this.Learn = Learn;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String EntName) {
        this.EntName = EntName;
    }

    public String getJobWorkplace() {
        return JobWorkplace;
    }

    public void setJobWorkplace(String JobWorkplace) {
        this.JobWorkplace = JobWorkplace;
    }

    public String getEnt_Logo() {
        return Ent_Logo;
    }

    public void setEnt_Logo(String Ent_Logo) {
        this.Ent_Logo = Ent_Logo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object;
     * it is null until set or parsed.
     */
    public List<String> getEntMedals() {
        return EntMedals;
    }

    public void setEntMedals(List<String> EntMedals) {
        this.EntMedals = EntMedals;
    }

    public List<String> getMedals() {
        return Medals;
    }

    public void setMedals(List<String> Medals) {
        this.Medals = Medals;
    }
}
