// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.lesson.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the activity's pager, tab strip and close button in a root view and stores them on the
 * activity; unbind clears those references and the close listener again.
 */
public class LessonCategoryActivity_ViewBinding implements Unbinder {
  private LessonCategoryActivity target;

  /**
   * Holds the close button only so that unbind can detach its listener; it is null after unbind.
   */
  private View view7f0a04a6;

  @UiThread
  public LessonCategoryActivity_ViewBinding(LessonCategoryActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonCategoryActivity_ViewBinding(final LessonCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another class, naming the field in the
    // message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view7f0a04a6 = view;
    // Butter Knife's debouncing listener ignores taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCategoryActivity target = this.target;
    // Because target is cleared the first time, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSlidingTabLayout = null;

    // Removing the listener drops the anonymous class's hold on target.
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
  }
}
