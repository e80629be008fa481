package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Assert;
import org.robolectric.Robolectric;

/**
 * Steps the login and circle tests share: following the screen an activity opened, answering a
 * screen opened for a result, reaching a list row.
 */
public final class LoginSteps {

    private LoginSteps() {
    }

    /** Waits for the screen opened next (from any screen) and starts it, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the screen the host opened last for a result, as that screen returns its data. */
    public static void answer(Activity host, Intent data) {
        Intent asked = shadowOf(host).getNextStartedActivity();
        Assert.assertNotNull("no screen was opened", asked);
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /** Lays the list out at a phone's width and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
