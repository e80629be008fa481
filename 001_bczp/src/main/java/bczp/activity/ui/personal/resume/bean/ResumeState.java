/*
 * Gson model of a resume's state: its number, a hidden flag, a message to show, and a list of
 * named options that each carry a selected flag. nameList is null, not empty, when the response
 * has no NameList key.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeState extends BaseBean {

    @SerializedName("ResSn")
    public int resSn;
    @SerializedName("IsHidden")
    public boolean isHidden;
    @SerializedName("ShowMessage")
    public String showMessage;
    @SerializedName("NameList")
    public List<NameListDTO> nameList;

    public int getResSn() {
        return resSn;
    }

    public List<NameListDTO> getNameList() {
        return nameList;
    }

    public static class NameListDTO {
        @SerializedName("Name")
        public String name;
        @SerializedName("IsSelected")
        public boolean isSelected;
    }
}
