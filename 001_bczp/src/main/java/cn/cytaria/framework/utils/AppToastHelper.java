package cn.cytaria.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages for the user. Each call replaces the toast still on screen, and calls from a
 * worker thread are posted to the main thread. Empty messages are dropped.
 */
public class AppToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private AppToastHelper() {
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT, Toast.LENGTH_LONG, or a time in milliseconds (more than
     *                 2000 gives the long toast)
     */
    public static void show(String message, int duration) {
        int length = (duration == Toast.LENGTH_LONG || duration > 2000)
                ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        post(message, length, Gravity.NO_GRAVITY, 0);
    }

    public static void success(String message) {
        post(message, Toast.LENGTH_SHORT, Gravity.CENTER, 0);
    }

    public static void error(String message) {
        post(message, Toast.LENGTH_SHORT, Gravity.CENTER, 0);
    }

    /**
     * An error that stays on screen for the long duration.
     */
    public static void error2(String message) {
        post(message, Toast.LENGTH_LONG, Gravity.CENTER, 0);
    }

    /**
     * An error shown near the bottom, above the controls a login page keeps there.
     */
    public static void errorMargin(String message) {
        int offset = UIHelper.dpToPx(AppContextHolder.get(), 120);
        post(message, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, offset);
    }

    /**
     * A hint shown at the top of the screen.
     */
    public static void tip(String message) {
        int offset = UIHelper.dpToPx(AppContextHolder.get(), 80);
        post(message, Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, offset);
    }

    private static void post(final String message, final int length, final int gravity,
                             final int yOffset) {
        if (AppTextHelper.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message, length, gravity, yOffset);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(message, length, gravity, yOffset);
                }
            });
        }
    }

    private static void showNow(String message, int length, int gravity, int yOffset) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(AppContextHolder.get(), message, length);
        if (gravity != Gravity.NO_GRAVITY) {
            sToast.setGravity(gravity, 0, yOffset);
        }
        sToast.show();
    }
}
