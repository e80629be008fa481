package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        for (int i = 0; i < 50; i++) {
            Backend.await(() -> calls() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            if (calls() == 0) {
                return;
            }
        }
    }

    private static int calls() {
        Dispatcher a = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Dispatcher b = OkGo.getInstance().getOkHttpClient().dispatcher();
        return a.runningCallsCount() + a.queuedCallsCount() + b.runningCallsCount() + b.queuedCallsCount();
    }
}
