package cn.cytaria.framework.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Scrollable tab strip bound to a ViewPager: one tab per page title (or per title given to
 * setViewPager), with an indicator that follows the pages (FlycoTabLayout's SlidingTabLayout,
 * whose tl_* attributes it takes).
 */
public class AppSlidingTabLayout extends SlidingTabLayout {

    public AppSlidingTabLayout(Context context) {
        super(context);
    }

    public AppSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
