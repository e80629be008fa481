/*
 * Shows a single view as a draggable overlay window above other apps, hiding and showing it as the
 * app leaves and returns to the foreground. init() first asks for the overlay permission if it is
 * missing; otherwise it adds the view to the WindowManager at a start position. It also installs a
 * touch listener that moves the window once the finger passes the touch slop and treats a short
 * touch as a click. One static ActivityLifecycleImpl, registered through initLife(), counts
 * started activities and notifies the listeners in statusChange. The listener that init() adds
 * turns those notifications into showKit() and hideKit() calls. The same callbacks keep an ordered
 * activity list that getTopActivity() reads.
 */
package bczp.activity.ui.pad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.UIHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Instance state below belongs to the one object returned by getKit(), while the listener list and
 * lifecycle callbacks are static and shared.
 */
public class FloatViewKit {

    /**
     * Created on the first getKit() call; later calls return the same object.
     */
    private static FloatViewKit mKit;
    /**
     * Held weakly so the kit does not keep the view alive; once the view is collected or exitKit()
     * clears it, showKit, hideKit and exitKit do nothing.
     */
    WeakReference<View> mAddedView;
    /**
     * Lets showKit and hideKit skip calls that would not change anything; init seeds it from the
     * view's visibility after adding it.
     */
    private boolean mIsKitShow;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Raw screen coordinates used as the drag origin; they advance only while dragging, so before
     * the slop is passed the distance is measured from the down point.
     */
    private float mLastX;
    private float mLastY;
    /**
     * The platform's scaled touch slop in pixels; movement beyond it on either axis turns the
     * gesture into a drag.
     */
    private float mTouchSlop;
    /**
     * Reset on each ACTION_DOWN and read on ACTION_UP to decide between a drag and a click.
     */
    private boolean mBeingDrag;

    /**
     * Static so the static lifecycle callbacks can reach the listeners; null entries are skipped
     * when notifying.
     */
    static List<StatusChange> statusChange = new ArrayList<>();
    /**
     * A single shared instance lets detachLife unregister exactly the object that initLife
     * registered.
     */
    static final ActivityLifecycleImpl mLifecycleCallbacks = new ActivityLifecycleImpl();

    public static FloatViewKit getKit() {
        if (mKit == null) {
            mKit = new FloatViewKit();
        }
        return mKit;
    }

