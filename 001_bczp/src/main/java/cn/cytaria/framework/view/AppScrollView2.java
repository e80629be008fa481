package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The {@link ScrollView} that listens onScrollChanged.
 */
public class AppScrollView2 extends ScrollView {

    /**
     * Receives the new and old horizontal and vertical scroll offsets in pixels.
     */
    public interface OnScollChangedListener {
        void onScrollChanged(AppScrollView2 scrollView, int l, int t, int oldl, int oldt);
    }

    private OnScollChangedListener onScollChangedListener = null;

    public AppScrollView2(Context context) {
        super(context);
    }

    public AppScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppScrollView2(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called after the base handling, with the same offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScollChangedListener != null) {
            onScollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Be notified by this scroll view that its scolled.
     *
     * @param listener The listener
     */
    public void setOnScollChangedListener(OnScollChangedListener listener) {
        // Only one listener is held; a new one replaces the old, and null stops notifications.
        onScollChangedListener = listener;
    }

    /**
     * Dispatches the touch event the same way as {@link ScrollView}.
     *
     * @param event Touch event
     * @return True if this event is consumed, otherwise false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Pure pass-through; behaves exactly like ScrollView.
        return super.dispatchTouchEvent(event);
    }
}
