/*
 * Binds the views of a resume-detail item layout to the fields of a ResumeDetailViewHolder, and
 * later releases them. The constructor looks up each view by resource id under a given root view,
 * casts it to the field's declared type and stores it on the holder. unbind reverses this by
 * dropping the holder reference and nulling the same fields, so the view tree can be released.
 * Calls must come in order: the constructor runs once, then unbind at most once.
 */
package bczp.activity.ui.personal.resume.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppLimitLayout;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.RoundConstraintLayout;

import com.flyco.roundview.RoundLinearLayout;

/**
 * Implements ButterKnife's Unbinder, so callers can keep just the interface and call unbind when
 * the holder's views are no longer needed.
 */
public class ResumeDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards, which is how a second unbind is
   * detected.
   */
  private ResumeDetailViewHolder target;

  /**
   * Every lookup is "required": ButterKnife throws an IllegalStateException if an id is absent
   * under source or the view is not of the requested class. Lookups run top to bottom, so a
   * failure stops partway. For example, if tv_resume_age were missing, the eight fields bound on
   * the lines before it would already be set on the holder, and the rest would stay unset. No
   * binder is returned in that case.
   */
  public ResumeDetailViewHolder_ViewBinding(ResumeDetailViewHolder target, View source) {
    // Keeps the holder before any lookup so unbind can clear the fields later.
    this.target = target;

    // The quoted description names the target field and only appears in the exception message when
    // the lookup fails.
    target.mTvJwName = Utils.findRequiredViewAsType(source, R.id.tv_jw_name, "field 'mTvJwName'", TextView.class);
    target.mIvResumeDetailContactAvatar = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_contact_avatar, "field 'mIvResumeDetailContactAvatar'", ImageView.class);
    target.mIvResumeDetailJwGender = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_jw_gender, "field 'mIvResumeDetailJwGender'", ImageView.class);
    target.mTvResumeDetailJwStatus = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_jw_status, "field 'mTvResumeDetailJwStatus'", TextView.class);
    target.mTvResumeRecentLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_resume_recent_login_time, "field 'mTvResumeRecentLoginTime'", TextView.class);
    // These three views are bound as DrawableStateTextView, so the layout must declare that exact
    // class or a subclass, not a plain TextView.
    target.mTvResumeWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_resume_work_experience, "field 'mTvResumeWorkExperience'", DrawableStateTextView.class);
    target.mTvResumeEducate = Utils.findRequiredViewAsType(source, R.id.tv_resume_educate, "field 'mTvResumeEducate'", DrawableStateTextView.class);
    target.mTvResumeAge = Utils.findRequiredViewAsType(source, R.id.tv_resume_age, "field 'mTvResumeAge'", DrawableStateTextView.class);
    // A RecyclerView is bound here only as a reference; setting its adapter and layout manager
    // happens elsewhere.
    target.mRvJobPreference = Utils.findRequiredViewAsType(source, R.id.rv_job_preference, "field 'mRvJobPreference'", RecyclerView.class);
    // Section containers such as this LinearLayout are bound beside the list they wrap, so a whole
    // section can be shown or hidden through one view.
    target.mLLLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'mLLLanguage'", LinearLayout.class);
    target.mRvLanguageList = Utils.findRequiredViewAsType(source, R.id.rv_language_list, "field 'mRvLanguageList'", RecyclerView.class);
    target.mResumeDetailSituation = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_situation, "field 'mResumeDetailSituation'", LinearLayout.class);
    // The five counters from here down are plain TextViews, bound one after another in the same
    // layout block.
    target.tvResumeDetailDetailScanJobCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_scan_job_count, "field 'tvResumeDetailDetailScanJobCount'", TextView.class);
    target.tvResumeDetailDetailApplyJobCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_apply_job_count, "field 'tvResumeDetailDetailApplyJobCount'", TextView.class);
    target.tvResumeDetailDetailScanedCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_scaned_count, "field 'tvResumeDetailDetailScanedCount'", TextView.class);
    target.tvResumeDetailDetailInvitedCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_invited_count, "field 'tvResumeDetailDetailInvitedCount'", TextView.class);
    target.tvResumeDetailDetailInterviewNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_interview_notify_count, "field 'tvResumeDetailDetailInterviewNotifyCount'", TextView.class);
    target.mLlResumeDetailAdvantage = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_advantage, "field 'mLlResumeDetailAdvantage'", LinearLayout.class);
    // Despite its prefix, this field is looked up and cast as a RecyclerView, so the layout view
    // under this id must be one.
    target.mFlResumeDetailMyAdvantage = Utils.findRequiredViewAsType(source, R.id.fl_resume_detail_my_advantage, "field 'mFlResumeDetailMyAdvantage'", RecyclerView.class);
    target.mTvResumeDetailIntentJobs = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_jobs, "field 'mTvResumeDetailIntentJobs'", TextView.class);
    target.mTvResumeDetailIntentSalary = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_salary, "field 'mTvResumeDetailIntentSalary'", TextView.class);
    target.mTvResumeDetailIntentJobType = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_job_type, "field 'mTvResumeDetailIntentJobType'", TextView.class);
    target.mTvResumeDetailIntentAddress = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_address, "field 'mTvResumeDetailIntentAddress'", TextView.class);
    target.mRvResumeDetailPartTime = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_part_time, "field 'mRvResumeDetailPartTime'", RecyclerView.class);
    target.mLlResumeDetailEdu = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_edu, "field 'mLlResumeDetailEdu'", LinearLayout.class);
    target.mRvResumeDetailEducate = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_educate, "field 'mRvResumeDetailEducate'", RecyclerView.class);
    target.mLlResumeDetailTrain = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_train, "field 'mLlResumeDetailTrain'", LinearLayout.class);
    target.mRvResumeDetailTrain = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_train, "field 'mRvResumeDetailTrain'", RecyclerView.class);
    target.mLlResumeDetailSkill = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_skill, "field 'mLlResumeDetailSkill'", LinearLayout.class);
    target.mTvResumeDetailSkill = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_skill, "field 'mTvResumeDetailSkill'", TextView.class);
    target.mLlResumeDetailWork = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_work, "field 'mLlResumeDetailWork'", LinearLayout.class);
    target.mRvResumeDetailWork = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_work, "field 'mRvResumeDetailWork'", RecyclerView.class);
    target.mLlResumeDetailProject = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_project, "field 'mLlResumeDetailProject'", LinearLayout.class);
    target.mRvResumeDetailProject = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_project, "field 'mRvResumeDetailProject'", RecyclerView.class);
    target.mLlResumeDetailTrend = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_trend, "field 'mLlResumeDetailTrend'", LinearLayout.class);
    target.mTvResumeDetailTrend = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_trend, "field 'mTvResumeDetailTrend'", TextView.class);
    // Bound as AppLimitLayout rather than a TextView; the field's type in the holder has to match
    // that class.
    target.mTvResumeDetailSelfComment = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_self_comment, "field 'mTvResumeDetailSelfComment'", AppLimitLayout.class);
    target.mTvResumeDetailCheckContact = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_check_contact, "field 'mTvResumeDetailCheckContact'", TextView.class);
    // The four contact entries (phone, address, QQ, email) are all bound as DrawableStateTextView.
    target.mTvResumeContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_phone, "field 'mTvResumeContactPhone'", DrawableStateTextView.class);
    target.mTvResumeContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_address, "field 'mTvResumeContactAddress'", DrawableStateTextView.class);
    target.mTvResumeContactQq = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_qq, "field 'mTvResumeContactQq'", DrawableStateTextView.class);
    target.mTvResumeContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_email, "field 'mTvResumeContactEmail'", DrawableStateTextView.class);
    // Each expandable section has a container and a label bound as a pair: work, educate, project
    // and train in turn. The label field names mix the "mTV" and "mTv" prefixes, so the exact
    // spelling must match the holder's field.
    target.mLLResumeDetailWorkExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_work_expand, "field 'mLLResumeDetailWorkExpand'", LinearLayout.class);
    target.mTVResumeDetailWorkExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_work_expand, "field 'mTVResumeDetailWorkExpand'", TextView.class);
    target.mLLResumeDetailEducateExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_educate_expand, "field 'mLLResumeDetailEducateExpand'", LinearLayout.class);
    target.mTvResumeDetailEducateExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_educate_expand, "field 'mTvResumeDetailEducateExpand'", TextView.class);
    target.mLLResumeDetailProjectExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_project_expand, "field 'mLLResumeDetailProjectExpand'", LinearLayout.class);
    target.mTvResumeDetailProjectExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_project_expand, "field 'mTvResumeDetailProjectExpand'", TextView.class);
    target.mLLResumeDetailTrainExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_train_expand, "field 'mLLResumeDetailTrainExpand'", LinearLayout.class);
    target.mTvResumeDetailTrainExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_train_expand, "field 'mTvResumeDetailTrainExpand'", TextView.class);
    // Bound through the custom rounded layout types declared in the item layout, so a layout
    // change to a different class would make the cast fail.
    target.mLLFileResume = Utils.findRequiredViewAsType(source, R.id.ll_file_resume, "field 'mLLFileResume'", RoundConstraintLayout.class);
    target.mLLResumeWorks = Utils.findRequiredViewAsType(source, R.id.ll_resume_works, "field 'mLLResumeWorks'", RoundLinearLayout.class);
    // Last lookups in the chain; a failure here leaves every earlier field already assigned.
    target.mTvWorksCount = Utils.findRequiredViewAsType(source, R.id.tv_works_count, "field 'mTvWorksCount'", TextView.class);
    target.mTvWorksTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'mTvWorksTitle'", TextView.class);
  }

  /**
   * Releases the view references held by the holder. It may be called only once, because the first
   * call clears target.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the holder can still be reached after this.target is
    // cleared below.
    ResumeDetailViewHolder target = this.target;
    // A second call finds target null and throws rather than doing nothing, so callers must track
    // whether they already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binder's own reference first, so the binder no longer keeps the holder reachable
    // even if a later line fails.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the holder stops
    // referencing views from the old layout. Any holder code that reads these fields after unbind
    // will see null.
    target.mTvJwName = null;
    target.mIvResumeDetailContactAvatar = null;
    target.mIvResumeDetailJwGender = null;
    target.mTvResumeDetailJwStatus = null;
    target.mTvResumeRecentLoginTime = null;
    target.mTvResumeWorkExperience = null;
    target.mTvResumeEducate = null;
    target.mTvResumeAge = null;
    target.mRvJobPreference = null;
    target.mLLLanguage = null;
    target.mRvLanguageList = null;
    target.mResumeDetailSituation = null;
    target.tvResumeDetailDetailScanJobCount = null;
    target.tvResumeDetailDetailApplyJobCount = null;
    target.tvResumeDetailDetailScanedCount = null;
    target.tvResumeDetailDetailInvitedCount = null;
    target.tvResumeDetailDetailInterviewNotifyCount = null;
    target.mLlResumeDetailAdvantage = null;
    target.mFlResumeDetailMyAdvantage = null;
    target.mTvResumeDetailIntentJobs = null;
    target.mTvResumeDetailIntentSalary = null;
    target.mTvResumeDetailIntentJobType = null;
    target.mTvResumeDetailIntentAddress = null;
    target.mRvResumeDetailPartTime = null;
    target.mLlResumeDetailEdu = null;
    target.mRvResumeDetailEducate = null;
    target.mLlResumeDetailTrain = null;
    target.mRvResumeDetailTrain = null;
    target.mLlResumeDetailSkill = null;
    target.mTvResumeDetailSkill = null;
    target.mLlResumeDetailWork = null;
    target.mRvResumeDetailWork = null;
    target.mLlResumeDetailProject = null;
    target.mRvResumeDetailProject = null;
    target.mLlResumeDetailTrend = null;
    target.mTvResumeDetailTrend = null;
    target.mTvResumeDetailSelfComment = null;
    target.mTvResumeDetailCheckContact = null;
    target.mTvResumeContactPhone = null;
    target.mTvResumeContactAddress = null;
    target.mTvResumeContactQq = null;
    target.mTvResumeContactEmail = null;
    target.mLLResumeDetailWorkExpand = null;
    target.mTVResumeDetailWorkExpand = null;
    target.mLLResumeDetailEducateExpand = null;
    target.mTvResumeDetailEducateExpand = null;
    target.mLLResumeDetailProjectExpand = null;
    target.mTvResumeDetailProjectExpand = null;
    target.mLLResumeDetailTrainExpand = null;
    target.mTvResumeDetailTrainExpand = null;
    target.mLLFileResume = null;
    target.mLLResumeWorks = null;
    target.mTvWorksCount = null;
    // Final field cleared. A field added to the constructor must also be nulled here, or the
    // holder keeps that view alive.
    target.mTvWorksTitle = null;
  }
}
