/*
 * Butterknife binder for OrderActivity. It assigns the pager, the tab layout and the back arrow
 * from the activity's view tree, with a type check on each, and nulls them on unbind.
 */
package bczp.activity.ui.personal.order.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // The single-argument form binds against the window's decor view, so the ids are found
        // anywhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mViewPager'", ViewPager.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mSlidingTabLayout = null;
        target.mIvLeftBack = null;
    }
}
