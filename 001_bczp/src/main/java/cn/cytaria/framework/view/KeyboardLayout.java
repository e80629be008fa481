/*
 * Detects the soft keyboard after each global layout by comparing the root view's height with the
 * bottom of the window's visible frame. The layout listener is registered only while the view is
 * attached. The callback fires only when the open state or the height differs from the stored
 * pair, so repeated layouts with the same result stay silent.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that watches the soft keyboard: whenever the keyboard opens or closes it tells the
 * {@link KeyboardLayoutListener}, with the keyboard's height (0 when closed).
 */
public class KeyboardLayout extends FrameLayout {

    /**
     * isActive tells whether the keyboard is open; keyboardHeight is its height in pixels, or 0
     * when closed.
     */
    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive;
    private int mKeyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    getWindowVisibleDisplayFrame(r);
                    int screenHeight = getRootView().getHeight();
                    // For example, root height 2000 and a visible bottom of 1200 give 800. That is
                    // above 2000 / 5 = 400, so the keyboard counts as open at 800 px.
                    int heightDiff = screenHeight - r.bottom;
                    // Anything taller than a fifth of the screen under the visible frame is the
                    // keyboard; less is a navigation bar.
                    boolean active = heightDiff > screenHeight / 5;
                    int height = active ? heightDiff : 0;
                    // Both fields start as false and 0, so a closed keyboard produces no call on
                    // the first layout.
                    if (active != mIsKeyboardActive || height != mKeyboardHeight) {
                        mIsKeyboardActive = active;
                        mKeyboardHeight = height;
                        if (mListener != null) {
                            mListener.onKeyboardStateChanged(active, height);
                        }
                    }
                }
            };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the observer holds no reference to this view
        // while it is detached.
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardLayoutListener(KeyboardLayoutListener listener) {
        // null stops the callbacks, but the state is still tracked.
        mListener = listener;
    }
}
