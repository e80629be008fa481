package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import cn.cytaria.framework.view.MainNavigateTabBar;

/**
 * Steps of the home part's tests: the program's start up to MainActivity with a chosen tab.
 */
public final class HomeSteps {

    private HomeSteps() {
    }

    /**
     * Starts the app past consent and the guide, and opens MainActivity as the splash asks. Its
     * home tab keeps the hope jobs in ObjectBox.
     */
    public static MainActivity startMain() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        SplashActivity2 splash = launch(SplashActivity2.class, null);
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return launch(MainActivity.class, next);
    }

    /** Shows a tab of MainActivity and returns its fragment. */
    public static Fragment tab(MainActivity main, String tab) {
        MainNavigateTabBar bar = main.findViewById(R.id.main_navigate_tabbar);
        bar.setCurrentSelectedTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tab);
    }

    private static android.view.View drawnText(android.view.View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return Views.findText(root, text);
    }

    /** Lets the activity's window draw its pending frames, so lists bind the rows they show. */
    public static void layout(android.app.Activity activity) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Clicks the view showing this text, or its nearest ancestor that takes clicks (a list row),
     * letting the window draw its pending frames until a list binds the row.
     */
    public static void click(android.view.View root, String text) {
        android.view.View[] found = {Views.findText(root, text)};
        try {
            Backend.await(() -> found[0] != null || (found[0] = drawnText(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        android.view.View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Lets the app read the location (as the user would in the system's dialog). */
    public static void grantLocation() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Logs in, starts the app and opens the home tab's first hope-job tab once its city list has jobs. */
    public static bczp.activity.ui.home.home.fragment.HomeJobTabFragment openHopeJobTab(MainActivity main) {
        bczp.activity.ui.home.home.fragment.HomeFragment home =
                (bczp.activity.ui.home.home.fragment.HomeFragment) tab(main, MainActivity.TAB_PAGE_HOME);
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(R.id.viewpager);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(1);
        bczp.activity.ui.home.home.fragment.HomeJobTabFragment jobTab = (bczp.activity.ui.home.home.fragment.HomeJobTabFragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        Backend.await(() -> jobTab.getView() != null);
        androidx.recyclerview.widget.RecyclerView list = jobTab.getView().findViewById(R.id.rv_list);
        Backend.await(() -> rows(list) > 0);
        return jobTab;
    }

    /** Clears the seed user's hope jobs kept on the device, so the home tab seeds them from the resume again. */
    public static void forgetHopeJobs() {
        String account = "jw" + Login.JW_SN;
        bczp.activity.dao.ObjectBox.get().boxFor(bczp.activity.dao.SearchHopeJobEntity.class).query()
                .equal(bczp.activity.dao.SearchHopeJobEntity_.accountId, account).build().remove();
        bczp.activity.dao.ObjectBox.get().boxFor(bczp.activity.dao.AppVisitEntity.class).query()
                .equal(bczp.activity.dao.AppVisitEntity_.accountId, account).build().remove();
    }

    /** Starts the activity an intent names, as the system would, and lets it load. */
    public static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = launch(type, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the given one started, started in turn. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    /** Hands a finished activity's result back to the one that started it for a result. */
    public static void returnResult(android.app.Activity caller, android.app.Activity finished, Intent started) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like Backend.await, but the main looper's clock also moves on (100 ms a round), so delayed
     * work of the screens (debounced searches, map refreshes) runs as it would on a phone.
     */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** The rows of a list's data (not counting its header, footer or empty view). */
    public static int rows(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Makes this run the tablet flavour: the manifest's APP_CHANNEL meta-data says "bczppad", and
     * the kiosk is set up as its operator does (the app may draw over other apps).
     */
    public static void padChannel(boolean pad) {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(pad);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new android.os.Bundle();
        }
        if (pad) {
            info.metaData.putString("APP_CHANNEL", "bczppad");
        } else {
            info.metaData.remove("APP_CHANNEL");
        }
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> sLaunched = new java.util.ArrayList<>();

    /** Creates, starts and resumes an activity (intent may be null), remembering it for finishAll. */
    public static <T extends android.app.Activity> T launch(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        sLaunched.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens a test opened, as leaving them would, so that their observers of the
     * app's events (logins, city changes) don't act in the tests that follow.
     */
    public static void finishAll() {
        for (int i = sLaunched.size() - 1; i >= 0; i--) {
            try {
                sLaunched.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError ignored) {
                // already finished by the app
            }
        }
        sLaunched.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
