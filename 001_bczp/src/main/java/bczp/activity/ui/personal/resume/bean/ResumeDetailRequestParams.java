/*
 * Mutable holder of parameters for a resume detail request: a Type, plus job and resume
 * identifiers, names, a keyword and an apply id. Each has a plain getter and setter, and none is
 * validated.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

public class ResumeDetailRequestParams extends BaseBean {

    /**
     * Three request kinds; the field below starts at INVITATION, so callers must set INTERVIEW or
     * RESUME_REMARK explicitly.
     */
    public enum Type {
        INTERVIEW, INVITATION,RESUME_REMARK
    }
    Type type = Type.INVITATION;
    String jwSn;
    /**
     * resSn and keyWord default to empty strings, while jwSn, jwName, jobSn and jobName default to
     * null and applyId to 0.
     */
    String resSn = "";
    String keyWord = "";
    String jwName;
    String jobSn;
    String jobName;

    int applyId;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getJwSn() {
        return jwSn;
    }

    public void setJwSn(String jwSn) {
        this.jwSn = jwSn;
    }

    public String getResSn() {
        return resSn;
    }

    public void setResSn(String resSn) {
        this.resSn = resSn;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getJwName() {
        return jwName;
    }

    public void setJwName(String jwName) {
        this.jwName = jwName;
    }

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

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }
}
