package bczp.activity.ui.circle.bean;

import com.google.gson.annotations.SerializedName;

public class HomepagePersonInfo {

    @SerializedName("Sex")
    private int mSex;
    @SerializedName("Constellation")
    private String mConstellation;
    /**
     * Filled from either JwName or EntName; if both appear, Gson keeps the value read last. Output
     * always uses the key JwName.
     */
    @SerializedName(value = "JwName",alternate = "EntName")
    private String mJwName;
    @SerializedName("ResSn")
    private int mResSn;
    @SerializedName("ShowSocialInResume")
    private int mShowSocialInResume;
    @SerializedName("ShareLink")
    private String mShareLink;
    /**
     * Same rule: ResPic or EntLogo fills this field, and ResPic is the key written back.
     */
    @SerializedName(value = "ResPic",alternate = "EntLogo")
    private String mResPic;

    public String getConstellation() {
        return mConstellation;
    }

    public void setConstellation(String constellation) {
        mConstellation = constellation;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String jwName) {
        mJwName = jwName;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }


    public int getResSn() {
        return mResSn;
    }

    public void setResSn(int resSn) {
        mResSn = resSn;
    }

    public String getShareLink() {
        return mShareLink;
    }

    public void setShareLink(String shareLink) {
        mShareLink = shareLink;
    }

    public int getShowSocialInResume() {
        return mShowSocialInResume;
    }

    public void setShowSocialInResume(int showSocialInResume) {
        mShowSocialInResume = showSocialInResume;
    }

    public String getResPic() {
        return mResPic;
    }

    public void setResPic(String resPic) {
        mResPic = resPic;
    }
}
