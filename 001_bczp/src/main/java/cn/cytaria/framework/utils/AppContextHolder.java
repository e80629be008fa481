package cn.cytaria.framework.utils;

import android.app.Application;
import android.content.Context;

/**
 * Gives the framework's static helpers the running Application without an init call: it is read
 * once from the process's ActivityThread, which the host (the device or Robolectric) has set up
 * before any app code runs.
 */
public final class AppContextHolder {

    private static volatile Application sApplication;

    private AppContextHolder() {
    }

    public static Context get() {
        if (sApplication == null) {
            synchronized (AppContextHolder.class) {
                if (sApplication == null) {
                    try {
                        Class<?> activityThread = Class.forName("android.app.ActivityThread");
                        sApplication = (Application) activityThread
                                .getMethod("currentApplication").invoke(null);
                    } catch (Exception e) {
                        throw new IllegalStateException("No application is running", e);
                    }
                    if (sApplication == null) {
                        throw new IllegalStateException("No application is running");
                    }
                }
            }
        }
        return sApplication;
    }
}
