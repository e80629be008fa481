/*
 * Carries one public ResumeId string used as a resume request parameter.
 */
package bczp.activity.ui.personal.resume.bean;

/**
 * 简历参数请求bean
 */

public class ResumeRequestParams {

    public String ResumeId;
}
