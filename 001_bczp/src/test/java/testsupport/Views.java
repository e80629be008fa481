/*
 * Finds views by their visible text: findText searches a view tree depth first, and
 * clickInLatestDialog runs pending main-looper work, then clicks the match in the dialog shown
 * last.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Finds views by their text, as a person finds a button.
 */
public final class Views {

    private Views() {
    }

    /**
     * Checks the view itself, then each child in order, so the first match in pre-order wins.
     * contentEquals compares the characters whatever CharSequence getText returns, and the result
     * is null when nothing matches.
     */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view with this text in the dialog shown last.
     */
    public static void clickInLatestDialog(String text) {
        // Runs queued main-thread tasks first, so that a dialog posted to show is already showing
        // when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        TextView view = findText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        view.performClick();
    }
}
