/*
 * Butter Knife binding for the interview notice activity. The constructor finds three required
 * views by id in the source view and assigns them to the activity's fields. unbind nulls those
 * fields and can run only once.
 */
package bczp.activity.ui.personal.interview.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class InterviewNoticeAcitivy_ViewBinding implements Unbinder {
  private InterviewNoticeAcitivy target;

  @UiThread
  public InterviewNoticeAcitivy_ViewBinding(InterviewNoticeAcitivy target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewNoticeAcitivy_ViewBinding(InterviewNoticeAcitivy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewNoticeAcitivy target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
