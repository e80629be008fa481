/*
 * Butter Knife binding that fills ResumeAttachAnalyseResultActivity's pager and back-arrow fields
 * from its view tree and clears them again on unbind.
 */
package bczp.activity.ui.personal.resume.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeAttachAnalyseResultActivity_ViewBinding implements Unbinder {
  private ResumeAttachAnalyseResultActivity target;

  public ResumeAttachAnalyseResultActivity_ViewBinding(
      ResumeAttachAnalyseResultActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeAttachAnalyseResultActivity_ViewBinding(
      ResumeAttachAnalyseResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeAttachAnalyseResultActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIvActivityLeftBack = null;
  }
}
