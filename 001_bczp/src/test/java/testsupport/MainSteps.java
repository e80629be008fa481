package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.cytaria.framework.base.BaseApplication;

import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

/**
 * Steps of the main part's tests (ui.main, ui.splash, ui.ad).
 */
public final class MainSteps {

    private MainSteps() {
    }

    /**
     * Lets the requests the screens started finish and their answers reach the main thread, so
     * that none arrives during the next test (whose start runs the main looper).
     */
    public static void settle() {
        PASSED.clear();
        closeScreens();
        for (int i = 0; i < 50 && calls() > 0; i++) {
            Backend.await(() -> calls() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    /**
     * Pauses, stops and destroys the screens a test left open, so that they stop listening (events, logins, tabs)
     * before the next test starts.
     */
    @SuppressWarnings("unchecked")
    private static void closeScreens() {
        List<Activity> open;
        try {
            Field field = BaseApplication.class.getDeclaredField("mActivitys");
            field.setAccessible(true);
            open = new ArrayList<>((List<Activity>) field.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(open);
        for (Activity activity : open) {
            if (!activity.isDestroyed()) {
                try {
                    Lifecycle.State state = activity instanceof LifecycleOwner
                            ? ((LifecycleOwner) activity).getLifecycle().getCurrentState() : Lifecycle.State.CREATED;
                    if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                    }
                    if (state.isAtLeast(Lifecycle.State.STARTED)) {
                        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
                    }
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                } catch (RuntimeException ignored) {
                    // a screen that fails to close must not fail the next test
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Screens started and not yet asked for by started(), until the test ends. */
    private static final List<Intent> PASSED = new ArrayList<>();

    /**
     * Waits until a screen of this type has been started and opens the one started last. The app's
     * other starts are kept for later asks, so one it started early (a push routed as soon as it
     * came) is still found.
     */
    public static <T extends Activity> T started(Class<T> type) {
        Intent[] found = {null};
        Backend.await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                PASSED.add(next);
            }
            for (Intent next : PASSED) {
                found[0] = type.getName().equals(next.getComponent().getClassName()) ? next : found[0];
            }
            return PASSED.remove(found[0]);
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Forgets the screens started so far, so that started() finds only those started from now on. */
    public static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Dropped.
        }
        PASSED.clear();
    }

    /** The requests the app's two HTTP clients are running or have queued. */
    public static int calls() {
        Dispatcher a = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Dispatcher b = OkGo.getInstance().getOkHttpClient().dispatcher();
        return a.runningCallsCount() + a.queuedCallsCount() + b.runningCallsCount() + b.queuedCallsCount();
    }
}
