/*
 * Places a dialog window like a drop-down under a view. anchorView, alignCenter and offset only
 * store values and return self() for chaining. onStart then measures the content and writes the
 * window's x and y before it appears. Without an anchor, onStart leaves the position to the base
 * class and its top-start gravity.
 */
package cn.cytaria.framework.widget.tip.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Popup shown under an anchor view (anchorView), at its left edge or centred on it (alignCenter),
 * moved by offset (pixels). It does not dim the screen and closes on a touch outside.
 */
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private boolean mAlignCenter;
    private int mOffsetX;
    private int mOffsetY;

    public BasePopup(Context context) {
        super(context);
        // No dimming behind the popup; the screen around it stays as it is.
        mDimEnabled = false;
        mGravity = Gravity.TOP | Gravity.START;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Creates the content view of the popup.
     */
    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return self();
    }

    public T offset(int offsetX, int offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return self();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without an anchor there is nothing to position against.
        if (mAnchorView == null) {
            return;
        }
        int screenWidth = mDisplayMetrics.widthPixels;
        // Measuring at most the screen width with unlimited height gives the popup's width before
        // any layout pass, which the alignment needs.
        mLlControlHeight.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = mLlControlHeight.getMeasuredWidth();
        int[] location = new int[2];
        mAnchorView.getLocationOnScreen(location);
        int x = location[0] + mOffsetX;
        if (mAlignCenter) {
            // With the anchor at x=100 and 200 wide and the popup 120 wide, x becomes
            // 100+(200-120)/2 = 140.
            x += (mAnchorView.getWidth() - popupWidth) / 2;
        }
        // Keeps the popup on screen. With a 1080-pixel screen and a 300-pixel popup, x=900 becomes
        // 780 and x=-20 becomes 0. A popup wider than the screen starts at 0.
        x = Math.max(0, Math.min(x, screenWidth - popupWidth));
        Window window = getWindow();
        // Window coordinates then count from the screen's top, matching getLocationOnScreen, which
        // includes the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = x;
        // The popup's top edge sits at the anchor's bottom edge, shifted by the y offset.
        lp.y = location[1] + mAnchorView.getHeight() + mOffsetY;
        window.setAttributes(lp);
    }
}
