/*
 * A shared LinkMovementMethod, created lazily on first request, that lets links inside a TextView
 * handle touches as usual. Any release that no link consumed is forwarded as a click on the
 * TextView's parent, so tapping plain text acts like tapping the enclosing item.
 */
package bczp.activity.ui.circle.view;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class MsgCircleLinkMovementMethod extends LinkMovementMethod {
    private static MsgCircleLinkMovementMethod sInstance;

    public static MsgCircleLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MsgCircleLinkMovementMethod();
        }

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable,
                                MotionEvent motionEvent) {
        boolean touchResult = super.onTouchEvent(textView, spannable, motionEvent);
        // a tap outside any link is passed on as a click of the parent
        if (!touchResult) {
            // Only ACTION_UP is forwarded, so one gesture gives at most one parent click, and
            // unhandled DOWN and MOVE events still return false.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                ViewParent view = textView.getParent();
                if (view instanceof ViewGroup) {
                    return ((ViewGroup) view).performClick();
                }
            }
        }

        return touchResult;
    }
}
