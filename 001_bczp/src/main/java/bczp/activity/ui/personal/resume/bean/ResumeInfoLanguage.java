package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One language of the resume (/Jw/Resume.ashx, getlanguage): the language, how well it is spoken
 * and the certificates held, as the add, modify and delete requests send them.
 */
public class ResumeInfoLanguage extends BaseBean {

    @SerializedName("Name")
    private String mName;
    @SerializedName("Level")
    private String mLevel;
    @SerializedName("Cert")
    private String mCert;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLevel() {
        return mLevel;
    }

    public void setLevel(String level) {
        mLevel = level;
    }

    public String getCert() {
        return mCert;
    }

    public void setCert(String cert) {
        mCert = cert;
    }

}
