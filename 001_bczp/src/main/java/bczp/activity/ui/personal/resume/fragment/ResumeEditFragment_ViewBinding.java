/*
 * Connects the view fields of ResumeEditFragment to views in the given source. The constructor
 * looks up every id with Utils.findRequiredViewAsType, which throws if a view is missing or has
 * another type. unbind writes null back into every one of those fields. Construct first and unbind
 * once only: the target reference is dropped before the fields are cleared, so a repeated unbind
 * throws IllegalStateException. A field added to the fragment needs a matching line in both
 * methods.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.view.ToggleButton;

import com.flyco.roundview.RoundLinearLayout;
import com.nex3z.flowlayout.FlowLayout;

public class ResumeEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared first in
   * unbind, so null means the bindings are already gone.
   */
  private ResumeEditFragment target;

  /**
   * source must be the inflated layout that holds every id below. The lookups run in order, and
   * the first missing or mistyped view aborts the constructor, leaving the earlier fields already
   * assigned.
   */
  public ResumeEditFragment_ViewBinding(ResumeEditFragment target, View source) {
    this.target = target;

    // Works block: the count, the title and the rounded container, with mTvUnpassreason bound
    // among them.
    target.mTvWorksCount = Utils.findRequiredViewAsType(source, R.id.tv_works_count, "field 'mTvWorksCount'", TextView.class);
    target.mTvUnpassreason = Utils.findRequiredViewAsType(source, R.id.tv_unpassreason, "field 'mTvUnpassreason'", TextView.class);
    target.mTvWorksTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'mTvWorksTitle'", TextView.class);
    target.mLLResumeWorks = Utils.findRequiredViewAsType(source, R.id.ll_resume_works, "field 'mLLResumeWorks'", RoundLinearLayout.class);
    // Uses the same id, sv_resume_detail_view, as the scroll view in ResumeDetailNewFragment's
    // binding.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_resume_detail_view, "field 'mScrollView'", AppScrollView.class);
    // Basic info header: name, profile text, avatar, gender image and job status. The avatar,
    // gender and status ids have a resume_detail prefix that the field names lack.
    target.mLlBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'mLlBasicInfo'", ConstraintLayout.class);
    target.mTvJwName = Utils.findRequiredViewAsType(source, R.id.tv_jw_name, "field 'mTvJwName'", TextView.class);
    target.mTvJwProfile = Utils.findRequiredViewAsType(source, R.id.tv_jw_profile, "field 'mTvJwProfile'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_contact_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_jw_gender, "field 'mIvGender'", ImageView.class);
    target.mTvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_jw_status, "field 'mTvJobStatus'", TextView.class);
    // Contact block with phone, email and address texts.
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'mLlContact'", ConstraintLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_profile_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_profile_email, "field 'mTvEmail'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_profile_address, "field 'mTvAddress'", TextView.class);
    // Full-time intent: the outer llIntent container plus the job row with salary, job and
    // industry texts.
    target.llIntent = Utils.findRequiredViewAsType(source, R.id.llIntent, "field 'llIntent'", ConstraintLayout.class);
    target.mLlIntentJob = Utils.findRequiredViewAsType(source, R.id.ll_intent_job, "field 'mLlIntentJob'", ConstraintLayout.class);
    target.mTvIntentSalary = Utils.findRequiredViewAsType(source, R.id.tv_intent_salary, "field 'mTvIntentSalary'", TextView.class);
    target.mTvIntentJob = Utils.findRequiredViewAsType(source, R.id.tv_intent_job, "field 'mTvIntentJob'", TextView.class);
    target.mTvIntentIndustry = Utils.findRequiredViewAsType(source, R.id.tv_intent_industry, "field 'mTvIntentIndustry'", TextView.class);
    // Education and training each get an add icon and a RecyclerView for their entries.
    target.llEducate = Utils.findRequiredViewAsType(source, R.id.llEducate, "field 'llEducate'", ConstraintLayout.class);
    target.mIvEducateAdd = Utils.findRequiredViewAsType(source, R.id.iv_educate_add, "field 'mIvEducateAdd'", ImageView.class);
    target.mRvEducateExperience = Utils.findRequiredViewAsType(source, R.id.rv_educate_experience, "field 'mRvEducateExperience'", RecyclerView.class);
    target.mIvTrainAdd = Utils.findRequiredViewAsType(source, R.id.iv_train_add, "field 'mIvTrainAdd'", ImageView.class);
    target.mRvTrainExperience = Utils.findRequiredViewAsType(source, R.id.rv_train_experience, "field 'mRvTrainExperience'", RecyclerView.class);
    // Work and project sections follow the same pattern: a container, an add icon and a
    // RecyclerView.
    target.llWork = Utils.findRequiredViewAsType(source, R.id.llWork, "field 'llWork'", ConstraintLayout.class);
    target.mIvWorkAdd = Utils.findRequiredViewAsType(source, R.id.iv_work_add, "field 'mIvWorkAdd'", ImageView.class);
    target.mRvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rv_work_experience, "field 'mRvWorkExperience'", RecyclerView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.llProject, "field 'llProject'", ConstraintLayout.class);
    target.mIvProjectAdd = Utils.findRequiredViewAsType(source, R.id.iv_project_add, "field 'mIvProjectAdd'", ImageView.class);
    target.mRvProjectExperience = Utils.findRequiredViewAsType(source, R.id.rv_project_experience, "field 'mRvProjectExperience'", RecyclerView.class);
    // Skill and highlight blocks; highlights are bound both as a text and as a FlowLayout.
    target.llSkillHighLight = Utils.findRequiredViewAsType(source, R.id.llSkillHighLight, "field 'llSkillHighLight'", LinearLayout.class);
    target.mLlSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'mLlSkill'", ConstraintLayout.class);
    target.mIvSkillAdd = Utils.findRequiredViewAsType(source, R.id.iv_skill_add, "field 'mIvSkillAdd'", ImageView.class);
    target.mTvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
    target.mLlHighLight = Utils.findRequiredViewAsType(source, R.id.ll_highlight, "field 'mLlHighLight'", ConstraintLayout.class);
    target.mIvHighlightAdd = Utils.findRequiredViewAsType(source, R.id.iv_highlight_add, "field 'mIvHighlightAdd'", ImageView.class);
    target.mTvHighLight = Utils.findRequiredViewAsType(source, R.id.tv_highlight, "field 'mTvHighLight'", TextView.class);
    target.mFlHighlight = Utils.findRequiredViewAsType(source, R.id.fl_highlight, "field 'mFlHighlight'", FlowLayout.class);
    // Self assessment and future direction blocks. The future direction add icon is looked up by
    // iv_future_direct_add, which does not match its field name, so a rename on either side must
    // keep the id in step.
    target.mLlSelfAssessment = Utils.findRequiredViewAsType(source, R.id.ll_self_assessment, "field 'mLlSelfAssessment'", ConstraintLayout.class);
    target.mIvSelfAssessmentAdd = Utils.findRequiredViewAsType(source, R.id.iv_self_assessment_add, "field 'mIvSelfAssessmentAdd'", ImageView.class);
    target.mTvSelfAssessment = Utils.findRequiredViewAsType(source, R.id.tv_self_assessment, "field 'mTvSelfAssessment'", TextView.class);
    target.mLlFutureDirection = Utils.findRequiredViewAsType(source, R.id.ll_future_direction, "field 'mLlFutureDirection'", ConstraintLayout.class);
    target.mIvFutureDirectionAdd = Utils.findRequiredViewAsType(source, R.id.iv_future_direct_add, "field 'mIvFutureDirectionAdd'", ImageView.class);
    target.mTvFutureDirection = Utils.findRequiredViewAsType(source, R.id.tv_future_direction, "field 'mTvFutureDirection'", TextView.class);
    // Refresh and top containers, then the two evaluate texts.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvEvaluate1 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate1, "field 'mTvEvaluate1'", TextView.class);
    target.mTvEvaluate2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate2, "field 'mTvEvaluate2'", TextView.class);
    // Action row. The part-time toggle is the framework's ToggleButton, and the add part-time
    // control is an ImageView, even though both fields carry the mLL prefix. A type change in the
    // layout must be mirrored here, or the cast check throws.
    target.mLLActionBlock = Utils.findRequiredViewAsType(source, R.id.ll_action_block, "field 'mLLActionBlock'", LinearLayout.class);
    target.mLLActionFileResume = Utils.findRequiredViewAsType(source, R.id.ll_action_file_resume, "field 'mLLActionFileResume'", LinearLayout.class);
    target.mLLActionTogglePTJob = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_parttime_job, "field 'mLLActionTogglePTJob'", ToggleButton.class);
    target.mLLActionAddParttimeJob = Utils.findRequiredViewAsType(source, R.id.ll_action_add_parttime_job, "field 'mLLActionAddParttimeJob'", ImageView.class);
    // Part-time intent row and its wrapper, with salary, job and city texts.
    target.mLLIntentPtJob = Utils.findRequiredViewAsType(source, R.id.ll_intent_pt_job, "field 'mLLIntentPtJob'", ConstraintLayout.class);
    target.mLLIntentPtJobWrapper = Utils.findRequiredViewAsType(source, R.id.ll_intent_pt_job_wrapper, "field 'mLLIntentPtJobWrapper'", LinearLayout.class);
    target.mTvIntentPtSalary = Utils.findRequiredViewAsType(source, R.id.tv_intent_pt_salary, "field 'mTvIntentPtSalary'", TextView.class);
    target.mTvIntentPtJob = Utils.findRequiredViewAsType(source, R.id.tv_intent_pt_job, "field 'mTvIntentPtJob'", TextView.class);
    target.mTvIntentPtCity = Utils.findRequiredViewAsType(source, R.id.tv_intent_pt_city, "field 'mTvIntentPtCity'", TextView.class);
    // Template and add-works entries, followed by the tip texts and their rounded wrapper.
    target.mLLActionResumeTemplete = Utils.findRequiredViewAsType(source, R.id.ll_action_resume_templete, "field 'mLLActionResumeTemplete'", LinearLayout.class);
    target.mLLAddWorks = Utils.findRequiredViewAsType(source, R.id.ll_add_works, "field 'mLLAddWorks'", LinearLayout.class);
    target.mTvSelfAssessmentTip = Utils.findRequiredViewAsType(source, R.id.tv_self_assessment_tip, "field 'mTvSelfAssessmentTip'", TextView.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
    target.mLLTipWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tip_wrapper, "field 'mLLTipWrapper'", RoundLinearLayout.class);
    // The last lookups: the work experience tip and avatar tip texts.
    target.mTvResumeWorkExperienceTip = Utils.findRequiredViewAsType(source, R.id.tv_resume_work_experience_tip, "field 'mTvResumeWorkExperienceTip'", TextView.class);
    target.mTvResumeAvatarTip = Utils.findRequiredViewAsType(source, R.id.tv_resume_avatar_tip, "field 'mTvResumeAvatarTip'", TextView.class);
  }

  /**
   * Clears the fields in the same order the constructor assigned them.
   */
  @Override
  public void unbind() {
    ResumeEditFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binder as used before any field is touched.
    this.target = null;

    // Nulling each field stops the fragment from holding views after unbind; any code that reads
    // these fields afterwards gets null.
    target.mTvWorksCount = null;
    target.mTvUnpassreason = null;
    target.mTvWorksTitle = null;
    target.mLLResumeWorks = null;
    target.mScrollView = null;
    target.mLlBasicInfo = null;
    target.mTvJwName = null;
    target.mTvJwProfile = null;
    target.mIvAvatar = null;
    target.mIvGender = null;
    target.mTvJobStatus = null;
    target.mLlContact = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.llIntent = null;
    target.mLlIntentJob = null;
    target.mTvIntentSalary = null;
    target.mTvIntentJob = null;
    target.mTvIntentIndustry = null;
    target.llEducate = null;
    target.mIvEducateAdd = null;
    // The RecyclerView fields are only set to null here; this method does not touch their
    // adapters.
    target.mRvEducateExperience = null;
    target.mIvTrainAdd = null;
    target.mRvTrainExperience = null;
    target.llWork = null;
    target.mIvWorkAdd = null;
    target.mRvWorkExperience = null;
    target.llProject = null;
    target.mIvProjectAdd = null;
    target.mRvProjectExperience = null;
    target.llSkillHighLight = null;
    target.mLlSkill = null;
    target.mIvSkillAdd = null;
    target.mTvSkill = null;
    target.mLlHighLight = null;
    target.mIvHighlightAdd = null;
    target.mTvHighLight = null;
    target.mFlHighlight = null;
    target.mLlSelfAssessment = null;
    target.mIvSelfAssessmentAdd = null;
    target.mTvSelfAssessment = null;
    target.mLlFutureDirection = null;
    target.mIvFutureDirectionAdd = null;
    target.mTvFutureDirection = null;
    // From here the top area, the action row, the part-time intent and the tip views are released
    // in constructor order.
    target.mLlRefresh = null;
    target.mLlTop = null;
    target.mTvEvaluate1 = null;
    target.mTvEvaluate2 = null;
    target.mLLActionBlock = null;
    target.mLLActionFileResume = null;
    target.mLLActionTogglePTJob = null;
    target.mLLActionAddParttimeJob = null;
    target.mLLIntentPtJob = null;
    target.mLLIntentPtJobWrapper = null;
    target.mTvIntentPtSalary = null;
    target.mTvIntentPtJob = null;
    target.mTvIntentPtCity = null;
    target.mLLActionResumeTemplete = null;
    target.mLLAddWorks = null;
    target.mTvSelfAssessmentTip = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mLLTipWrapper = null;
    target.mTvResumeWorkExperienceTip = null;
    // The last field cleared. Any binding added to the constructor needs a null assignment here
    // too.
    target.mTvResumeAvatarTip = null;
  }
}
