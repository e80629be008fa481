package cn.cytaria.framework.widget.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The app server's answer to an update check: the newest version code, where its package is, its
 * MD5 and change notes, and whether installing it is compulsory.
 */
public class AppUpdateInfo implements Serializable {

    @SerializedName("Version")
    private double mVersion;
    @SerializedName("DownloadUrl")
    private String mDownloadUrl;
    @SerializedName("Md5")
    private String mMd5;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("IsCompulsory")
    public boolean isCompulsory;

    /**
     * The newest version code; callers round it to compare with the installed code.
     */
    public double getVersion() {
        return mVersion;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getMd5() {
        return mMd5;
    }

    public String getDescription() {
        return mDescription;
    }
}
