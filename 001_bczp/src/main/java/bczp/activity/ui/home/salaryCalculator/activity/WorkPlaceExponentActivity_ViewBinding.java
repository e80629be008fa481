/*
 * Butter Knife binding that finds the four views of WorkPlaceExponentActivity by id, stores them
 * in its fields, and clears them on unbind. Each lookup must find a view of the expected type, or
 * the constructor fails with a message naming the field.
 */
package bczp.activity.ui.home.salaryCalculator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

public class WorkPlaceExponentActivity_ViewBinding implements Unbinder {
  private WorkPlaceExponentActivity target;

  public WorkPlaceExponentActivity_ViewBinding(WorkPlaceExponentActivity target) {
    // Without an explicit root, the whole window decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPlaceExponentActivity_ViewBinding(WorkPlaceExponentActivity target, View source) {
    this.target = target;

    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_segment_tab, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkPlaceExponentActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTabLayout = null;
    target.mViewPager = null;
    target.mTvRightTitle = null;
    target.mIvActivityLeftBack = null;
  }
}
