package bczp.activity.ui.personal.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.widget.picker.WheelRecyclerView;
import testsupport.Backend;
import testsupport.Login;

/**
 * Steps the resume tests share: the program's start up to 我的, following the screen a click
 * started (and handing back its result), and finding and tapping what a screen or dialog shows.
 */
final class ResumeFlow {

    private ResumeFlow() {
    }

    /** Starts MainActivity for the user logged in and shows 我的. */
    static Fragment meLoggedIn() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainNavigateTabBar) main.findViewById(R.id.main_navigate_tabbar)).setCurrentSelectedTab(MainActivity.TAB_PAGE_PERSON);
        idle();
        Fragment me = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_PAGE_PERSON);
        assertNotNull(me);
        // As a person waits for 我的 to show who is logged in.
        Backend.await(() -> bczp.activity.utils.AppAccountHelper.getIMSendUserAvatar() != null);
        return me;
    }

    /** Clicks an entry of 我的 for the user logged in and opens the screen it starts (maybe after a request). */
    static <T extends Activity> T fromMeLoggedIn(int entryId, Class<T> screen) {
        Fragment me = meLoggedIn();
        me.getView().findViewById(entryId).performClick();
        return nextAwaited(me.getActivity(), screen);
    }

    /** The same for the test's own user (see asOwnUser), logged in first. */
    static <T extends Activity> T fromMe(int entryId, Class<T> screen) {
        asOwnUser();
        return fromMeLoggedIn(entryId, screen);
    }

    private static Object sApp;
    private static String sPhone;

    /**
     * Logs in as the test's own user and returns its phone: on the test's first call (each test
     * has its own Application), a new account holding the seed user's account and resume as
     * seed.json gives them, added to the backend as its administrators would, so that no other
     * test's changes to the seed user reach this test.
     */
    static String asOwnUser() {
        if (sApp != RuntimeEnvironment.getApplication()) {
            long sn = 900_000_000L + (System.nanoTime() / 1000) % 100_000_000L;
            sPhone = "136" + String.valueOf(sn).substring(1);
            JsonObject seed = Backend.seed();
            JsonObject user = seed.getAsJsonArray("users").get(0).getAsJsonObject();
            JsonObject resume = seed.getAsJsonArray("resumes").get(0).getAsJsonObject();
            for (JsonObject o : new JsonObject[]{user, resume}) {
                o.addProperty("JwSn", sn);
                o.addProperty("ResSn", sn);
                o.addProperty("Mobile", sPhone);
            }
            Backend.server().addRecord("users", user.toString());
            Backend.server().addRecord("resumes", resume.toString());
            sApp = RuntimeEnvironment.getApplication();
        }
        Login.as(sPhone, Login.PASSWORD);
        return sPhone;
    }

    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens the screen the activity started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return nextController(from, screen).get();
    }

    /** Waits until the activity has started a screen (after an answer from the backend), then opens it. */
    static <T extends Activity> T nextAwaited(Activity from, Class<T> screen) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /** Clicks a view of the screen by id, then opens the screen the click started. */
    static <T extends Activity> T click(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return next(from, screen);
    }

    /**
     * Opens the editor a row of the screen starts, types the value into its field, saves (its
     * right title) and hands the value back to the screen.
     */
    static void type(Activity screen, int row, Class<? extends Activity> editor, int field, String value) {
        Activity opened = click(screen, row, editor);
        ((EditText) opened.findViewById(field)).setText(value);
        opened.findViewById(R.id.tv_right_title).performClick();
        awaitResult(screen, opened);
    }

    /** The same on the common one-field editor. */
    static void enter(Activity screen, int row, String value) {
        type(screen, row, cn.cytaria.framework.base.AppBlankSpacesActivity.class, R.id.edit_blank_spaces_value, value);
    }

    /** Checks the screen started the picker of another part (any, for null), and hands back the picker's answer. */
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

    /** Waits until the screen closes; on a timeout tells the toast shown last. */
    static void awaitFinish(Activity screen) {
        try {
            later(screen::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError(screen.getClass().getSimpleName() + " stayed open; last toast: " + toast());
        }
    }

    /** Waits for the condition, letting delayed work (refreshes put off a while) run meanwhile. */
    static void later(BooleanSupplier condition) {
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the requests started (and those their answers start) are answered and handled. */
    static void answered() {
        later(() -> {
            idle();
            return testsupport.MainSteps.calls() == 0;
        });
        idle();
    }

    /** Waits until the screen shows the text somewhere. */
    static TextView awaitText(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        try {
            later(() -> shows(screen, text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + texts(root));
        }
        return find(root, text);
    }

    static void awaitGone(Activity screen, String text) {
        later(() -> !shows(screen, text));
    }

    static boolean shows(Activity screen, String text) {
        layout(screen);
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    /** Taps the nearest view around the text that takes clicks (a chip, a button, a row). */
    static void tap(Activity screen, String text) {
        tap(awaitText(screen, text));
    }

    static void tap(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Clicks the list row showing the text. */
    static void clickRow(Activity screen, String text) {
        row(awaitText(screen, text)).performClick();
        idle();
    }

    /** Clicks the view with this id in the list row showing the text. */
    static void clickInRow(Activity screen, String text, int childId) {
        row(awaitText(screen, text)).findViewById(childId).performClick();
        idle();
    }

    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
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

    /** The text a view shows; for a group, the texts of its views in brackets. */
    static String text(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : texts(v);
    }

    /** The texts the view shows, for failure messages. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        first(v, x -> {
            if (x instanceof TextView && ((TextView) x).length() > 0) {
                out.append('[').append(((TextView) x).getText()).append(x.isShown() ? "" : " (hidden)").append(']');
            }
            return false;
        });
        return out.toString();
    }

    /** The shown text view whose text holds this text, or null. */
    static TextView find(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
    }

    /** The first view of the tree (depth first) that passes the test, or null. */
    static View first(View v, Predicate<View> test) {
        if (test.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = first(((ViewGroup) v).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the screen out afresh at a phone's size, so lists bind the rows that show. */
    static void layout(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        first(decor, v -> {
            v.forceLayout();
            return false;
        });
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
    }

    /** The window of the dialog or popup shown last, laid out. */
    static View dialogView() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return laidOut(dialog);
    }

    private static View laidOut(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        return decor;
    }

    /** Clicks the view with this id in the newest dialog showing that has it (a picker's 确定 by default). */
    static void confirmDialog(int id) {
        inShownDialog(decor -> decor.findViewById(id)).performClick();
        idle();
    }

    static void confirmPicker() {
        confirmDialog(R.id.tv_confirm);
    }

    /** Clicks the view with this text in the latest showing dialog that has one. */
    static void confirm(String text) {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View button = shown.get(i).isShowing() ? first(shown.get(i).getWindow().getDecorView(),
                    v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) : null;
            if (button != null) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /**
     * Taps the row or chip that shows the text in the newest dialog still showing that has it (a
     * request's loading dialog may be created after the dialog it answers).
     */
    static void tapInDialog(String text) {
        tap(inShownDialog(decor -> find(decor, text)));
    }

    /** The view the lookup finds in the newest dialog still showing that has one (waiting for it). */
    private static View inShownDialog(java.util.function.Function<View, View> lookup) {
        View[] found = new View[1];
        Backend.await(() -> {
            idle();
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = shown.get(i).isShowing() ? lookup.apply(laidOut(shown.get(i))) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void typeInDialog(String text) {
        ((EditText) first(dialogView(), v -> v instanceof EditText)).setText(text);
    }

    /** In the wheel picker shown last, turns the wheel to the position (-1: the row after the one selected). */
    static String turnWheel(int wheelId, int position) {
        View decor = dialogView();
        WheelRecyclerView wheel = decor.findViewById(wheelId);
        LinearLayoutManager lm = (LinearLayoutManager) wheel.getLayoutManager();
        int to = position >= 0 ? position : (lm.findFirstVisibleItemPosition() + 1) % wheel.getAdapter().getItemCount();
        wheel.scrollToPosition(to);
        dialogView();
        wheel.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
        return ((TextView) first(lm.findViewByPosition(to), v -> v instanceof TextView)).getText().toString();
    }

    /** Turns the wheel picker shown last to the row after the selected one, confirms; returns the row picked. */
    static String pickNextOnWheel() {
        String picked = turnWheel(R.id.wheel_recycler_view, -1);
        confirmPicker();
        return picked;
    }

    /** In the pay sheet shown last, pays for the product chosen; the payment stand-ins answer unpaid. */
    static void payInSheet() {
        View[] button = new View[1];
        Backend.await(() -> {
            idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View b = d.isShowing() ? d.getWindow().getDecorView().findViewById(R.id.ll_bottom_button) : null;
                button[0] = b != null ? b : button[0];
            }
            return button[0] != null;
        });
        button[0].performClick();
        Backend.await(() -> !busy() || toast() != null);
    }

    /** Whether a dialog (a request's progress dialog, say) still shows. */
    static boolean busy() {
        idle();
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    /** Whether the text view shows this drawable at its end. */
    static boolean marked(TextView view, int drawable) {
        android.graphics.drawable.Drawable end = view.getCompoundDrawables()[2];
        return end != null && shadowOf(end).getCreatedFromResId() == drawable;
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
