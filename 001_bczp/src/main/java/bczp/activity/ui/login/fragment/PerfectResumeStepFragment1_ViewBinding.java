/*
 * Connects twelve views of PerfectResumeStepFragment1 to its fields. The constructor finds each
 * view by id, checks its type and stores it. Most are AppBlankSpacesView rows; the two sex options
 * are RoundTextViews, the next action is a RoundLinearLayout and sign-out is a TextView. unbind
 * clears the target first and then nulls each field, so the fragment stops referencing the views.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class PerfectResumeStepFragment1_ViewBinding implements Unbinder {
  private PerfectResumeStepFragment1 target;

  public PerfectResumeStepFragment1_ViewBinding(PerfectResumeStepFragment1 target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view's class differs from the one given, and
    // the quoted field name appears in the error.
    target.mLLUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'mLLUserName'", AppBlankSpacesView.class);
    // The male and female options are separate views, so each one gets its own field and lookup.
    target.mTvResumeSexMale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_male, "field 'mTvResumeSexMale'", RoundTextView.class);
    target.mTvResumeSexFemale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_female, "field 'mTvResumeSexFemale'", RoundTextView.class);
    target.mLLUserBirthday = Utils.findRequiredViewAsType(source, R.id.ll_user_birthday, "field 'mLLUserBirthday'", AppBlankSpacesView.class);
    target.mLLJwType = Utils.findRequiredViewAsType(source, R.id.ll_jw_type, "field 'mLLJwType'", AppBlankSpacesView.class);
    target.mLLFirstWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_first_work_time, "field 'mLLFirstWorkTime'", AppBlankSpacesView.class);
    target.mLLUserHopeJobCategory = Utils.findRequiredViewAsType(source, R.id.ll_user_hope_jobcategory, "field 'mLLUserHopeJobCategory'", AppBlankSpacesView.class);
    target.mLLUserIntentWorkPlace = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_work_place, "field 'mLLUserIntentWorkPlace'", AppBlankSpacesView.class);
    target.mLLUserIntentSalary = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_salary, "field 'mLLUserIntentSalary'", AppBlankSpacesView.class);
    // The field name does not follow the id: ll_user_live is bound to mLLUserLiveSpacesView.
    target.mLLUserLiveSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_live, "field 'mLLUserLiveSpacesView'", AppBlankSpacesView.class);
    // The next action is a RoundLinearLayout, not a text view, so the fragment must declare its
    // field with a matching type.
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundLinearLayout.class);
    target.mLLActionSignOut = Utils.findRequiredViewAsType(source, R.id.ll_action_signout, "field 'mLLActionSignOut'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectResumeStepFragment1 target = this.target;
    // A second unbind call throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserName = null;
    target.mTvResumeSexMale = null;
    target.mTvResumeSexFemale = null;
    target.mLLUserBirthday = null;
    target.mLLJwType = null;
    target.mLLFirstWorkTime = null;
    target.mLLUserHopeJobCategory = null;
    target.mLLUserIntentWorkPlace = null;
    target.mLLUserIntentSalary = null;
    target.mLLUserLiveSpacesView = null;
    target.mLLActionNext = null;
    target.mLLActionSignOut = null;
  }
}
