/*
 * Holds the data Gson reads from the upload-credential response that ResumeVideoTipDialog requests
 * before an upload. The video id, upload auth and upload address are taken from it and handed to
 * the video upload client.
 */
package bczp.activity.ui.personal.resume.view;

import com.google.gson.annotations.SerializedName;

public class CompanyExploreUploadAuthInfo {

    /**
     * The JSON keys are capitalised, so each field takes its key from SerializedName rather than
     * from the field name.
     */
    @SerializedName("VideoId")
    private String mVideoId;
    @SerializedName("UploadAuth")
    private String mUploadAuth;
    @SerializedName("UploadAddress")
    private String mUploadAddress;

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public String getUploadAuth() {
        return mUploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        mUploadAuth = uploadAuth;
    }

    public String getUploadAddress() {
        return mUploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        mUploadAddress = uploadAddress;
    }
}
