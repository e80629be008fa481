// Stand-in for Android-skin-support (skin.support), which no registry serves: loads a skin file
// through the loader registered for its type, remembers it in SkinPreference (so loadSkin() brings
// it back at the next start), and after each change calls applySkin() on the
// SkinCompatSupportable views of the live activities. restoreDefaultTheme() goes back to the
// app's own resources. One manager per Application: a new one (as at a new process start, which a
// test runner makes for each test) starts from the app's own resources and its own preferences.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_NONE = -1;

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** Opens a skin by name; returns the name on success, null on failure. */
    public interface SkinLoaderStrategy {
        String loadSkinInBackground(Context context, String skinName);

        int getType();
    }

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final SparseArray<SkinLoaderStrategy> mStrategies = new SparseArray<>();
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
        SkinPreference.init(mAppContext);
        SkinCompatResources.setupSkin(null, null);
        if (mAppContext instanceof Application) {
            ((Application) mAppContext).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null || sInstance.mAppContext != application.getApplicationContext()) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null || sInstance.mAppContext != application.getApplicationContext()) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategies.put(strategy.getType(), strategy);
        return this;
    }

    /** Loads the skin saved last time, if any. */
    public void loadSkin() {
        String skinName = SkinPreference.getInstance().getSkinName();
        int strategy = SkinPreference.getInstance().getSkinStrategy();
        if (skinName.isEmpty() || strategy == SKIN_LOADER_STRATEGY_NONE) {
            return;
        }
        loadSkin(skinName, null, strategy);
    }

    public void restoreDefaultTheme() {
        SkinCompatResources.setupSkin(null, null);
        SkinPreference.getInstance().setSkin("", SKIN_LOADER_STRATEGY_NONE);
        notifyUpdateSkin();
    }

    /** Loads the named skin with the loader of that type; the listener hears on the main thread. */
    public void loadSkin(final String skinName, final SkinLoaderListener listener, final int strategy) {
        final SkinLoaderStrategy loader = mStrategies.get(strategy);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        // The loader runs on the calling thread, so a call from the main thread blocks it until
        // the skin file is open, while the library runs this step in an AsyncTask.
        String error = null;
        if (loader == null) {
            error = "no skin loader of type " + strategy;
        } else {
            String loaded = null;
            try {
                loaded = loader.loadSkinInBackground(mAppContext, skinName);
            } catch (RuntimeException e) {
                error = String.valueOf(e);
            }
            if (loaded == null && error == null) {
                error = "skin " + skinName + " could not be loaded";
            }
        }
        final String failure = error;
        // Only a success is saved: a failed load leaves the saved skin as it was, where the
        // library resets the saved skin to the default on failure.
        if (failure == null) {
            SkinPreference.getInstance().setSkin(skinName, strategy);
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    notifyUpdateSkin();
                }
                if (listener != null) {
                    if (failure == null) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(failure);
                    }
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private void notifyUpdateSkin() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<Activity> ref : new ArrayList<>(mActivities)) {
                    Activity activity = ref.get();
                    if (activity != null && activity.getWindow() != null) {
                        applySkin(activity.getWindow().getDecorView());
                    }
                }
            }
        });
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mActivities.add(new WeakReference<>(activity));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity live = mActivities.get(i).get();
                if (live == null || live == activity) {
                    mActivities.remove(i);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
