/*
 * Binds the fragment's eight annotated view fields to views found in the inflated layout by id,
 * and clears them again on unbind. The constructor performs every lookup, so the fields are usable
 * once it returns.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class ResumeInfoWorkExprAddFragment_ViewBinding implements Unbinder {
  private ResumeInfoWorkExprAddFragment target;

  /**
   * Each lookup requires the view to exist with the named type, and the field name is passed for
   * the error message if it does not.
   */
  public ResumeInfoWorkExprAddFragment_ViewBinding(ResumeInfoWorkExprAddFragment target,
      View source) {
    this.target = target;

    target.mLLUserWorkExperienceCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_name, "field 'mLLUserWorkExperienceCompanyName'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceCompanyJob = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_job, "field 'mLLUserWorkExperienceCompanyJob'", AppBlankSpacesView.class);
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvWorkEndTime'", TextView.class);
    target.mLLUserWorkExperienceReason = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_reason, "field 'mLLUserWorkExperienceReason'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceWorkContent = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_work_content, "field 'mLLUserWorkExperienceWorkContent'", AppBlankSpacesView.class);
    target.mLLJumpTacticDetail = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'mLLJumpTacticDetail'", RelativeLayout.class);
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.tb_block_ent, "field 'mToggleButton'", ToggleButton.class);
  }

  /**
   * Drops the fragment reference first, then sets every view field to null, so the fragment stops
   * holding views after teardown.
   */
  @Override
  public void unbind() {
    ResumeInfoWorkExprAddFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserWorkExperienceCompanyName = null;
    target.mLLUserWorkExperienceCompanyJob = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mLLUserWorkExperienceReason = null;
    target.mLLUserWorkExperienceWorkContent = null;
    target.mLLJumpTacticDetail = null;
    target.mToggleButton = null;
  }
}
