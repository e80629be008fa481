/*
 * Installs a downloaded APK for the update manager. installApp first requests the install-packages
 * permission through XXPermissions, guarded by a PermissionInterceptor. Only from the grant
 * callback does it launch the intent that getInstallIntent builds through PermissionHelper.
 */
package bczp.activity.dao.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cytaria.framework.widget.permission.PermissionHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.update.listener.AbsUpdateInstallListener;

import com.elvishew.xlog.XLog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class AppUpdateInstallListener extends AbsUpdateInstallListener {

    @Override
    public void installApp(Activity activity, File appFile) {
        XLog.e("开始安装");

        XXPermissions.with(activity)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Starts the install only when every requested permission was granted and
                        // the activity still exists and is not finishing. The callback can arrive
                        // after the screen has closed.
                        if (all && !(activity == null || activity.isFinishing())) {
                            activity.startActivity(getInstallIntent(activity, appFile));
                            XLog.e("开始安装");
                        }
                    }
                });
    }

    @Override
    public Intent getInstallIntent(Context context, File file) {
        // Delegates building the install intent for the given file to PermissionHelper.
        return PermissionHelper.with(context).install().file(file).getInstallIntent();
    }
}
