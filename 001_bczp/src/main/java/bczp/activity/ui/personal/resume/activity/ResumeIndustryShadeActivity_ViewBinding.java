/*
 * Butter Knife binding for ResumeIndustryShadeActivity: it looks up the content layout and both
 * buttons under the window's decor view, and clears those three fields again on unbind.
 */
package bczp.activity.ui.personal.resume.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeIndustryShadeActivity_ViewBinding implements Unbinder {
  private ResumeIndustryShadeActivity target;

  public ResumeIndustryShadeActivity_ViewBinding(
      ResumeIndustryShadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeIndustryShadeActivity_ViewBinding(
      ResumeIndustryShadeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // the layout must hold all three ids.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ConstraintLayout.class);
    target.mIvResumeIndustryBtn1 = Utils.findRequiredViewAsType(source, R.id.iv_resume_industry_btn1, "field 'mIvResumeIndustryBtn1'", ImageView.class);
    target.mIvResumeIndustryBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_resume_industry_btn2, "field 'mIvResumeIndustryBtn2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeIndustryShadeActivity target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mIvResumeIndustryBtn1 = null;
    target.mIvResumeIndustryBtn2 = null;
  }
}
