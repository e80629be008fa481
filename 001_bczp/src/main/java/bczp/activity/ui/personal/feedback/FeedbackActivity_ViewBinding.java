/*
 * Binds the three views that FeedbackActivity marks with BindView, and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup fails if the id is
 * absent or the view has another type. unbind drops the target reference on its first call, so a
 * second call throws.
 */
package bczp.activity.ui.personal.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mVpPosition = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mVpPosition'", ViewPager.class);
    target.mLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mVpPosition = null;
    target.mLeftBack = null;
  }
}
