// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves:
// collects the permissions to ask for, checks them with ContextCompat.checkSelfPermission, and
// asks the system for the missing ones through the activity, calling back granted and/or denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        List<String> all = new ArrayList<>(mPermissions);
        Activity activity = findActivity(mContext);
        // An empty list passes this check, so the callback gets onGranted with an empty list and
        // all true; XXPermissions itself rejects an empty request.
        if (isGranted(mContext, all)) {
            interceptor.grantedPermissions(activity, all, all, true, callback);
            return;
        }
        // XXPermissions itself returns here without any callback, or throws in debug mode; this
        // stub reports the current state instead, with never false.
        if (activity == null || activity.isFinishing()) {
            // Without an activity the system can't be asked: report what stands now.
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : all) {
                (isGranted(mContext, Arrays.asList(permission)) ? granted : denied).add(permission);
            }
            if (!granted.isEmpty()) {
                interceptor.grantedPermissions(null, all, granted, false, callback);
            }
            interceptor.deniedPermissions(null, all, denied, false, callback);
            return;
        }
        interceptor.requestPermissions(activity, callback, all);
    }

    static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
