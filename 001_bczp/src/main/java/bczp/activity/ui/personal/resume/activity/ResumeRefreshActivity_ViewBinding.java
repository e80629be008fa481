/*
 * Binds the four views that ResumeRefreshActivity marks with @BindView to its fields by id, and
 * clears those fields on unbind.
 */
package bczp.activity.ui.personal.resume.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class ResumeRefreshActivity_ViewBinding implements Unbinder {
  private ResumeRefreshActivity target;

  public ResumeRefreshActivity_ViewBinding(ResumeRefreshActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeRefreshActivity_ViewBinding(ResumeRefreshActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeRefreshActivity target = this.target;
    // target is cleared after the first call, so a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mTvRightTitle = null;
    target.mIvActivityLeftBack = null;
  }
}
