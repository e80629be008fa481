/*
 * Finds the six views used by JobDetailWelfareViewHolder in a root view and stores them in its
 * fields. unbind sets every field back to null. A binding belongs to one target and throws if it
 * is unbound a second time.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class JobDetailWelfareViewHolder_ViewBinding implements Unbinder {
  private JobDetailWelfareViewHolder target;

  @UiThread
  public JobDetailWelfareViewHolder_ViewBinding(JobDetailWelfareViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs from the one given. Here
    // the competition container must be a LinearLayout, and the other two panels must be
    // ConstraintLayouts.
    target.mClJobCompetition = Utils.findRequiredViewAsType(source, R.id.cl_job_competition, "field 'mClJobCompetition'", LinearLayout.class);
    target.mClJobToTop = Utils.findRequiredViewAsType(source, R.id.cl_job_totop, "field 'mClJobToTop'", ConstraintLayout.class);
    target.mClJobResumeAuto = Utils.findRequiredViewAsType(source, R.id.cl_job_resume_auto, "field 'mClJobResumeAuto'", ConstraintLayout.class);
    target.mTvJobDetailCompetitionTip = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_competition_tip, "field 'mTvJobDetailCompetitionTip'", TextView.class);
    // This id must resolve to a ConstraintLayout, matching the field's type, or the lookup throws.
    target.mLLJobDetailCompetitionShade = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_competition_shade, "field 'mLLJobDetailCompetitionShade'", ConstraintLayout.class);
    target.mTvJobDetailCompetitionOpen = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_competition_open, "field 'mTvJobDetailCompetitionOpen'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailWelfareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check.
    this.target = null;

    // Once these are null, the holder's setData and its click handler can no longer be used.
    target.mClJobCompetition = null;
    target.mClJobToTop = null;
    target.mClJobResumeAuto = null;
    target.mTvJobDetailCompetitionTip = null;
    target.mLLJobDetailCompetitionShade = null;
    target.mTvJobDetailCompetitionOpen = null;
  }
}
