/*
 * Detects the soft keyboard opening and closing from changes in this view's measured height and
 * reports them to a KeyboardListener. Each onMeasure passes the new size to handleBeforeMeasure
 * before the normal measure. The first usable height becomes a baseline, and later heights are
 * compared with it. Changes equal to the status bar height or smaller than 80 dp are not treated
 * as keyboard events, and mIsKeyboardShowing keeps show and hide reports alternating.
 */
package cn.cytaria.framework.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.cytaria.framework.utils.SystemBarHelper;
import cn.cytaria.framework.utils.UIHelper;

public class KeyboardPanelView extends LinearLayout {

    private final static String TAG = KeyboardPanelView.class.getSimpleName();

    /**
     * Baseline height; -1 means none has been recorded yet.
     */
    private int mOldHeight = -1;

    private int mMinKeyboardHeight = 0;

    private boolean mIsKeyboardShowing = false;

    private int mStatusBarHeight;

    private boolean mIsTranslucentStatus;

    KeyboardListener listener;

    public KeyboardPanelView(Context context) {
        super(context);
        init(context);
    }

    public KeyboardPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The context must be an Activity, since it is cast to one to read the translucent status
     * flag.
     */
    private void init(Context context) {
        mStatusBarHeight = SystemBarHelper.getStatusBarHeight(context);
        mIsTranslucentStatus = UIHelper.isTranslucentStatus((Activity) context);
        mMinKeyboardHeight = UIHelper.dpToPx(context, 80);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int
                width = MeasureSpec.getSize(widthMeasureSpec),
                height = MeasureSpec.getSize(heightMeasureSpec);

        handleBeforeMeasure(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Does nothing until a listener is set, so the baseline comes from the first measure after
     * setKeyboardListener.
     */
    public void handleBeforeMeasure(int width, int rootViewHeight) {

        if (listener == null) {
            return;
        }

        int height = rootViewHeight;
        if (mIsTranslucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && getFitsSystemWindows()) {
            // with a translucent status bar and fitsSystemWindows, take the height of the visible display frame
            Rect rect = new Rect();
            getWindowVisibleDisplayFrame(rect);
            height = rect.bottom - rect.top;
        }
        Log.d(TAG, "onMeasure, width: " + width + " height: " + height);

        if (height < 0) {
            return;
        }

        if (mOldHeight < 0) {
            mOldHeight = height;
            return;
        }

        // A positive offset means the view shrank. Example: baseline 1800 and new height 1100 give
        // offset 700, which passes the 80 dp test and reports show; going back to 1800 gives -700
        // and reports hide.
        int offset = mOldHeight - height;
        if (offset == 0) {
            Log.d(TAG, offset + " == 0 break;");
            return;
        }

        // The baseline is left unchanged here, so the next measure is still compared with the
        // older height.
        if (Math.abs(offset) == mStatusBarHeight) {
            Log.w(TAG, String.format("offset just equal statusBar height %d", offset));
            return;
        }

        // The baseline is updated before the size test, so small shifts move it without raising
        // any event.
        mOldHeight = height;
        if (Math.abs(offset) < mMinKeyboardHeight) {
            Log.w(TAG, "system bottom-menu-bar(such as HuaWei Mate7) causes layout changed");
            return;
        }

        // Show fires once; further large shrinks while showing are ignored.
        if (offset > 0 && !mIsKeyboardShowing) {
            Log.w(TAG, "system keyboard show");
            mIsKeyboardShowing = true;
            listener.onKeyboardShow();
            return;
        }

        // Reached by any large change that is not a first shrink. Only a growth while showing
        // reports hide.
        if (offset < 0 && mIsKeyboardShowing) {
            Log.w(TAG, "system keyboard hide");
            mIsKeyboardShowing = false;
            listener.onKeyboardHide();
            return;
        }
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    interface KeyboardListener {
        public void onKeyboardShow();

        public void onKeyboardHide();
    }
    /**
     * Empty callbacks, so a caller can override only the one it needs.
     */
    public static class SimpleKeyboardListener implements KeyboardListener {

        public void onKeyboardShow(){}

        public void onKeyboardHide() {}

    }
}
