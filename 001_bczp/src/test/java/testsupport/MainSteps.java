package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;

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

    /** The requests the app's two HTTP clients are running or have queued. */
    public static int calls() {
        Dispatcher a = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Dispatcher b = OkGo.getInstance().getOkHttpClient().dispatcher();
        return a.runningCallsCount() + a.queuedCallsCount() + b.runningCallsCount() + b.queuedCallsCount();
    }
}
