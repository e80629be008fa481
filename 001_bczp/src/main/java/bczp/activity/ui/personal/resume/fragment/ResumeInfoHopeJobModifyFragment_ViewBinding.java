/*
 * Attaches seven views of a fragment's inflated layout to that fragment's fields, and clears them
 * again on unbind. The constructor looks up each id under the given source view with ButterKnife's
 * findRequiredViewAsType, which fails at once if a view is absent or of another type. Six fields
 * take an AppBlankSpacesView and the tip field takes a plain TextView. unbind undoes this and may
 * run only once per binding.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeInfoHopeJobModifyFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. The first unbind sets it to null, which is how a
   * second call is detected.
   */
  private ResumeInfoHopeJobModifyFragment target;

  public ResumeInfoHopeJobModifyFragment_ViewBinding(ResumeInfoHopeJobModifyFragment target,
      View source) {
    this.target = target;

    target.mLLUserHopeJobType = Utils.findRequiredViewAsType(source, R.id.ll_user_hope_job_type, "field 'mLLUserHopeJobType'", AppBlankSpacesView.class);
    target.mLLUserIntentSalary = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_salary, "field 'mLLUserIntentSalary'", AppBlankSpacesView.class);
    target.mLLUserIntetnJobType = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_jobtype, "field 'mLLUserIntetnJobType'", AppBlankSpacesView.class);
    target.mLLUserIntetnJobTag = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_jobtag, "field 'mLLUserIntetnJobTag'", AppBlankSpacesView.class);
    target.mLLUserIntentJobTagTip = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_jobtag_tip, "field 'mLLUserIntentJobTagTip'", TextView.class);
    target.mLLUserIntentWorkPlace = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_work_place, "field 'mLLUserIntentWorkPlace'", AppBlankSpacesView.class);
    target.mLLUserIntentIndustry = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_industry, "field 'mLLUserIntentIndustry'", AppBlankSpacesView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoHopeJobModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserHopeJobType = null;
    target.mLLUserIntentSalary = null;
    target.mLLUserIntetnJobType = null;
    target.mLLUserIntetnJobTag = null;
    target.mLLUserIntentJobTagTip = null;
    target.mLLUserIntentWorkPlace = null;
    target.mLLUserIntentIndustry = null;
  }
}
