/*
 * Butter Knife view binding for ResumeInfoEduExprModifyFragment: the constructor looks up eight
 * views in source by id and assigns each to the fragment's matching field, and unbind clears them
 * again. Each lookup goes through Utils.findRequiredViewAsType, which throws if the view is absent
 * or of another type, so the layout must hold every listed id. The binding keeps the fragment in
 * target until unbind, which can succeed only once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoEduExprModifyFragment_ViewBinding implements Unbinder {
  private ResumeInfoEduExprModifyFragment target;

  /**
   * Each lookup casts to the class given as its last argument, so a layout change that swaps a
   * view's type fails here, when the binding is built, rather than later at use.
   */
  public ResumeInfoEduExprModifyFragment_ViewBinding(ResumeInfoEduExprModifyFragment target,
      View source) {
    this.target = target;

    target.mLLUserEduExperienceSchoolName = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_school_name, "field 'mLLUserEduExperienceSchoolName'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceProfession = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_profession, "field 'mLLUserEduExperienceProfession'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceOutTime = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_out_time, "field 'mLLUserEduExperienceOutTime'", AppBlankSpacesView.class);
    target.mLLUserEduExperienceEducation = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_education, "field 'mLLUserEduExperienceEducation'", AppBlankSpacesView.class);
    target.mLLUserEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_expr, "field 'mLLUserEduExpr'", AppBlankSpacesView.class);
    target.mLLActionDeleteEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_action_delete_edu_expr, "field 'mLLActionDeleteEduExpr'", RoundTextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
    target.mTvStepTip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'mTvStepTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing means a second unbind call
    // hits the IllegalStateException instead of clearing again.
    ResumeInfoEduExprModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserEduExperienceSchoolName = null;
    target.mLLUserEduExperienceProfession = null;
    target.mLLUserEduExperienceOutTime = null;
    target.mLLUserEduExperienceEducation = null;
    target.mLLUserEduExpr = null;
    target.mLLActionDeleteEduExpr = null;
    target.mTvSave = null;
    target.mTvStepTip = null;
  }
}
