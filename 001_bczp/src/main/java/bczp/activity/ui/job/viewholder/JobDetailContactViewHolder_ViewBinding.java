/*
 * Looks up each view of the job detail contact and live-stream layout by resource id under the
 * given root view, stores it in the matching field of JobDetailContactViewHolder, and clears those
 * fields again on unbind. The constructor binds every field at once. unbind must come after it and
 * may run only once, because a second call throws. The holder's fields are null before binding and
 * after unbinding, so the holder should only touch them in between.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

/**
 * Pairs one holder with its views; the Unbinder interface lets the owner release all of them
 * through a single unbind call.
 */
public class JobDetailContactViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private JobDetailContactViewHolder target;

  /**
   * Every lookup is required. If an id is missing under source, or the view is not of the
   * requested class, the ButterKnife helper throws, and the quoted string names the field in that
   * error.
   */
  public JobDetailContactViewHolder_ViewBinding(JobDetailContactViewHolder target, View source) {
    this.target = target;

    // Bound as a plain View because no class is requested, unlike most fields below, which are
    // cast to their declared widget type.
    target.mLlJobDetailContactView = Utils.findRequiredView(source, R.id.ll_job_detail_contact_view, "field 'mLlJobDetailContactView'");
    target.ivJobDetailContactAvatar = Utils.findRequiredViewAsType(source, R.id.iv_job_detail_contact_avatar, "field 'ivJobDetailContactAvatar'", ImageView.class);
    target.tvJobDetailContactName = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_contact_name, "field 'tvJobDetailContactName'", TextView.class);
    target.tvJobDetailContactOnLineState = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_contact_online_state, "field 'tvJobDetailContactOnLineState'", TextView.class);
    target.tvJobDetailContactPosition = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_contact_position, "field 'tvJobDetailContactPosition'", TextView.class);
    target.tvResumeCheckRate = Utils.findRequiredViewAsType(source, R.id.tv_resume_check_rate, "field 'tvResumeCheckRate'", TextView.class);
    target.mTvJobDetailTrendRate = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_trend_rate, "field 'mTvJobDetailTrendRate'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.mTvJobDetailTrendChat = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_trend_chat, "field 'mTvJobDetailTrendChat'", TextView.class);
    target.mLlJobDetailVideoWrapper = Utils.findRequiredViewAsType(source, R.id.ll_jobdetail_video_wrapper, "field 'mLlJobDetailVideoWrapper'", ConstraintLayout.class);
    target.mLlJumpEntVideoList = Utils.findRequiredViewAsType(source, R.id.ll_jump_ent_video_list, "field 'mLlJumpEntVideoList'", TextView.class);
    target.mRvEntVideo = Utils.findRequiredViewAsType(source, R.id.rv_ent_video, "field 'mRvEntVideo'", RecyclerView.class);
    target.mIvTIMLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_tim_live_cover, "field 'mIvTIMLiveCover'", ImageView.class);
    target.mLLTIMLiveWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_wrapper, "field 'mLLTIMLiveWrapper'", FrameLayout.class);
    target.mTvTimLiveName = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_name, "field 'mTvTimLiveName'", TextView.class);
    target.mTvTIMLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_title, "field 'mTvTIMLiveTitle'", TextView.class);
    // This field is read from the id tv_tim_live_time2, so renaming either the id or the field
    // needs the other kept in step.
    target.mTvTIMLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_time2, "field 'mTvTIMLiveTime'", TextView.class);
    target.mTvTIMLiveJobCount = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_job_count, "field 'mTvTIMLiveJobCount'", TextView.class);
    target.mTvTIMLiveJobCount2 = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_job_count2, "field 'mTvTIMLiveJobCount2'", TextView.class);
    // Bound as an ImageView, matching the class of the view at iv_tim_live_state.
    target.mTvTIMLiveState = Utils.findRequiredViewAsType(source, R.id.iv_tim_live_state, "field 'mTvTIMLiveState'", ImageView.class);
    target.mTvTIMLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_content, "field 'mTvTIMLiveContent'", TextView.class);
    // Bound as a RoundTextView, so the layout must declare that class at this id or the cast
    // fails.
    target.mLLActionAppointment = Utils.findRequiredViewAsType(source, R.id.ll_action_appointment, "field 'mLLActionAppointment'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the field resets below can still run
    // after this.target is null.
    JobDetailContactViewHolder target = this.target;
    // A second unbind fails at once instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the holder no longer
    // keeps the view tree alive.
    target.mLlJobDetailContactView = null;
    target.ivJobDetailContactAvatar = null;
    target.tvJobDetailContactName = null;
    target.tvJobDetailContactOnLineState = null;
    target.tvJobDetailContactPosition = null;
    target.tvResumeCheckRate = null;
    target.mTvJobDetailTrendRate = null;
    target.viewLine = null;
    target.mTvJobDetailTrendChat = null;
    target.mLlJobDetailVideoWrapper = null;
    target.mLlJumpEntVideoList = null;
    target.mRvEntVideo = null;
    target.mIvTIMLiveCover = null;
    target.mLLTIMLiveWrapper = null;
    target.mTvTimLiveName = null;
    target.mTvTIMLiveTitle = null;
    target.mTvTIMLiveTime = null;
    target.mTvTIMLiveJobCount = null;
    target.mTvTIMLiveJobCount2 = null;
    target.mTvTIMLiveState = null;
    target.mTvTIMLiveContent = null;
    target.mLLActionAppointment = null;
  }
}
