package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.PersonalCenterFragment2;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.MainNavigateTabBar;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Steps of the 我的 tab's tests: the app started past the splash, logged in as the seed user with
 * the 我的 tab shown; following a tap to the screen it starts; reading lists.
 */
public final class PersonalSteps {

    private PersonalSteps() {
    }

    /** Main after consent, logged in as the seed user, on the 我的 tab with the account loaded. */
    public static MainActivity meTab() {
        return meTab(Login::asSeedUser);
    }

    /** Main after consent, logged in by the given step, on the 我的 tab with the account loaded. */
    public static MainActivity meTab(Runnable login) {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        login.run();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainNavigateTabBar bar = main.findViewById(R.id.main_navigate_tabbar);
        bar.setCurrentSelectedTab(MainActivity.TAB_PAGE_PERSON);
        Backend.await(() -> !AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getMobile()));
        me(main).onTabRefresh();
        idle();
        return main;
    }

    public static PersonalCenterFragment2 me(MainActivity main) {
        return (PersonalCenterFragment2) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_PAGE_PERSON);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and starts the activity the tap asked for, as the system would. */
    public static <T extends Activity> T tap(Activity from, View view, Class<T> expected) {
        forgetStarted(from);
        view.performClick();
        idle();
        return follow(from, expected);
    }

    /** Drops what the activity asked to start before (a new account's registration steps). */
    private static void forgetStarted(Activity from) {
        Intent skipped;
        do {
            skipped = shadowOf(from).getNextStartedActivity();
        } while (skipped != null);
    }

    public static <T extends Activity> T tap(Activity from, int viewId, Class<T> expected) {
        return tap(from, from.findViewById(viewId), expected);
    }

    /** Starts the activity the given one asked for last, which must be of the expected class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing was started; expected " + expected.getSimpleName());
        }
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        CONTROLLERS.put(controller.get(), controller);
        layout(controller.get());
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Hands the result of a screen (started by follow, now finishing) back to the one that started it. */
    public static void returnResult(Activity from, Activity finished) {
        Backend.await(finished::isFinishing);
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The user leaves a screen (started by follow or tap) for another and comes back to it. */
    public static void leaveAndReturn(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        layout(activity);
    }

    /** Measures and lays out the screen at a phone's size, so lists make their rows. */
    public static void layout(Activity activity) {
        // Some time passes too, so that scrolling pagers come to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.draw(activity);
    }

    /** The list row a view belongs to. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits until the screen shows the text (laying it out while waiting) and returns its view. */
    public static View awaitText(Activity activity, String text) {
        View[] found = new View[1];
        try {
            Backend.await(() -> {
                layout(activity);
                found[0] = onScreen(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(activity.getWindow().getDecorView()));
        }
        return found[0];
    }

    /** Waits until the screen no longer shows the text. */
    public static void awaitGone(Activity activity, String text) {
        try {
            Backend.await(() -> {
                layout(activity);
                return !texts(activity.getWindow().getDecorView()).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" still shown: " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** The view showing the text within the screen's bounds (not on a page beside it), or null. */
    public static TextView onScreen(View root, String text) {
        if (!inBounds(root)) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = onScreen(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shown, and within its window's laid-out bounds (a pager's side pages are not). */
    private static boolean inBounds(View v) {
        if (!v.isShown()) {
            return false;
        }
        View top = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0] < top.getWidth() && at[0] + v.getWidth() > 0 && at[1] < top.getHeight() && at[1] + v.getHeight() > 0;
    }

    /** The texts shown within the screen's bounds, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (!inBounds(root)) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** Shows the page of the screen's (first) pager (a ViewPager, else a ViewPager2). */
    public static void page(Activity activity, int index) {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager != null) {
            pager.setCurrentItem(index, false);
        } else {
            find(activity.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(index, false);
        }
        layout(activity);
    }

    /** The first view of the class under root (depth first), or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with this id in the showing dialog opened last that has one. */
    public static void clickInLatestDialog(int id) {
        View[] found = new View[1];
        try {
            Backend.await(() -> {
                for (Dialog dialog : showing()) {
                    layoutDialog(dialog);
                    found[0] = dialog.getWindow().getDecorView().findViewById(id);
                    if (found[0] != null) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no showing dialog has the view");
        }
        found[0].performClick();
        idle();
    }

    /** The showing dialogs, the one opened last first. */
    private static List<Dialog> showing() {
        List<Dialog> out = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                out.add(shown.get(i));
            }
        }
        return out;
    }

    /** The view showing the text in the showing dialog opened last that has it (laid out first). */
    public static TextView inLatestDialog(String text) {
        TextView[] found = new TextView[1];
        try {
            Backend.await(() -> {
                for (Dialog dialog : showing()) {
                    layoutDialog(dialog);
                    found[0] = Views.findText(dialog.getWindow().getDecorView(), text);
                    if (found[0] != null) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in the showing dialogs: " + dialogTexts());
        }
        return found[0];
    }

    /** The texts of the showing dialogs (laid out first), the one opened last first. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : showing()) {
            layoutDialog(dialog);
            collectTexts(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    /** Lays a dialog's window out at a phone's size, so its lists make their rows. */
    public static void layoutDialog(Dialog dialog) {
        idle();
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
    }

    /**
     * A request to the backend stand-in as the signed-in app makes it (its client adds the
     * account's token), for data another part's screen makes (a saved job, an application).
     */
    public static String call(String path, String... params) {
        GetBuilder b = OkHttpUtils.get().url(AppConfig.BASE_URL + path);
        for (int i = 0; i + 1 < params.length; i += 2) {
            b.addParams(params[i], params[i + 1]);
        }
        String[] answer = new String[1];
        b.build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                answer[0] = "error: " + e;
            }

            @Override
            public void onResponse(String response, int id) {
                answer[0] = response;
            }
        });
        Backend.await(() -> answer[0] != null);
        return answer[0];
    }
}
