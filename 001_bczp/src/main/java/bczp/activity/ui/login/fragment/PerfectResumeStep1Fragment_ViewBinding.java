/*
 * Connects a PerfectResumeStep1Fragment to the views of its inflated layout. The constructor looks
 * up each view by resource id under the given root and writes it into a field of the fragment.
 * unbind() sets those same fields back to null and drops the fragment reference. The constructor
 * must run only after the layout has been inflated. Each instance can be unbound only once,
 * because a second call throws.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Holds the fragment between binding and unbinding; the fragment's fields are assigned directly,
 * so none of the bound fields can be private.
 */
public class PerfectResumeStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind(), which is how a repeated unbind is
     * detected and how this object stops referencing the fragment.
     */
    private PerfectResumeStep1Fragment target;

    /**
     * source must be the root view that contains every id listed below. ButterKnife's
     * findRequiredViewAsType throws an IllegalStateException naming the quoted field when an id is
     * absent or its view is not of the given class. Any layout change that removes or retypes one
     * of these views therefore fails here, before the fragment uses the field.
     */
    public PerfectResumeStep1Fragment_ViewBinding(PerfectResumeStep1Fragment target, View source) {
        this.target = target;

        // Most rows are looked up as AppBlankSpacesView; a view with the matching id but another
        // class fails the cast check.
        target.mLLUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'mLLUserName'", AppBlankSpacesView.class);
        target.mLLUserSex = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'mLLUserSex'", ConstraintLayout.class);
        target.mTvResumeSexMale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_male, "field 'mTvResumeSexMale'", RoundTextView.class);
        target.mTvResumeSexFemale = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex_female, "field 'mTvResumeSexFemale'", RoundTextView.class);
        target.mLLUserBirthday = Utils.findRequiredViewAsType(source, R.id.ll_user_birthday, "field 'mLLUserBirthday'", AppBlankSpacesView.class);
        target.mLLUserLiveSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_user_live, "field 'mLLUserLiveSpacesView'", AppBlankSpacesView.class);
        target.mLLUserEduHighest = Utils.findRequiredViewAsType(source, R.id.ll_user_work_edu_highest, "field 'mLLUserEduHighest'", AppBlankSpacesView.class);
        target.mLLUserWorkExperience = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience, "field 'mLLUserWorkExperience'", AppBlankSpacesView.class);
        target.mLLUserHopeJobCategory = Utils.findRequiredViewAsType(source, R.id.ll_user_hope_jobcategory, "field 'mLLUserHopeJobCategory'", AppBlankSpacesView.class);
        target.mLLActionPrefectResumeStep = Utils.findRequiredViewAsType(source, R.id.ll_action_prefect_resume_step, "field 'mLLActionPrefectResumeStep'", RoundLinearLayout.class);
        target.mTvActionPrefectResumeStep = Utils.findRequiredViewAsType(source, R.id.tv_action_prefect_resume_step, "field 'mTvActionPrefectResumeStep'", TextView.class);
        // The field named mLLActionSignOut is looked up as a TextView, so the view with id
        // ll_action_signout must be a TextView or a subclass of it.
        target.mLLActionSignOut = Utils.findRequiredViewAsType(source, R.id.ll_action_signout, "field 'mLLActionSignOut'", TextView.class);
        target.mLLUserIntentSalary = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_salary, "field 'mLLUserIntentSalary'", AppBlankSpacesView.class);
        target.mLLUserIntentWorkPlace = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_work_place, "field 'mLLUserIntentWorkPlace'", AppBlankSpacesView.class);
        target.mLLUserIntentIndustry = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_industry, "field 'mLLUserIntentIndustry'", AppBlankSpacesView.class);
        target.mLLUserWorkExperienceCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_name, "field 'mLLUserWorkExperienceCompanyName'", AppBlankSpacesView.class);
        target.mLLUserWorkExperienceCompanyJob = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_job, "field 'mLLUserWorkExperienceCompanyJob'", AppBlankSpacesView.class);
        target.mLLUserWorkExperienceInTime = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_in_time, "field 'mLLUserWorkExperienceInTime'", AppBlankSpacesView.class);
        target.mLLUserWorkExperienceOutTime = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_out_time, "field 'mLLUserWorkExperienceOutTime'", AppBlankSpacesView.class);
        target.mLLUserWorkExperienceReason = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_reason, "field 'mLLUserWorkExperienceReason'", AppBlankSpacesView.class);
        target.mLLUserEduExperienceSchoolName = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_school_name, "field 'mLLUserEduExperienceSchoolName'", AppBlankSpacesView.class);
        target.mLLUserEduExperienceEducation = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_education, "field 'mLLUserEduExperienceEducation'", AppBlankSpacesView.class);
        target.mLLUserEduExperienceProfession = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_profession, "field 'mLLUserEduExperienceProfession'", AppBlankSpacesView.class);
        target.mLLUserEduExperienceOutTime = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_out_time, "field 'mLLUserEduExperienceOutTime'", AppBlankSpacesView.class);
        // mLLInflate is requested as a plain LinearLayout, so any LinearLayout subclass in the
        // layout also satisfies the check.
        target.mLLInflate = Utils.findRequiredViewAsType(source, R.id.ll_inflate, "field 'mLLInflate'", LinearLayout.class);
        target.mTvStepTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_title, "field 'mTvStepTitle'", TextView.class);
        target.mTvStepTip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'mTvStepTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the reference into a local first so the guard can test it and the fields below
        // can still be reset after this.target is cleared.
        PerfectResumeStep1Fragment target = this.target;
        // A second unbind() finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields set to null here must match the fields assigned in the constructor one for
        // one; a field bound above but not cleared here would leave the fragment still pointing at
        // that view after unbinding.
        target.mLLUserName = null;
        target.mLLUserSex = null;
        target.mTvResumeSexMale = null;
        target.mTvResumeSexFemale = null;
        target.mLLUserBirthday = null;
        target.mLLUserLiveSpacesView = null;
        target.mLLUserEduHighest = null;
        target.mLLUserWorkExperience = null;
        target.mLLUserHopeJobCategory = null;
        target.mLLActionPrefectResumeStep = null;
        target.mTvActionPrefectResumeStep = null;
        target.mLLActionSignOut = null;
        target.mLLUserIntentSalary = null;
        target.mLLUserIntentWorkPlace = null;
        target.mLLUserIntentIndustry = null;
        target.mLLUserWorkExperienceCompanyName = null;
        target.mLLUserWorkExperienceCompanyJob = null;
        target.mLLUserWorkExperienceInTime = null;
        target.mLLUserWorkExperienceOutTime = null;
        target.mLLUserWorkExperienceReason = null;
        target.mLLUserEduExperienceSchoolName = null;
        target.mLLUserEduExperienceEducation = null;
        target.mLLUserEduExperienceProfession = null;
        target.mLLUserEduExperienceOutTime = null;
        target.mLLInflate = null;
        target.mTvStepTitle = null;
        target.mTvStepTip = null;
    }
}
