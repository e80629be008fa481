package cn.cytaria.framework.utils;

import android.content.Context;

/**
 * Gives the framework's static helpers the running Application without an init call: it is read
 * from the process's ActivityThread, which the host (the device or Robolectric) has set up
 * before any app code runs.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context get() {
        Context application;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            application = (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application is running", e);
        }
        if (application == null) {
            throw new IllegalStateException("No application is running");
        }
        return application;
    }
}
