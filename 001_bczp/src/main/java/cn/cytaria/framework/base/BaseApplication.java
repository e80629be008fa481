/*
 * Keeps a static list of live activities in creation order and tracks when the app goes to the
 * background and comes back. Both are driven by lifecycle callbacks registered in onCreate.
 * Activities are added when created and removed when destroyed. A count of started activities
 * calls leaveApp when it reaches zero and back2App on the next start. Static helpers find or
 * finish activities by their exact class.
 */
package cn.cytaria.framework.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * 是否在后台运行
     */
    private boolean isRunInBackground = false;
    /**
     * Number of started but not yet stopped activities. For example, A starts (1), B starts (2), A
     * stops (1), then pressing home stops B (0) and calls leaveApp.
     */
    private int appCount = 0;

    /**
     * Static, so it is shared across the process. New activities are appended, making the last
     * element the most recently created one.
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityListener();
    }

    /**
     * Returns the name of the entry matching this process's pid, or an empty string when the list
     * is null or no entry matches.
     */
    public String getProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null)
            return "";

        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == android.os.Process.myPid() && info.processName != null) {
                return info.processName;
            }
        }

        return "";
    }

    public void pushActivity(Activity activity) {
        mActivitys.add(activity);
    }

    public void popActivity(Activity activity) {
        mActivitys.remove(activity);
    }

    /**
     * Matches the exact class, so subclasses are skipped. Only the oldest matching activity is
     * removed and finished.
     */
    public static void finishActivity(Class<?> clz) {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return;
        }
        Iterator<Activity> iterator = mActivitys.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(clz)) {
                iterator.remove();
                activity.finish();
                return;
            }
        }
    }

    /**
     * Returns the oldest activity of exactly this class, or null.
     */
    public static Activity findActivity(Class<?> clz) {
        if (mActivitys != null) {
            Iterator<Activity> iterator = mActivitys.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(clz)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        // Locks the list so that size and get see the same contents.
        synchronized (mActivitys) {
            int index = mActivitys.size() - 1;
            if (index < 0) {
                return null;
            }
            return mActivitys.get(index);
        }
    }

    public String getTopActivityName() {
        Activity topActivity;
        synchronized (mActivitys) {
            int index = mActivitys.size() - 1;
            if (index < 0) {
                return null;
            }
            topActivity = mActivitys.get(index);
        }
        return topActivity.getClass().getName();
    }

    public static void finishAllActivity() {
        if (mActivitys == null) {
            return;
        }
        // Each activity is asked to finish and the list is then cleared. Their later destroy
        // callbacks find them absent, so nothing is removed twice.
        for (Activity activity : mActivitys) {
            activity.finish();
        }
        mActivitys.clear();
    }

    public void appExit() {
        // Any exception from finishing is swallowed, so this method never throws.
        try {
            finishAllActivity();
        } catch (Exception e) {
        }

    }

    private void registerActivityListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                //添加Activity
                pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count goes up before the flag is checked, so back2App runs on the first
                // start after leaveApp.
                appCount++;
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mActivitys != null && !mActivitys.isEmpty()) {
                    // Activities already taken out by finishActivity or finishAllActivity fail
                    // this check and are skipped.
                    if (mActivitys.contains(activity)) {
                        popActivity(activity);
                    }
                }
            }
        });
    }

    /**
     * 返回前台
     */

    protected void back2App(Activity activity) {
        // Subclass overrides of back2App and leaveApp should call super. Otherwise the flag stops
        // changing and the other hook never fires.
        isRunInBackground = false;
    }

    /**
     * 离开Application
     */
    protected void leaveApp(Activity activity) {
        isRunInBackground = true;
    }
}
