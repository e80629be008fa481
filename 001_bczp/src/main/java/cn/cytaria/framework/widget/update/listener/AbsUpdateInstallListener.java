package cn.cytaria.framework.widget.update.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.Serializable;

/**
 * How a downloaded package is installed: the app decides which permission it asks for first and
 * which intent opens the installer.
 */
public abstract class AbsUpdateInstallListener implements Serializable {

    /**
     * Installs the package now, from the foreground activity.
     */
    public abstract void installApp(Activity activity, File apkFile);

    /**
     * The intent that opens the installer for the package, e.g. from a notification.
     */
    public abstract Intent getInstallIntent(Context context, File apkFile);
}
