/*
 * Binds each of ResumeAddFragment's annotated view fields to the view with the matching id inside
 * the given root view, and clears them again on unbind. The constructor does all the lookups at
 * once. unbind nulls the same eleven fields so the fragment stops holding views after they are
 * released.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class ResumeAddFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private ResumeAddFragment target;

  public ResumeAddFragment_ViewBinding(ResumeAddFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, using
    // the quoted field description in its error. A layout without any one of these views therefore
    // cannot be bound.
    target.mLLUserNameSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'mLLUserNameSpacesView'", AppBlankSpacesView.class);
    target.mLLUserBirthdaySpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_birthday, "field 'mLLUserBirthdaySpacesView'", AppBlankSpacesView.class);
    target.mLLUserSexSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'mLLUserSexSpacesView'", ConstraintLayout.class);
    target.mTvResumeSexMale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_male, "field 'mTvResumeSexMale'", RoundTextView.class);
    target.mTvResumeSexFemale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_female, "field 'mTvResumeSexFemale'", RoundTextView.class);
    target.mLLUserEduExperienceEducation = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_education, "field 'mLLUserEduExperienceEducation'", AppBlankSpacesView.class);
    target.mLLUserLiveSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_live, "field 'mLLUserLiveSpacesView'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience, "field 'mLLUserWorkExperienceSpacesView'", AppBlankSpacesView.class);
    target.mLLUserIntetnJobType = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_jobtype, "field 'mLLUserIntetnJobType'", AppBlankSpacesView.class);
    target.mLLActionAddResume = Utils.findRequiredViewAsType(source, R.id.ll_action_add_resume, "field 'mLLActionAddResume'", RoundLinearLayout.class);
    target.mTvActionAddResume = Utils.findRequiredViewAsType(source, R.id.tv_action_add_resume, "field 'mTvActionAddResume'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeAddFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment even
    // if a later line fails.
    this.target = null;

    target.mLLUserNameSpacesView = null;
    target.mLLUserBirthdaySpacesView = null;
    target.mLLUserSexSpacesView = null;
    target.mTvResumeSexMale = null;
    target.mTvResumeSexFemale = null;
    target.mLLUserEduExperienceEducation = null;
    target.mLLUserLiveSpacesView = null;
    target.mLLUserWorkExperienceSpacesView = null;
    target.mLLUserIntetnJobType = null;
    target.mLLActionAddResume = null;
    target.mTvActionAddResume = null;
  }
}
