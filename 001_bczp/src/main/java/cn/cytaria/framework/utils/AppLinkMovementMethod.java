/*
 * Movement method for a TextView that fires the first ClickableSpan under the finger when it
 * lifts, shared through one lazily created instance.
 */
package cn.cytaria.framework.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class AppLinkMovementMethod extends BaseMovementMethod {

    private static AppLinkMovementMethod sAppLinkMovementMethod;

    public static AppLinkMovementMethod getInstance() {
        if (sAppLinkMovementMethod == null) {
            synchronized (AppLinkMovementMethod.class) {
                if (sAppLinkMovementMethod == null) {
                    sAppLinkMovementMethod = new AppLinkMovementMethod();
                }
            }
        }

        return sAppLinkMovementMethod;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {

        int action = motionEvent.getAction();

        // Only down and up are examined; every other action is consumed, so the view does nothing
        // else with it.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return true;
        }

        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Maps the touch into layout coordinates: x=50 with 10px total left padding and scrollX 0
        // becomes 40.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);
        if (spans.length != 0) {
            // On a down over a span this returns false; only an up over the span runs onClick, and
            // only for spans[0].
            if (action != MotionEvent.ACTION_UP) {
                return false;
            }
            spans[0].onClick(textView);
        }

        return true;
    }

    private AppLinkMovementMethod() {
    }
}
