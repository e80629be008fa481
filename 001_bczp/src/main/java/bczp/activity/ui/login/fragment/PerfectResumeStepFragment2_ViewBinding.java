/*
 * Butter Knife binding for PerfectResumeStepFragment2: the constructor looks up each @BindView id
 * in the given root view and stores the cast view in the fragment's matching field, and unbind()
 * clears them all again. A missing view or a wrong type makes the lookup fail and names the field
 * in the error.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundLinearLayout;

public class PerfectResumeStepFragment2_ViewBinding implements Unbinder {
  private PerfectResumeStepFragment2 target;

  /**
   * All eight fields must be bound before initLifeCycles and the listeners touch them.
   */
  public PerfectResumeStepFragment2_ViewBinding(PerfectResumeStepFragment2 target, View source) {
    this.target = target;

    target.mLLUserEduExperienceProfession = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_profession, "field 'mLLUserEduExperienceProfession'", AppBlankSpacesView.class);
    target.mLLUserEduExperience = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience, "field 'mLLUserEduExperience'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceOutTime = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_out_time, "field 'mLLUserEduExperienceOutTime'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceSchoolName = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_school_name, "field 'mLLUserEduExperienceSchoolName'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceEducation = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_education, "field 'mLLUserEduExperienceEducation'", AppBlankSpacesView.class);
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundLinearLayout.class);
    target.mLLActionPass = Utils.findRequiredViewAsType(source, R.id.ll_action_pass, "field 'mLLActionPass'", TextView.class);
    target.mTvStepTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvStepTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectResumeStepFragment2 target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserEduExperienceProfession = null;
    target.mLLUserEduExperience = null;
    target.mLLUserEduExperienceOutTime = null;
    target.mLLUserEduExperienceSchoolName = null;
    target.mLLUserEduExperienceEducation = null;
    target.mLLActionNext = null;
    target.mLLActionPass = null;
    target.mTvStepTip = null;
  }
}
