/*
 * Connects ResumeInfoBasicModifyFragment's form fields to their views in the inflated layout and
 * releases them again. The constructor looks up every required id, casts it to the expected class
 * and assigns it straight into the fragment's package-visible fields. unbind reverses this by
 * nulling each field and forgetting the target. The source view must already contain the whole
 * layout when the binding is built. Each binding can be unbound only once, because a second call
 * finds the target null and throws.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class ResumeInfoBasicModifyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards to mark the bindings as cleared.
   */
  private ResumeInfoBasicModifyFragment target;

  public ResumeInfoBasicModifyFragment_ViewBinding(ResumeInfoBasicModifyFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not the expected
    // class, naming the quoted field in the message. All sixteen ids bound here must therefore be
    // present.
    target.mIvEmployeePortrait = Utils.findRequiredViewAsType(source, R.id.iv_employee_portrait, "field 'mIvEmployeePortrait'", ImageView.class);
    target.mLLUserNameSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'mLLUserNameSpacesView'", AppBlankSpacesView.class);
    target.mLLUserBirthdaySpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_birthday, "field 'mLLUserBirthdaySpacesView'", AppBlankSpacesView.class);
    // Male and female are bound as two separate RoundTextView views.
    target.mTvResumeSexMale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_male, "field 'mTvResumeSexMale'", RoundTextView.class);
    target.mTvResumeSexFemale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_female, "field 'mTvResumeSexFemale'", RoundTextView.class);
    target.mLLUserEduHighestSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_work_edu_highest, "field 'mLLUserEduHighestSpacesView'", AppBlankSpacesView.class);
    target.mLLUserPolitySpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_polity, "field 'mLLUserPolitySpacesView'", AppBlankSpacesView.class);
    target.mLLUserLiveSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_live, "field 'mLLUserLiveSpacesView'", AppBlankSpacesView.class);
    target.mLLUserWorkStateSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_work_state, "field 'mLLUserWorkStateSpacesView'", AppBlankSpacesView.class);
    target.mLLUserIdentityTypeSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_identity_type, "field 'mLLUserIdentityTypeSpacesView'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience, "field 'mLLUserWorkExperienceSpacesView'", AppBlankSpacesView.class);
    target.mLLUsserComputerLevelSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_computer_level, "field 'mLLUsserComputerLevelSpacesView'", AppBlankSpacesView.class);
    target.mLLUserEnglishLevelSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_english_level, "field 'mLLUserEnglishLevelSpacesView'", AppBlankSpacesView.class);
    // The verify entry is cast to ConstraintLayout and the add button to RoundLinearLayout, so the
    // fragment's fields must be of those types or a supertype.
    target.mLLJumpIdentityVerify = Utils.findRequiredViewAsType(source, R.id.ll_jump_identity_verify, "field 'mLLJumpIdentityVerify'", ConstraintLayout.class);
    target.mLLActionAddResumeInfoBasic = Utils.findRequiredViewAsType(source, R.id.ll_action_add_resume_info_basic, "field 'mLLActionAddResumeInfoBasic'", RoundLinearLayout.class);
    // The certification state id starts with ll_, but it is looked up as a plain TextView.
    target.mLLUserCetificationState = Utils.findRequiredViewAsType(source, R.id.ll_user_certification_state, "field 'mLLUserCetificationState'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoBasicModifyFragment target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment sees null until a new binding is
    // created.
    target.mIvEmployeePortrait = null;
    target.mLLUserNameSpacesView = null;
    target.mLLUserBirthdaySpacesView = null;
    target.mTvResumeSexMale = null;
    target.mTvResumeSexFemale = null;
    target.mLLUserEduHighestSpacesView = null;
    target.mLLUserPolitySpacesView = null;
    target.mLLUserLiveSpacesView = null;
    target.mLLUserWorkStateSpacesView = null;
    target.mLLUserIdentityTypeSpacesView = null;
    target.mLLUserWorkExperienceSpacesView = null;
    target.mLLUsserComputerLevelSpacesView = null;
    target.mLLUserEnglishLevelSpacesView = null;
    target.mLLJumpIdentityVerify = null;
    target.mLLActionAddResumeInfoBasic = null;
    target.mLLUserCetificationState = null;
  }
}
