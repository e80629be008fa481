/*
 * Connects HomePadColumnViewPagerActivity's three view fields to the views with matching ids in
 * its layout, and unbind sets those fields back to null.
 */
package bczp.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class HomePadColumnViewPagerActivity_ViewBinding implements Unbinder {
  private HomePadColumnViewPagerActivity target;

  public HomePadColumnViewPagerActivity_ViewBinding(HomePadColumnViewPagerActivity target) {
    // With no explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomePadColumnViewPagerActivity_ViewBinding(HomePadColumnViewPagerActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    HomePadColumnViewPagerActivity target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
