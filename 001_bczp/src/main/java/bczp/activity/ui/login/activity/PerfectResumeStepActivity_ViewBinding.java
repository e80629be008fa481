/*
 * Wires the three annotated views of PerfectResumeStepActivity, looking them up in the window's
 * decor view or in a given view, and sets them back to null on unbind.
 */
package bczp.activity.ui.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PerfectResumeStepActivity_ViewBinding implements Unbinder {
  private PerfectResumeStepActivity target;

  public PerfectResumeStepActivity_ViewBinding(PerfectResumeStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectResumeStepActivity_ViewBinding(PerfectResumeStepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or has
    // another view type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectResumeStepActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIvActivityLeftBack = null;
    target.mTvRightTitle = null;
  }
}
