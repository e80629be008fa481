/*
 * Serializable holder for a job sn, its company sn and company name, with public fields plus
 * getters and setters, so it can be carried in an Intent or Bundle.
 */
package bczp.activity.ui.personal.resume.activity;

import java.io.Serializable;

public class JobApplyInfo implements Serializable{

    public String jobSn;
    public String entSn;
    public String entName;

    public void setEntSn(String entSn) {
        this.entSn = entSn;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setJobSn(String jobSn) {
        this.jobSn = jobSn;
    }

    public String getEntSn() {
        return entSn;
    }

    public String getJobSn() {
        return jobSn;
    }

    public String getEntName() {
        return entName;
    }
}
