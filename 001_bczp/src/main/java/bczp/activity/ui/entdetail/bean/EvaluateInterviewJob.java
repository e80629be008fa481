package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One interviewed position of a company (/rate/GetIVPosition.ashx), a filter of its interview
 * reviews. The entry made with no arguments has an empty position and stands for all positions.
 */
public class EvaluateInterviewJob extends BaseBean {

    @SerializedName("Position")
    private String mPosition = "";

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        this.mPosition = position;
    }

}
