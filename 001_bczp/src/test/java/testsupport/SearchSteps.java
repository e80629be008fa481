package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import bczp.activity.AppConfig;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;

/**
 * Steps of the search, job and company tests: the program's start, following the screens it
 * opens, and waiting for text to show.
 */
public final class SearchSteps {

    private SearchSteps() {
    }

    /**
     * Starts the app past consent and the guide (the splash loads the code tables), and opens
     * MainActivity. Its home tab reads the ObjectBox store (the hope-job tabs).
     */
    public static MainActivity startMain() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Starts the activity of this type once the app has started it (the latest start, maybe
     * after an answer from the server), as the system would.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        awaitStarted(from, type, false);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** As follow, for an activity started for a result. */
    public static <T extends Activity> T followForResult(Activity from, Class<T> type) {
        awaitStarted(from, type, true);
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        Intent plain = shadowOf(from).peekNextStartedActivity();
        if (plain != null && plain.filterEquals(next.intent)) {
            shadowOf(from).getNextStartedActivity();
        }
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    private static void awaitStarted(Activity from, Class<?> type, boolean forResult) {
        try {
            Backend.await(() -> {
                Intent next;
                if (forResult) {
                    org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(from).peekNextStartedActivityForResult();
                    next = r == null || r.requestCode < 0 ? null : r.intent;
                } else {
                    next = shadowOf(from).peekNextStartedActivity();
                }
                return next != null && type.getName().equals(next.getComponent().getClassName());
            });
        } catch (AssertionError e) {
            Intent last = shadowOf(from).peekNextStartedActivity();
            throw new AssertionError(type.getSimpleName() + " was not started from " + from.getClass().getSimpleName()
                    + (last == null ? "" : "; the latest start was " + last.getComponent().getShortClassName()));
        }
    }

    /** Hands the finished activity's result back to the one that started it for a result. */
    public static void returnResult(Activity from, Activity finished) {
        Backend.await(finished::isFinishing);
        org.robolectric.shadows.ShadowActivity done = shadowOf(finished);
        shadowOf(from).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row (the child of its RecyclerView) that shows this text, or the view with this id in it. */
    public static void clickInRow(Activity activity, String text, int id) {
        View v = awaitText(activity, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            if (!(v.getParent() instanceof View)) {
                throw new AssertionError("\"" + text + "\" is not in a list");
            }
            v = (View) v.getParent();
        }
        (id == 0 ? v : v.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickRow(Activity activity, String text) {
        clickInRow(activity, text, 0);
    }

    /**
     * Waits until a shown view has exactly this text on the activity's window (laid out at a phone
     * size, so lists bind their rows), and returns it.
     */
    public static TextView awaitText(Activity activity, String text) {
        try {
            int[] round = {0};
            Backend.await(() -> {
                layout(activity);
                return shown(activity.getWindow().getDecorView(), text) != null
                        || round[0]++ % 25 == 5 && scrollTo(activity, activity.getWindow().getDecorView(), text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" is not shown on " + activity.getClass().getSimpleName()
                    + ":\n" + dump(activity.getWindow().getDecorView()));
        }
        return shown(activity.getWindow().getDecorView(), text);
    }

    /** Scrolls the shown lists under root row by row until one shows the text; false if none does. */
    private static boolean scrollTo(Activity activity, View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                layout(activity);
                if (shown(list, text) != null) {
                    return true;
                }
            }
            return false;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollTo(activity, group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the shown text is the wanted one; a wanted text ending in "*" matches by its start,
     * one starting with "*" by its end.
     */
    static boolean matches(CharSequence shown, String wanted) {
        if (wanted.startsWith("*")) {
            return shown.toString().endsWith(wanted.substring(1));
        }
        if (wanted.endsWith("*")) {
            return shown.toString().startsWith(wanted.substring(0, wanted.length() - 1));
        }
        return wanted.contentEquals(shown);
    }

    /** The shown view with this text (see matches) under root, or null. */
    public static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && matches(((TextView) root).getText(), text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, once it is showing with this text (a String) or view id (an Integer). */
    public static android.app.Dialog awaitDialog(Object textOrId) {
        Backend.await(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View root = d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
            return root != null && (textOrId instanceof Integer ? root.findViewById((Integer) textOrId) != null
                    : shown(root, (String) textOrId) != null);
        });
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Clicks the view with this text in the dialog shown last, or the view around it that listens for clicks. */
    public static void clickInDialog(String text) {
        View v = shown(awaitDialog(text).getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with this text as soon as it (or, as a touch reaches it, the view around it)
     * listens for clicks: a page sets some buttons up only when its data has come.
     */
    public static void click(Activity activity, String text) {
        View[] target = new View[1];
        Backend.await(() -> {
            layout(activity);
            View v = shown(activity.getWindow().getDecorView(), text);
            while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            target[0] = v;
            return v != null && v.hasOnClickListeners();
        });
        target[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id in the dialog shown last, once it shows. */
    public static void clickInDialog(int id) {
        awaitDialog(id).getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the job's detail page as the app does from a list, push or link. */
    public static bczp.activity.ui.job.activity.JobDetailActivity openJob(Activity from, String jobSn) {
        bczp.activity.ui.job.activity.JobDetailActivity.show(from, jobSn);
        return follow(from, bczp.activity.ui.job.activity.JobDetailActivity.class);
    }

    /** Lets the main looper's clock run on, for handlers posted with a delay. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Runs the main looper and lays the window out at the screen's size, so lists bind their rows. */
    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        if (decor.isLayoutRequested()) {
            android.util.DisplayMetrics m = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, m.widthPixels, m.heightPixels);
        }
    }

    /** The view tree under root, one view a line, for reading a failing test's screen. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0 && (v.getId() >>> 24) != 0) {
            out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        }
        out.append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                .append(" ").append(v.getWidth()).append("x").append(v.getHeight());
        if (v instanceof TextView) {
            out.append(" \"").append(((TextView) v).getText()).append("\"");
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
