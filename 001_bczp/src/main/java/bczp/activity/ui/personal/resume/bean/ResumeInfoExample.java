package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One example text for a resume section (/Q/ProblemList.ashx), offered to copy from.
 */
public class ResumeInfoExample extends BaseBean {

    @SerializedName("ProgContent")
    private String mProgContent;

    public String getProgContent() {
        return mProgContent;
    }

    public void setProgContent(String progContent) {
        mProgContent = progContent;
    }

}
