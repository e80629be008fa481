/*
 * Connects the education-add fragment's six annotated fields to views in its inflated layout, and
 * clears those fields again on unbind. The constructor fills every field from the source view;
 * unbind releases them and can run only once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeInfoEduExprAddFragment_ViewBinding implements Unbinder {
  private ResumeInfoEduExprAddFragment target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type; a missing or
   * mistyped view fails here with the quoted field name in the message.
   */
  @UiThread
  public ResumeInfoEduExprAddFragment_ViewBinding(ResumeInfoEduExprAddFragment target,
      View source) {
    this.target = target;

    target.mLLUserEduExperienceSchoolName = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_school_name, "field 'mLLUserEduExperienceSchoolName'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceProfession = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_profession, "field 'mLLUserEduExperienceProfession'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceOutTime = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_out_time, "field 'mLLUserEduExperienceOutTime'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceEducation = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_education, "field 'mLLUserEduExperienceEducation'", AppBlankSpacesView.class);
    target.mLLUserEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_expr, "field 'mLLUserEduExpr'", AppBlankSpacesView.class);
    target.mTvStepTip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'mTvStepTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeInfoEduExprAddFragment target = this.target;
    // A second unbind finds target already null and throws, so unbinding runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views; any later access
    // to a row in the fragment will throw NullPointerException.
    target.mLLUserEduExperienceSchoolName = null;
    target.mLLUserEduExperienceProfession = null;
    target.mLLUserEduExperienceOutTime = null;
    target.mLLUserEduExperienceEducation = null;
    target.mLLUserEduExpr = null;
    target.mTvStepTip = null;
  }
}
