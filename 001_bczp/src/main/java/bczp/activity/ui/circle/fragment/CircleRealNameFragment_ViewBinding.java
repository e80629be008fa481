/*
 * Binds the ViewPager and the sliding tab bar of CircleRealNameFragment from its layout, failing
 * if either view is missing or has another type, and clears both fields on unbind.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class CircleRealNameFragment_ViewBinding implements Unbinder {
  private CircleRealNameFragment target;

  public CircleRealNameFragment_ViewBinding(CircleRealNameFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    CircleRealNameFragment target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSlidingTabLayout = null;
  }
}
