/*
 * Supplies the install step for UpdateAppManager through PermissionHelper's install request for
 * the downloaded APK file. installApp starts that request from an activity, with a Remider
 * attached. getInstallIntent works from any context and only builds and returns the install Intent
 * for the same file, without starting anything.
 */
package bczp.activity.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cytaria.framework.widget.permission.PermissionHelper;
import cn.cytaria.framework.widget.permission.Remider;
import cn.cytaria.framework.widget.update.listener.AbsUpdateInstallListener;

import java.io.File;

public class AppUpdateInstallListener extends AbsUpdateInstallListener {

    @Override
    public void installApp(Activity activity, File apkFile) {
        PermissionHelper.with(activity).install()
                .file(apkFile)
                .reminder(new Remider())
                .start();
    }

    @Override
    public Intent getInstallIntent(Context context, File apkFile) {
        return PermissionHelper.with(context).install()
                .file(apkFile).getInstallIntent();
    }
}
