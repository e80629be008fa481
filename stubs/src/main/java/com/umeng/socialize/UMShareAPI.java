// Stand-in for Umeng share's entry point (com.umeng.socialize.UMShareAPI), which no registry
// serves (its platform bridges and Umeng's cloud can't be had). isInstall asks the package manager
// for the platform's app. Sign-in (getPlatformInfo) answers not signed in: onStart, then, on the
// main thread, onError when the platform's app is not installed, else onCancel (nothing here can
// take the user's consent), unless a test's own call to setSignedIn gives the platform a profile.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code passed to UMAuthListener for getPlatformInfo. */
    static final int ACTION_GET_PROFILE = 2;

    private static volatile UMShareAPI sInstance;
    private static final Map<SHARE_MEDIA, Map<String, String>> sSignedIn = new EnumMap<>(SHARE_MEDIA.class);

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

    /**
     * For a test's own call only: the profile (keys openid, name, iconurl, gender, accessToken)
     * getPlatformInfo answers for the platform; null makes it answer not signed in again.
     */
    public static synchronized void setSignedIn(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) sSignedIn.remove(platform);
        else sSignedIn.put(platform, profile);
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        final Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = sSignedIn.get(platform);
        }
        if (profile != null) {
            mHandler.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
            return;
        }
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
