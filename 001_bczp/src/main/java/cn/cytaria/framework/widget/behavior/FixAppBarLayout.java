package cn.cytaria.framework.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout whose behavior stops a fling of the scrolling content once the bar has reached
 * its end (fully expanded or fully collapsed). Without this the fling keeps running after the
 * bar stopped, so the bar bounces back or the next touch is ignored.
 */
public class FixAppBarLayout extends AppBarLayout {

    /**
     * Receives the bar and its vertical offset (0 when expanded, -getTotalScrollRange() when
     * collapsed).
     */
    public interface OnOffsetChangedListener extends BaseOnOffsetChangedListener<FixAppBarLayout> {
        @Override
        void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset);
    }

    public FixAppBarLayout(Context context) {
        super(context);
    }

    public FixAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        return new FixBehavior();
    }

    public static class FixBehavior extends AppBarLayout.Behavior {

        public FixBehavior() {
        }

        public FixBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                      @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            stopFlingAtEnd(dy, child, target, type);
        }

        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                   @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                                   int dyUnconsumed, int type, @NonNull int[] consumed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                    dxUnconsumed, dyUnconsumed, type, consumed);
            stopFlingAtEnd(dyUnconsumed, child, target, type);
        }

        private void stopFlingAtEnd(int dy, AppBarLayout child, View target, int type) {
            if (type != ViewCompat.TYPE_NON_TOUCH) {
                return;
            }
            int offset = getTopAndBottomOffset();
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
