/*
 * Gson model of a resume's open state: ResSn plus the WorkExprStatus and EducationStatus flags.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

public class ResumeOpenState {

    @SerializedName("ResSn")
    private String ResSn;
    /**
     * These flags are primitive, so a missing key reads as false; ResumePrefect maps the same keys
     * to boxed Booleans that stay null instead.
     */
    @SerializedName("WorkExprStatus")
    private boolean WorkExprStatus;
    @SerializedName("EducationStatus")
    private boolean EducationStatus;

    public String getResSn() {
        return ResSn;
    }

    public void setResSn(String ResSn) {
        this.ResSn = ResSn;
    }

    public boolean isWorkExprStatus() {
        return WorkExprStatus;
    }

    public void setWorkExprStatus(boolean WorkExprStatus) {
        this.WorkExprStatus = WorkExprStatus;
    }

    public boolean isEducationStatus() {
        return EducationStatus;
    }

    public void setEducationStatus(boolean EducationStatus) {
        this.EducationStatus = EducationStatus;
    }

}
