// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.lesson.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the fragment's refresh layout, video pager and two header icons in its root view, routes
 * both icons to one click handler, and undoes all of it on unbind.
 */
public class LessonVideoDetailFragment_ViewBinding implements Unbinder {
  private LessonVideoDetailFragment target;

  private View view7f0a05a3;

  private View view7f0a05a4;

  /**
   * Has no decor-view constructor, so the caller passes the fragment's inflated root as source.
   */
  @UiThread
  public LessonVideoDetailFragment_ViewBinding(final LessonVideoDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mVpLessonVideo = Utils.findRequiredViewAsType(source, R.id.vp_lesson_video, "field 'mVpLessonVideo'", ViewPager2.class);
    // Both icons call the same onViewClicked(p0), so the fragment has to tell them apart by the id
    // of the view it is given.
    view = Utils.findRequiredView(source, R.id.iv_lesson_back, "method 'onViewClicked'");
    view7f0a05a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused here, so the back icon's reference is kept only in view7f0a05a3.
    view = Utils.findRequiredView(source, R.id.iv_lesson_search, "method 'onViewClicked'");
    view7f0a05a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonVideoDetailFragment target = this.target;
    // Since target was set to null on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mVpLessonVideo = null;

    // Each icon's listener is removed so that it no longer holds the fragment, and its field is
    // then nulled.
    view7f0a05a3.setOnClickListener(null);
    view7f0a05a3 = null;
    view7f0a05a4.setOnClickListener(null);
    view7f0a05a4 = null;
  }
}
