package cn.cytaria.framework.widget.update;

import java.io.Serializable;

/**
 * The data of pgyer's app check answer (apiv2/app/check), used for test builds: whether a newer
 * build exists, its version, its download address and its notes.
 */
public class PgyAppUpdateInfo implements Serializable {

    private boolean buildHaveNewVersion;
    private String buildVersion;
    private String downloadURL;
    private String buildUpdateDescription;

    public boolean isBuildHaveNewVersion() {
        return buildHaveNewVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }
}
