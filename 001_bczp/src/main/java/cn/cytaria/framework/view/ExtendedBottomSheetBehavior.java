package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet with three resting states: collapsed (peek height), half expanded with its top at
 * setHalfOffset pixels from the top of the parent, and expanded.
 */
public class ExtendedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private int mHalfOffset = -1;

    public ExtendedBottomSheetBehavior() {
        setFitToContents(false);
    }

    public ExtendedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToContents(false);
    }

    /**
     * The behavior of the view, which must be a child of a CoordinatorLayout. A view with another
     * behavior (or none) gets a new ExtendedBottomSheetBehavior.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ExtendedBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = lp.getBehavior();
        if (!(behavior instanceof ExtendedBottomSheetBehavior)) {
            behavior = new ExtendedBottomSheetBehavior<V>();
            lp.setBehavior(behavior);
            view.requestLayout();
        }
        return (ExtendedBottomSheetBehavior<V>) behavior;
    }

    /**
     * Top of the sheet in the half expanded state, in pixels from the top of the parent.
     */
    public void setHalfOffset(int halfOffset) {
        mHalfOffset = halfOffset;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        int parentHeight = parent.getHeight();
        if (mHalfOffset >= 0 && parentHeight > 0) {
            float ratio = 1f - (float) mHalfOffset / parentHeight;
            setHalfExpandedRatio(Math.max(0.01f, Math.min(0.99f, ratio)));
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
