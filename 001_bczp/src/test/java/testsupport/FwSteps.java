package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import cn.cytaria.framework.select.AppDataProvider;

/**
 * Steps of the framework's tests (helper fwskin): the code tables, screens started for a result,
 * and rows of lists.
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

    /** Starts the screen the host asked for with startActivityForResult. */
    public static <T extends Activity> T startAsked(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the row of the list that shows this text. */
    public static void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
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
}
