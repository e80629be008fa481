/*
 * Gson model that pairs a job type, given by JobTypeID and JobTypeName, with a
 * JobDescriptionTemplate string, each behind a plain getter and setter.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class ResumeInfoWorkTempleteTag extends BaseBean {

    @SerializedName("JobDescriptionTemplate")
    private String mJobDescriptionTemplate;
    /**
     * Primitive int, so a response without JobTypeID yields 0 rather than null, and a real type id
     * of 0 would look the same.
     */
    @SerializedName("JobTypeID")
    private int mJobTypeID;
    @SerializedName("JobTypeName")
    private String mJobTypeName;

    public int getJobTypeID() {
        return mJobTypeID;
    }

    public void setJobTypeID(int JobTypeID) {
        mJobTypeID = JobTypeID;
    }

    public String getJobTypeName() {
        return mJobTypeName;
    }

    public void setJobTypeName(String JobTypeName) {
        mJobTypeName = JobTypeName;
    }

    public String getJobDescriptionTemplate() {
        return mJobDescriptionTemplate;
    }

    public void setJobDescriptionTemplate(String JobDescriptionTemplate) {
        mJobDescriptionTemplate = JobDescriptionTemplate;
    }
}
