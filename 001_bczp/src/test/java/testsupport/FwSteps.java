package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.cytaria.framework.select.AppDataProvider;

/**
 * Steps of the framework's tests: the code tables, screens started for a result, and rows of lists.
 */
public final class FwSteps {

    private FwSteps() {
    }

    /** Loads the code tables (cities, job categories) from the backend, as the main screen does. */
    public static void loadCodeTables() {
        AppDataProvider.getInstance().init();
        Backend.await(() -> AppDataProvider.getInstance().getCheckVersionBean() != null);
    }

    /** A plain screen to start others from. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A fragment on a plain screen, for the pickers that a fragment starts. */
    public static Fragment hostFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        return fragment;
    }

    /**
     * Lets bindService reach a created service of this type, as the system would (Robolectric
     * runs no services of its own).
     */
    public static void serveBindings(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Service service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                service.onBind(new Intent(app, type)));
    }

    /**
     * Forgets the folders FileProvider keeps in a static cache: they are those of the first test's
     * data dir, and each test has its own.
     */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the host asked for with startActivityForResult. */
    public static <T extends Activity> T startAsked(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the list shows a row with this text (the backend's answer has come). */
    public static void awaitRow(RecyclerView list, String text) {
        Backend.await(() -> {
            layOut(list);
            return Views.findText(list, text) != null;
        });
    }

    /** Clicks the row of the list that shows this text. */
    public static void clickRow(RecyclerView list, String text) {
        layOut(list);
        TextView found = Views.findText(list, text);
        if (found == null) {
            throw new AssertionError("no row \"" + text + "\"");
        }
        View row = found;
        ViewParent parent = row.getParent();
        while (parent != list) {
            row = (View) parent;
            parent = row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }
}
