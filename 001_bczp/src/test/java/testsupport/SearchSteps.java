package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import bczp.activity.AppConfig;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;

/**
 * Steps of the search, job and company tests: the program's start, following the screens it
 * opens, and waiting for text to show.
 */
public final class SearchSteps {

    private SearchSteps() {
    }

    /** Starts the app past consent and the guide (the splash loads the code tables), and opens MainActivity. */
    public static MainActivity startMain() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing was started from " + from.getClass().getSimpleName());
        }
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits until a view showing exactly this text is on the activity's window, and returns it. */
    public static View awaitText(Activity activity, String text) {
        Backend.await(() -> Views.findText(activity.getWindow().getDecorView(), text) != null);
        return Views.findText(activity.getWindow().getDecorView(), text);
    }

    /** Measures and lays out the window at a phone size, so lists bind their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the ObjectBox store loads (its native library is served for x86_64 only). */
    public static boolean storeLoads() {
        try {
            ObjectBox.get();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
