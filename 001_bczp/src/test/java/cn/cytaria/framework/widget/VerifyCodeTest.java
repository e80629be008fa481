/*
 * Inflates the account-deletion layout on a host activity and types into the verify-code view's
 * hidden field with key events. Each fill callback is recorded as "full text", as in "false 12".
 */
package cn.cytaria.framework.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cytaria.framework.widget.verifycode.VerifyCodeEditView;
import testsupport.AppTestRunner;
import testsupport.FwSteps;

/**
 * The six-cell verify-code view as the account-deletion screen lays it out: keys typed into its
 * hidden field become the code, which reports when it is full.
 */
@RunWith(AppTestRunner.class)
public class VerifyCodeTest {

    private static void press(View field, int keyCode) {
        // A down and an up event are both sent, as a hardware key press would send them.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void sixDigitsFillTheCodeOnceAndDeleteTakesTheLastBack() {
        Activity activity = FwSteps.host();
        activity.setContentView(bczp.activity.R.layout.delete_account_activity2);
        VerifyCodeEditView code = activity.findViewById(bczp.activity.R.id.verifyCodeView);
        List<String> fills = new ArrayList<>();
        code.setVerifyFill((full, text) -> fills.add(full + " " + text));
        View field = code.getEditText();

        // Keys 1 through 7 are pressed and then A. The seventh digit and the letter are dropped,
        // so the code stops at six characters.
        for (int key = KeyEvent.KEYCODE_1; key <= KeyEvent.KEYCODE_7; key++) {
            press(field, key);
        }
        press(field, KeyEvent.KEYCODE_A);

        assertEquals("123456", code.getText());
        // The callback fires once for each accepted digit, and only the sixth reports full.
        assertEquals(Arrays.asList("false 1", "false 12", "false 123", "false 1234", "false 12345", "true 123456"), fills);
        // Delete removes the last digit and reports the code as not full. Typing 9 then fills it
        // again as 123459.
        press(field, KeyEvent.KEYCODE_DEL);
        assertEquals("12345", code.getText());
        assertEquals("false 12345", fills.get(fills.size() - 1));
        press(field, KeyEvent.KEYCODE_9);
        assertEquals("true 123459", fills.get(fills.size() - 1));
    }
}
