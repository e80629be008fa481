// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs), which no registry serves: ties a
// ViewPager inside a bottom sheet to the sheet's ViewPagerBottomSheetBehavior, so that after each
// page change the sheet follows the list of the page now shown.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                ViewPagerBottomSheetBehavior<?> behavior = findBehavior(viewPager);
                View page = currentPage(viewPager);
                if (behavior != null && page != null) {
                    behavior.invalidateScrollingChild(page);
                }
            }
        });
    }

    /** The page lying where the pager has settled. */
    private static View currentPage(ViewPager viewPager) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor && child.getLeft() == viewPager.getScrollX()) {
                return child;
            }
        }
        return null;
    }

    private static ViewPagerBottomSheetBehavior<?> findBehavior(View view) {
        View child = view;
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            if (child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                if (behavior instanceof ViewPagerBottomSheetBehavior) {
                    return (ViewPagerBottomSheetBehavior<?>) behavior;
                }
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        return null;
    }
}
