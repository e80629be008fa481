/*
 * Binds the fragment's nine view fields to their layout ids and clears them again on unbind. The
 * constructor looks up each view in the source hierarchy and casts it to the field's declared
 * type. unbind sets every one of those fields to null, so the fragment no longer holds references
 * to the views.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;

import com.flyco.roundview.RoundLinearLayout;

public class PerfectResumeStepFragment3_ViewBinding implements Unbinder {
  private PerfectResumeStepFragment3 target;

  public PerfectResumeStepFragment3_ViewBinding(PerfectResumeStepFragment3 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type; the quoted field name goes into that error message.
    target.mLLUserWorkExperienceCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_name, "field 'mLLUserWorkExperienceCompanyName'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceCompanyJob = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_job, "field 'mLLUserWorkExperienceCompanyJob'", AppBlankSpacesView.class);
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvWorkEndTime'", TextView.class);
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.tb_block_ent, "field 'mToggleButton'", ToggleButton.class);
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundLinearLayout.class);
    target.mLLActionPass = Utils.findRequiredViewAsType(source, R.id.ll_action_pass, "field 'mLLActionPass'", TextView.class);
    target.mLLUserWorkExperienceWorkContent = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_work_content, "field 'mLLUserWorkExperienceWorkContent'", AppBlankSpacesView.class);
    target.mTvStepTip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'mTvStepTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectResumeStepFragment3 target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserWorkExperienceCompanyName = null;
    target.mLLUserWorkExperienceCompanyJob = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mToggleButton = null;
    target.mLLActionNext = null;
    target.mLLActionPass = null;
    target.mLLUserWorkExperienceWorkContent = null;
    target.mTvStepTip = null;
  }
}
