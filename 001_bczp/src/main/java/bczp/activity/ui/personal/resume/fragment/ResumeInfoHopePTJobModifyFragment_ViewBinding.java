/*
 * Attaches the salary, job type and work place rows of the part-time wish fragment to its fields
 * by id, and clears them on unbind. Lookups use findRequiredViewAsType, so a missing or wrongly
 * typed view fails as soon as the binding is created.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeInfoHopePTJobModifyFragment_ViewBinding implements Unbinder {
  private ResumeInfoHopePTJobModifyFragment target;

  public ResumeInfoHopePTJobModifyFragment_ViewBinding(ResumeInfoHopePTJobModifyFragment target,
      View source) {
    this.target = target;

    target.mLLUserIntentSalary = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_salary, "field 'mLLUserIntentSalary'", AppBlankSpacesView.class);
    target.mLLUserIntetnJobType = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_jobtype, "field 'mLLUserIntetnJobType'", AppBlankSpacesView.class);
    target.mLLUserIntentWorkPlace = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_work_place, "field 'mLLUserIntentWorkPlace'", AppBlankSpacesView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoHopePTJobModifyFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserIntentSalary = null;
    target.mLLUserIntetnJobType = null;
    target.mLLUserIntentWorkPlace = null;
  }
}
