/*
 * Connects the views of the interview notice detail screen to the fields of an
 * InterviewNoticeDetailFragment, and releases them again. The constructor looks up each id inside
 * the given root view, checks the view against the field's widget class and assigns it into the
 * fragment. unbind clears the same fields and may be called only once.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InterviewNoticeDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; null after unbind, which marks the bindings as cleared.
   */
  private InterviewNoticeDetailFragment target;

  /**
   * source must contain every id below. A missing or mistyped view fails at once, and the error
   * names the field in quotes.
   */
  public InterviewNoticeDetailFragment_ViewBinding(InterviewNoticeDetailFragment target,
      View source) {
    this.target = target;

    // The fragment attaches its click listeners to these views in initArguments, so the bindings
    // must be in place before that runs.
    target.mLLInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLLInfo'", ConstraintLayout.class);
    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mTvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mTvEntName'", TextView.class);
    target.mTvEntContactPeople = Utils.findRequiredViewAsType(source, R.id.tv_ent_contact_people, "field 'mTvEntContactPeople'", TextView.class);
    target.mTvInterviewState = Utils.findRequiredViewAsType(source, R.id.tv_interview_state, "field 'mTvInterviewState'", TextView.class);
    target.mTvInterviewJob = Utils.findRequiredViewAsType(source, R.id.tv_interview_job, "field 'mTvInterviewJob'", TextView.class);
    target.mTvInterviewTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_time, "field 'mTvInterviewTime'", TextView.class);
    target.mTvInterviewAddress = Utils.findRequiredViewAsType(source, R.id.tv_interview_address, "field 'mTvInterviewAddress'", TextView.class);
    target.mTvOtherRequirement = Utils.findRequiredViewAsType(source, R.id.tv_other_requirement, "field 'mTvOtherRequirement'", TextView.class);
    target.mLLJumpJobDetail = Utils.findRequiredViewAsType(source, R.id.ll_jump_jobdetail, "field 'mLLJumpJobDetail'", LinearLayout.class);
    // These three fields are declared as TextView, so the views under their ids must be TextView
    // or a subclass of it.
    target.mLLJumpIm = Utils.findRequiredViewAsType(source, R.id.ll_jump_im, "field 'mLLJumpIm'", TextView.class);
    target.mLLJumpPhone = Utils.findRequiredViewAsType(source, R.id.ll_jump_phone, "field 'mLLJumpPhone'", TextView.class);
    target.mLLActionChangeInterviweNotice = Utils.findRequiredViewAsType(source, R.id.ll_action_change_interview, "field 'mLLActionChangeInterviweNotice'", TextView.class);
    target.mTvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'mTvStatusContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InterviewNoticeDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping its views reachable after they are
    // detached.
    target.mLLInfo = null;
    target.mIvEntLogo = null;
    target.mTvEntName = null;
    target.mTvEntContactPeople = null;
    target.mTvInterviewState = null;
    target.mTvInterviewJob = null;
    target.mTvInterviewTime = null;
    target.mTvInterviewAddress = null;
    target.mTvOtherRequirement = null;
    target.mLLJumpJobDetail = null;
    target.mLLJumpIm = null;
    target.mLLJumpPhone = null;
    target.mLLActionChangeInterviweNotice = null;
    target.mTvStatusContent = null;
  }
}
