/*
 * Gson model for a template download: a URL, an effectiveness flag and an expiry string. It also
 * holds a file name that has no annotated key and is filled in through setFileName.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

public class ResumeTemplateDownloadData {

    @SerializedName("DownloadUrl")
    private String mDownloadUrl;
    /**
     * This is a boxed Boolean, so it is null when the key is missing; callers that unbox
     * isYCIsEffective in a condition must check for null first.
     */
    @SerializedName("YCIsEffective")
    private Boolean mYCIsEffective;
    @SerializedName("YCExpirationDate")
    private String mYCExpirationDate;

    private String mFileName;

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public Boolean isYCIsEffective() {
        return mYCIsEffective;
    }

    public void setYCIsEffective(Boolean YCIsEffective) {
        mYCIsEffective = YCIsEffective;
    }

    public String getYCExpirationDate() {
        return mYCExpirationDate;
    }

    public void setYCExpirationDate(String YCExpirationDate) {
        mYCExpirationDate = YCExpirationDate;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }
}
