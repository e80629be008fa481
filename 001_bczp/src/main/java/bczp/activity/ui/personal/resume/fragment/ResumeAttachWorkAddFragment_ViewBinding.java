/*
 * Binds the ten @BindView fields of ResumeAttachWorkAddFragment to views in the given root and
 * clears them again. The constructor looks up each id and assigns the view to its field; unbind
 * sets the fields back to null and can run only once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;

public class ResumeAttachWorkAddFragment_ViewBinding implements Unbinder {
  private ResumeAttachWorkAddFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has another
   * type, so the layout must contain all ten views.
   */
  public ResumeAttachWorkAddFragment_ViewBinding(ResumeAttachWorkAddFragment target, View source) {
    this.target = target;

    target.mLLUserWorkExperienceCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_name, "field 'mLLUserWorkExperienceCompanyName'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceCompanyJob = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_job, "field 'mLLUserWorkExperienceCompanyJob'", AppBlankSpacesView.class);
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvWorkEndTime'", TextView.class);
    target.mLLUserWorkExperienceReason = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_reason, "field 'mLLUserWorkExperienceReason'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceWorkContent = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_work_content, "field 'mLLUserWorkExperienceWorkContent'", AppBlankSpacesView.class);
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.tb_block_ent, "field 'mToggleButton'", ToggleButton.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeAttachWorkAddFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used before its fields are reset.
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy.
    target.mLLUserWorkExperienceCompanyName = null;
    target.mLLUserWorkExperienceCompanyJob = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mLLUserWorkExperienceReason = null;
    target.mLLUserWorkExperienceWorkContent = null;
    target.mToggleButton = null;
    target.tvStep = null;
    target.tvSubmit = null;
    target.tvCancel = null;
  }
}
