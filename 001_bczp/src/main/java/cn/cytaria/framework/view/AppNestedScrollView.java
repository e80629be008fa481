package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * {@link NestedScrollView} that reports every scroll change together with whether the user
 * caused it: a finger on the view, or the fling that the finger started. Scrolls made by code
 * report false.
 */
public class AppNestedScrollView extends NestedScrollView {

    public interface ManualScrollListener {
        void onManualScroll(NestedScrollView nestedScrollView, int scrollX, int scrollY,
                            int oldScrollX, int oldScrollY, boolean userScroll);
    }

    private ManualScrollListener mManualScrollListener;
    private boolean mTouching;
    private boolean mUserFling;

    public AppNestedScrollView(Context context) {
        super(context);
    }

    public AppNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            mUserFling = false;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
        }
        return handled;
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        // A fling starts while the finger is lifting, so it is still counted as the user's.
        if (type == ViewCompat.TYPE_NON_TOUCH && mTouching) {
            mUserFling = true;
        }
        return super.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        super.stopNestedScroll(type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            mUserFling = false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mManualScrollListener != null) {
            mManualScrollListener.onManualScroll(this, l, t, oldl, oldt, mTouching || mUserFling);
        }
    }

    public void setManualScrollListener(ManualScrollListener manualScrollListener) {
        mManualScrollListener = manualScrollListener;
    }
}
