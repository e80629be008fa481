package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * {@link ScrollView} that reports its scroll offsets to an {@link OnScollChangedListener}.
 */
public class AppScrollView extends ScrollView {

    /**
     * Receives the new and old horizontal and vertical scroll offsets in pixels.
     */
    public interface OnScollChangedListener {
        void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScollChangedListener mOnScollChangedListener;

    public AppScrollView(Context context) {
        super(context);
    }

    public AppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mOnScollChangedListener != null) {
            mOnScollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * One listener is held; a new one replaces the old and null stops notifications.
     */
    public void setOnScollChangedListener(OnScollChangedListener listener) {
        mOnScollChangedListener = listener;
    }
}
