/*
 * Holds a Gson-mapped registration config with a title, a tip and a list of string items. The JSON
 * keys are the capitalised names given in SerializedName. Each field stays null when its key is
 * absent.
 */
package bczp.activity.ui.login.data;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppRegisterConfig extends BaseBean {
    @SerializedName("Title")
    private String Title;
    @SerializedName("Tip")
    private String Tip;
    @SerializedName("Items")
    private List<String> Items;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public List<String> getItems() {
        return Items;
    }

    public void setItems(List<String> items) {
        Items = items;
    }
}
