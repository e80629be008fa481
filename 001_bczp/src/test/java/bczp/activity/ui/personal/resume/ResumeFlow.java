package bczp.activity.ui.personal.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.widget.picker.WheelRecyclerView;
import testsupport.Backend;
import testsupport.Login;
import testsupport.Views;

/**
 * Steps the resume tests share: the program's start up to 我的 with the seed user logged in,
 * following the screen a click started, and reading what a screen shows.
 */
final class ResumeFlow {

    private ResumeFlow() {
    }

    /** Logs the seed user in, starts MainActivity and shows 我的. */
    static Fragment me() {
        Login.asSeedUser();
        return meLoggedIn();
    }

    /** Starts MainActivity for the user logged in and shows 我的. */
    static Fragment meLoggedIn() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainNavigateTabBar bar = main.findViewById(R.id.main_navigate_tabbar);
        bar.setCurrentSelectedTab(MainActivity.TAB_PAGE_PERSON);
        idle();
        Fragment me = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_PAGE_PERSON);
        assertNotNull(me);
        return me;
    }

    /** Clicks an entry of 我的 and opens the screen it starts. */
    static <T extends Activity> T fromMe(int entryId, Class<T> screen) {
        Fragment me = me();
        me.getView().findViewById(entryId).performClick();
        return next(me.getActivity(), screen);
    }

    /** Opens the screen the activity started last, keeping its controller to move it through its life. */
    static <T extends Activity> org.robolectric.android.controller.ActivityController<T> nextController(Activity from, Class<T> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Whether the text view shows this drawable at its end. */
    static boolean marked(TextView view, int drawable) {
        android.graphics.drawable.Drawable end = view.getCompoundDrawables()[2];
        return end != null && shadowOf(end).getCreatedFromResId() == drawable;
    }

    /** Clicks an entry of 我的 for the user logged in and opens the screen it starts. */
    static <T extends Activity> T fromMeLoggedIn(int entryId, Class<T> screen) {
        Fragment me = meLoggedIn();
        me.getView().findViewById(entryId).performClick();
        return next(me.getActivity(), screen);
    }

    /** Waits for the text and taps the nearest view around it that takes clicks (a chip, a row). */
    static void tap(Activity screen, String text) {
        View v = awaitText(screen, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Clicks the view with this id in the list row showing the text. */
    static void clickInRow(Activity screen, String text, int childId) {
        View row = awaitText(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(childId).performClick();
        idle();
    }

    /** Clicks the view with this id in the last row of the list that has one. */
    static void clickInLastRow(Activity screen, int listId, int childId) {
        RecyclerView list = screen.findViewById(listId);
        View[] found = new View[1];
        Backend.await(() -> {
            layout(screen);
            for (int i = list.getChildCount() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = list.getChildAt(i).findViewById(childId);
            }
            return found[0] != null;
        });
        found[0].performClick();
        idle();
    }

    /** Types the text into the edit field of the dialog shown last. */
    static void typeInDialog(String text) {
        View decor = dialogView();
        EditTextFinder.find(decor).setText(text);
    }

    private static final class EditTextFinder {
        static android.widget.EditText find(View v) {
            if (v instanceof android.widget.EditText) {
                return (android.widget.EditText) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    android.widget.EditText e = find(((android.view.ViewGroup) v).getChildAt(i));
                    if (e != null) {
                        return e;
                    }
                }
            }
            return null;
        }
    }

    /** Waits until the activity has started the screen (after an answer from the backend), then opens it. */
    static <T extends Activity> T nextAwaited(Activity from, Class<T> screen) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /**
     * In the pay sheet shown last, pays for the product chosen; the payment stand-ins answer
     * unpaid. Returns the toast the attempt left.
     */
    static String payInSheet() {
        View[] button = new View[1];
        Backend.await(() -> {
            idle();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                View b = d.isShowing() && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(R.id.ll_bottom_button) : null;
                if (b != null) {
                    button[0] = b;
                }
            }
            return button[0] != null;
        });
        button[0].performClick();
        Backend.await(() -> !busy() || toast() != null);
        return toast();
    }

    /** Taps the row or chip that shows the text in the dialog shown last. */
    static void tapInDialog(String text) {
        View[] found = new View[1];
        Backend.await(() -> (found[0] = find(dialogView(), text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Clicks the view with this id in the dialog shown last. */
    static void confirmDialog(int id) {
        dialogView().findViewById(id).performClick();
        idle();
    }

    /** Clicks an entry of 我的 that starts its screen after asking the backend. */
    static <T extends Activity> T fromMeAwaited(int entryId, Class<T> screen) {
        Fragment me = me();
        me.getView().findViewById(entryId).performClick();
        return nextAwaited(me.getActivity(), screen);
    }

    /** Whether a dialog (a progress dialog of a request, say) still shows. */
    static boolean busy() {
        idle();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Opens the screen the activity started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks a view of the screen by id, then opens the screen the click started. */
    static <T extends Activity> T click(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return next(from, screen);
    }

    /** Waits until the screen shows the text somewhere. */
    static TextView awaitText(Activity screen, String text) {
        try {
            Backend.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                layout(screen);
                return find(screen.getWindow().getDecorView(), text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": "
                    + texts(screen.getWindow().getDecorView()) + lists(screen.getWindow().getDecorView()));
        }
        return find(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen no longer shows the text. */
    static void awaitGone(Activity screen, String text) {
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !shows(screen, text);
        });
    }

    /** Waits for a list row showing the text and clicks the row. */
    static void clickRow(Activity screen, String text) {
        View v = awaitText(screen, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The shown text view whose text holds this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The lists in the view: rows held, rows laid out, height; for failure messages. */
    static String lists(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            return " list(" + (r.getAdapter() == null ? "-" : r.getAdapter().getItemCount()) + " rows, "
                    + r.getChildCount() + " laid out, " + r.getHeight() + "px" + (r.isShown() ? "" : ", hidden") + ")";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(lists(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The texts the view shows, for failure messages. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            out.append('[').append(((TextView) v).getText()).append(v.isShown() ? "" : " (hidden)").append(']');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.append(texts(g.getChildAt(i)));
            }
        }
        return out.toString();
    }

    static boolean shows(Activity screen, String text) {
        layout(screen);
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    /** The text a view shows; for a group, the texts of its views in brackets. */
    static String text(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : texts(v);
    }

    /** Lays the screen out at a phone's size, so lists bind the rows that show. */
    static void layout(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        forceLayout(decor);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
    }

    /** The window of the dialog or popup shown last. */
    static View dialogView() {
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        return decor;
    }

    /**
     * In the wheel picker shown last, turns the wheel to the row after the selected one, confirms,
     * and returns the text of the row picked.
     */
    static String pickNextOnWheel() {
        View decor = dialogView();
        WheelRecyclerView wheel = decor.findViewById(R.id.wheel_recycler_view);
        LinearLayoutManager lm = (LinearLayoutManager) wheel.getLayoutManager();
        int next = (lm.findFirstVisibleItemPosition() + 1) % wheel.getAdapter().getItemCount();
        wheel.scrollToPosition(next);
        dialogView();
        wheel.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        String picked = texts(lm.findViewByPosition(next));
        decor.findViewById(R.id.tv_confirm).performClick();
        idle();
        return picked.substring(1, picked.indexOf(']'));
    }

    /**
     * Checks that the screen started a picker of another part, and hands the screen the answer
     * that picker gives (its result extras).
     */
    static void picked(Activity screen, Class<? extends Activity> picker, Intent answer) {
        idle();
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no picker started", request);
        if (picker != null) {
            assertEquals(picker.getName(), request.getComponent().getClassName());
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    /** Waits until the screen closes, then hands its result to the screen that started it. */
    static void awaitResult(Activity parent, Activity child) {
        awaitFinish(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Clicks the button with this text in the dialog shown last. */
    static void confirm(String text) {
        idle();
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog dialog = shown.get(i);
            TextView button = dialog.isShowing() ? Views.findText(dialog.getWindow().getDecorView(), text) : null;
            if (button != null) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** The text of the toast shown last, or null. */
    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen closes; on a timeout tells the toast shown last. */
    static void awaitFinish(Activity screen) {
        try {
            Backend.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return screen.isFinishing();
            });
        } catch (AssertionError e) {
            throw new AssertionError(screen.getClass().getSimpleName() + " stayed open; last toast: " + toast());
        }
    }

    /** Confirms the picker shown last as it opened. */
    static void confirmPicker() {
        dialogView().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** Marks every view for a new measure, so views whose content changed are measured afresh. */
    static void forceLayout(View v) {
        v.forceLayout();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                forceLayout(g.getChildAt(i));
            }
        }
    }

    /** In the picker shown last, turns the wheel with this id to the row at the position. */
    static void turnWheel(int wheelId, int position) {
        View decor = dialogView();
        WheelRecyclerView wheel = decor.findViewById(wheelId);
        wheel.scrollToPosition(position);
        dialogView();
        wheel.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void gone(View v) {
        assertEquals(View.GONE, v.getVisibility());
    }
}
