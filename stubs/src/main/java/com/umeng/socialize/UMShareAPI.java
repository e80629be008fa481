// Stand-in for Umeng share's entry point (com.umeng.socialize.UMShareAPI), which no registry
// serves (its platform bridges and Umeng's cloud can't be had). isInstall asks the package manager
// for the platform's app. Sign-in (getPlatformInfo) answers not signed in: onStart, then, on the
// main thread, onError when the platform's app is not installed, else onCancel (nothing here can
// take the user's consent).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action code passed to UMAuthListener for getPlatformInfo. */
    static final int ACTION_GET_PROFILE = 2;

    private static volatile UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mShareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            synchronized (UMShareAPI.class) {
                if (sInstance == null) sInstance = new UMShareAPI();
            }
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) mShareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isAppInstalled(activity, platform);
    }

    static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
        if (context == null || platform == null) return false;
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        final boolean installed = isAppInstalled(activity, platform);
        mHandler.post(() -> {
            if (installed) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " app is not installed"));
            }
        });
    }

    /** Nothing is ever waiting for an activity result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