    /**
     * On API 23 and higher without overlay permission, this opens the system settings page for
     * this package with request code 2 and returns without adding the view, so the caller has to
     * call init again once permission is granted.
     */
    public void init(final Activity activity, final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 2);
            return;
        }
        mAddedView = new WeakReference<>(view);
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        mTouchSlop = configuration.getScaledTouchSlop();
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // TYPE_APPLICATION_OVERLAY is the overlay window type from API 26; older versions fall
        // back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }


        layoutParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the view reach windows behind it, and
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // On a 1080x1920 screen at 3x density, x = 540 - 90 = 450 and
        // y = (int)(1920 * 3 / 14) = 411.
        layoutParams.x = UIHelper.getScreenWidth(activity) / 2 - UIHelper.dpToPx(activity, 30);
        layoutParams.y = (int) (UIHelper.getScreenHeight(activity) * 3.0f / 14.0f);

        windowManager.addView(mAddedView.get(), layoutParams);
        mIsKitShow = view.getVisibility() == View.VISIBLE;

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.e("FloatViewKit", "event :" + event.getAction());

                final int action = event.getAction();
                // Each gesture starts fresh: origin at the finger and no drag yet.
                if (action == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    mBeingDrag = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    final float currentX = event.getRawX();
                    final float currentY = event.getRawY();

                    float xDiff = currentX - mLastX;
                    float yDiff = currentY - mLastY;
                    // Example with a slop of 24 px: a down at (100,100) followed by a move to
                    // (110,130) gives a yDiff of 30, which exceeds 24. The drag starts and the
                    // window shifts by (10,30). From then on every move applies its own delta,
                    // even a small one, because mBeingDrag stays true.
                    if (Math.abs(xDiff) > mTouchSlop || Math.abs(yDiff) > mTouchSlop) {
                        mBeingDrag = true;
                    }
                    if (mBeingDrag) {
                        mLastX = currentX;
                        mLastY = currentY;
                        // The float deltas are cast to int, so fractional pixels are dropped
                        // toward zero on each step.
                        layoutParams.x = (int) (layoutParams.x + xDiff);
                        layoutParams.y = (int) (layoutParams.y + yDiff);
                        windowManager.updateViewLayout(view, layoutParams);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A gesture that never passed the slop counts as a tap and is forwarded to
                    // performClick, so the view's click listener still runs.
                    if (!mBeingDrag) {
                        view.performClick();
                    }
                }
                // Consuming every event keeps the whole gesture, including MOVE and UP, delivered
                // to this listener.
                return true;
            }
        });
        /*监听前后台*/
        addStatusChange(new StatusChange() {
            @Override
            public void onStatusChange(boolean isForeground) {
                // Each init() call adds one more such listener to the static list; nothing in this
                // class removes it.
                postStatus(isForeground);
            }
        });
    }

    /**
     * Toggles visibility inside the existing window instead of re-adding it, so the dragged
     * position is kept.
     */
    public void showKit() {
        if (mAddedView != null && mAddedView.get() != null && !mIsKitShow) {
            try {
                mAddedView.get().setVisibility(View.VISIBLE);
                mIsKitShow = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * GONE hides the view but leaves its window attached; only exitKit() removes the window.
     */
    public void hideKit() {
        if (mAddedView != null && mAddedView.get() != null && mIsKitShow) {
            try {
                mAddedView.get().setVisibility(View.GONE);
                mIsKitShow = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从WindowManager摘除
     */
    public void exitKit() {
        // windowManager stays null until init() gets past the permission check, so this guard also
        // covers exit before a successful init.
        if (mAddedView != null && mAddedView.get() != null && windowManager != null) {
            windowManager.removeView(mAddedView.get());
            mAddedView.clear();
        }
    }


    private void postStatus(final boolean isForeground) {
        if (isForeground) {
            showKit();
        } else {
            hideKit();
        }
    }

    /**
     * Appends to the static list shared by every caller; duplicates are kept.
     */
    public void addStatusChange(StatusChange status) {
        statusChange.add(status);
    }

    /**
     * Without this registration no StatusChange is ever notified and the activity list stays
     * empty, so getTopActivity() relies on reflection alone.
     */
    public static void initLife(Application application) {
        application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    public static void detachLife(Application application) {
        application.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    public interface StatusChange {
        void onStatusChange(boolean isForeground);
    }

    /**
     * mForegroundCount goes up on each start and down on each stop that is not caused by a
     * configuration change. mConfigCount goes negative on such a stop, and the next start pays it
     * back instead of counting. Example with one activity rotating: the stop leaves mConfigCount
     * at -1 and mForegroundCount at 1, and the recreated start returns mConfigCount to 0. No
     * background event fires.
     */
    static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {
        private int mForegroundCount = 0;
        private int mConfigCount = 0;
        /**
         * Set when the count falls to zero and cleared at the next resume, so the foreground
         * notification fires on resume rather than on start.
         */
        boolean mIsBackground = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // While in the background, a start does not reorder the list; the following resume
            // moves the activity to the end.
            if (!mIsBackground) {
                setTopActivity(activity);
            }
            if (mConfigCount < 0) {
                ++mConfigCount;
            } else {
                ++mForegroundCount;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
            if (mIsBackground) {
                mIsBackground = false;
                if (!AppCollectionHelper.isEmpty(statusChange)) {
                    for (StatusChange status : statusChange) {
                        if (status != null) {
                            status.onStatusChange(true);
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                --mConfigCount;
            } else {
                --mForegroundCount;
                // With two activities started, stopping one leaves the count at 1 and nothing is
                // sent; the background notification fires only when the count falls to zero or
                // below.
                if (mForegroundCount <= 0) {
                    mIsBackground = true;
                    if (!AppCollectionHelper.isEmpty(statusChange)) {
                        for (StatusChange status : statusChange) {
                            if (status != null) {
                                status.onStatusChange(false);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Drops destroyed activities so the list does not keep referencing them.
            mActivityList.remove(activity);
        }

        /****************************************** Activity ********************************************/


        final LinkedList<Activity> mActivityList = new LinkedList<>();

        /**
         * 1.Get the topActivity in list
         * 2.If none is found, get it by reflect
         *
         * @return the top activity
         */
        Activity getTopActivity() {
            // Scans from the end and skips finishing activities; destroyed ones are skipped only
            // on API 17 and higher, where isDestroyed exists.
            if (!mActivityList.isEmpty()) {
                for (int i = mActivityList.size() - 1; i >= 0; --i) {
                    Activity activity = mActivityList.get(i);
                    if (activity != null && !activity.isFinishing()
                            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())) {
                        return activity;
                    }
                }
            }

            // if top activity null try get by reflect
            Activity topActivity = getTopActivityByReflect();
            // A result found by reflection is stored at the end of the list, so the next call
            // finds it without reflection.
            if (topActivity != null) {
                setTopActivity(topActivity);
            }
            return topActivity;
        }

        /**
         * get the topActivity by reflect
         *
         * @return the top activity
         */
        private Activity getTopActivityByReflect() {
            // Reads the map of activity records held by ActivityThread and returns the activity of
            // the first record whose paused flag is false, in that map's iteration order. It
            // returns null when the map is null or no record is unpaused. Each of the caught
            // reflection errors is printed and also yields null.
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                Map activities = (Map) activitiesField.get(activityThread);
                if (activities == null) return null;
                for (Object activityRecord : activities.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        return (Activity) activityField.get(activityRecord);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Keeps each activity in the list at most once: an activity already present is moved to
         * the end unless it is already last, and a new one is appended.
         */
        private void setTopActivity(final Activity activity) {
            if (mActivityList.contains(activity)) {
                if (!mActivityList.getLast().equals(activity)) {
                    mActivityList.remove(activity);
                    mActivityList.addLast(activity);
                }
            } else {
                mActivityList.addLast(activity);
            }
        }
    }

    /**
     * Delegates to the static callbacks, so the result depends on initLife() having been called,
     * not on which kit instance asks.
     */
    public Activity getTopActivity() {
        return mLifecycleCallbacks.getTopActivity();
    }

}
