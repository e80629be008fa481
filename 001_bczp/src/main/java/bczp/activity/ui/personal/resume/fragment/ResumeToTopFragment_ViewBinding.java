/*
 * Binds the fragment's tip title and tip panel views: it looks each ID up in the source view and
 * casts it to its declared type. unbind clears both fields and drops the target.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeToTopFragment_ViewBinding implements Unbinder {
  private ResumeToTopFragment target;

  public ResumeToTopFragment_ViewBinding(ResumeToTopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from the layout or the view has another
    // type.
    target.mTvResumeToTopTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_resume_totop_tips_title, "field 'mTvResumeToTopTipTitle'", TextView.class);
    target.mLLResumeToTopTip = Utils.findRequiredViewAsType(source, R.id.ll_resume_to_top_tip, "field 'mLLResumeToTopTip'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ResumeToTopFragment target = this.target;
    // A second unbind call throws because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvResumeToTopTipTitle = null;
    target.mLLResumeToTopTip = null;
  }
}
