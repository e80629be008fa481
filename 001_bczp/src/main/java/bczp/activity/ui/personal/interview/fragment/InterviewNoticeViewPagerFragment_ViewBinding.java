// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.personal.interview.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab strip and the pager it drives from the fragment's root view; unbind drops both
 * references, and only once.
 */
public class InterviewNoticeViewPagerFragment_ViewBinding implements Unbinder {
  private InterviewNoticeViewPagerFragment target;

  @UiThread
  public InterviewNoticeViewPagerFragment_ViewBinding(InterviewNoticeViewPagerFragment target,
      View source) {
    this.target = target;

    // The id and the cast are checked here, so a layout without a SlidingTabLayout at this id
    // fails when the view is bound.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewNoticeViewPagerFragment target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
