/*
 * Serializable tree node for job categories, whose children sit in sub. getSub creates an empty
 * list on first access, so callers such as the multi-select adapter can loop over it without a
 * null check. clicked is a UI flag that starts false. contains does substring search over the
 * display name and its two pinyin forms.
 */
package cn.cytaria.framework.select.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JobCategory implements Serializable, Cloneable {

    private int uid;
    private String desc;
    private String name;
    private boolean clicked = false;
    private ArrayList<JobCategory> sub;
    /**
     * Starts as an empty string, so it is never null unless a null is set.
     */
    private String mSubCategoryTitle = "";
    /**
     * 拼音
     */
    private String PinYin;
    /**
     * 拼音简写
     */
    private String PyAbbr;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getPinYin() {
        return PinYin;
    }

    public void setPinYin(String pinYin) {
        PinYin = pinYin;
    }

    public String getPyAbbr() {
        return PyAbbr;
    }

    public void setPyAbbr(String pyAbbr) {
        PyAbbr = pyAbbr;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<JobCategory> getSub() {
        // The lazily created list is stored, so items added to it are kept.
        if (sub == null) {
            sub = new ArrayList<JobCategory>();
        }

        return sub;
    }

    public void setSub(ArrayList<JobCategory> sub) {
        this.sub = sub;
    }

    public String getSubCategoryTitle() {
        return mSubCategoryTitle;
    }

    public void setSubCategoryTitle(String subCategoryTitle) {
        mSubCategoryTitle = subCategoryTitle;
    }
    
    /**
     * name, PinYin and PyAbbr have no defaults, so all three must be set before calling this.
     */
    public boolean contains(CharSequence text) {
        return name.contains(text) || PinYin.contains(text) || PyAbbr.contains(text);
    }
}
