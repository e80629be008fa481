/*
 * Connects the views of the interview-evaluation detail screen to fields of its fragment and
 * disconnects them later. The constructor looks up each view by id under a root view and stores it
 * on the target fragment. unbind() sets the same fields back to null and forgets the target. The
 * layout holds two view groups, a content container and a second container. Several header views
 * exist twice, with the second copy carrying a "2" suffix. All of them, including both copies, are
 * required, so a single layout must contain every id for construction to succeed.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * One instance serves one fragment for one view lifetime. Construction binds the views and
 * unbind() releases them, and unbind() may run only once.
 */
public class EvaluateInterviewDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind(); a null here is how a repeated unbind() is detected.
     */
    private EvaluateInterviewDetailFragment target;

    /**
     * Fills thirty-five fields in order. A missing id or a view of the wrong class makes the
     * ButterKnife lookup throw, leaving the fields before it assigned and the rest untouched.
     */
    public EvaluateInterviewDetailFragment_ViewBinding(EvaluateInterviewDetailFragment target, View source) {
        this.target = target;

        // Bound as the framework's FixAppBarLayout class, so the view declared under appbar_layout
        // must be that class or a subclass of it.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
        target.mIvEmployeePortrait = Utils.findRequiredViewAsType(source, R.id.iv_employee_portrait, "field 'mIvEmployeePortrait'", ImageView.class);
        target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'mTvEmployeeName'", TextView.class);
        target.mTvEvaluateIdentity = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_identity, "field 'mTvEvaluateIdentity'", TextView.class);
        target.mTvEvaluateState = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_state, "field 'mTvEvaluateState'", RoundTextView.class);
        target.mTvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'mTvEvaluateTime'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvEvaluateInterviewJob = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_job, "field 'mTvEvaluateInterviewJob'", TextView.class);
        // The ids here do not repeat the word interview that the field names carry. Renaming
        // either id in the layout means editing this lookup too, because binding matches by id
        // only.
        target.mTvEvaluateInterviewDifficultyValue = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_difficulty_value, "field 'mTvEvaluateInterviewDifficultyValue'", TextView.class);
        target.mTvEvaluateInterviewDifficultyCnValue = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_difficulty_cn_value, "field 'mTvEvaluateInterviewDifficultyCnValue'", TextView.class);
        // The evaluation content is held in a RoundTextView, so the field type must accept that
        // class.
        target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", RoundTextView.class);
        target.mRbJobDescription = Utils.findRequiredViewAsType(source, R.id.rb_job_description, "field 'mRbJobDescription'", ScaleRatingBar.class);
        target.mTvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mTvJobDescription'", TextView.class);
        target.mRbInterviewer = Utils.findRequiredViewAsType(source, R.id.rb_interviewer, "field 'mRbInterviewer'", ScaleRatingBar.class);
        target.mTvInterviewer = Utils.findRequiredViewAsType(source, R.id.tv_interviewer, "field 'mTvInterviewer'", TextView.class);
        target.mRbEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.rb_environment_situation, "field 'mRbEnvironmentSituation'", ScaleRatingBar.class);
        target.mTvEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.tv_environment_situation, "field 'mTvEnvironmentSituation'", TextView.class);
        // The field is named mFlowLayout but is found under flow_layout_evaluate_interview and
        // bound as the nex3z FlowLayout class.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_evaluate_interview, "field 'mFlowLayout'", FlowLayout.class);
        // The like action and the reply action each have two views of different classes, a plain
        // and a "2" variant. All four are required, so both variants must be present in the
        // layout.
        target.mLLActionEvaluateLike = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_like, "field 'mLLActionEvaluateLike'", RoundTextView.class);
        target.mLLActionEvaluateLike2 = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_like2, "field 'mLLActionEvaluateLike2'", ImageView.class);
        target.mTvEvaluateReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply_count, "field 'mTvEvaluateReplyCount'", TextView.class);
        target.mLLActionEvaluateReply = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_reply, "field 'mLLActionEvaluateReply'", RoundTextView.class);
        target.mLLActionEvaluateReply2 = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_reply2, "field 'mLLActionEvaluateReply2'", RoundFrameLayout.class);
        target.mIvEvaluateState = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_state, "field 'mIvEvaluateState'", ImageView.class);
        target.mLLActionEvaluateShare = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_share, "field 'mLLActionEvaluateShare'", ImageView.class);
        target.mTvEvaluateUnpassReason = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_unpass_reason, "field 'mTvEvaluateUnpassReason'", TextView.class);
        // Both the content container and the second container are bound as ConstraintLayout even
        // though their ids start with ll. The layout must declare them as ConstraintLayout, or the
        // typed lookup fails.
        target.mLLEvaluateInterviewContent = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_interview_content, "field 'mLLEvaluateInterviewContent'", ConstraintLayout.class);
        target.mLLEvaluateInterviewDontGo = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_interview_dont_go, "field 'mLLEvaluateInterviewDontGo'", ConstraintLayout.class);
        // The second copies of the portrait, name, identity, state, company and time views are
        // separate views with their own ids; they are not aliases of the first group.
        target.mIvEmployeePortrait2 = Utils.findRequiredViewAsType(source, R.id.iv_employee_portrait2, "field 'mIvEmployeePortrait2'", ImageView.class);
        target.mTvEmployeeName2 = Utils.findRequiredViewAsType(source, R.id.tv_employee_name2, "field 'mTvEmployeeName2'", TextView.class);
        target.mTvEvaluateIdentity2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_identity2, "field 'mTvEvaluateIdentity2'", TextView.class);
        target.mTvEvaluateState2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_state2, "field 'mTvEvaluateState2'", RoundTextView.class);
        target.mTvCompanyName2 = Utils.findRequiredViewAsType(source, R.id.tv_company_name2, "field 'mTvCompanyName2'", TextView.class);
        target.mTvEvaluateTime2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time2, "field 'mTvEvaluateTime2'", TextView.class);
        // The id ends in causes while the field ends in Cause, so a search by one spelling will
        // not find the other.
        target.mTvEvaluateInterviewDontGoCause = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_dont_go_causes, "field 'mTvEvaluateInterviewDontGoCause'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the instance field can be cleared first and the local
        // still used for nulling the views.
        EvaluateInterviewDetailFragment target = this.target;
        // A second call after the bindings were cleared fails here instead of proceeding with a
        // null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields in the same order they were bound, releasing every view reference the
        // constructor stored.
        target.mAppBarLayout = null;
        target.mIvEmployeePortrait = null;
        target.mTvEmployeeName = null;
        target.mTvEvaluateIdentity = null;
        target.mTvEvaluateState = null;
        target.mTvEvaluateTime = null;
        target.mTvCompanyName = null;
        target.mTvEvaluateInterviewJob = null;
        target.mTvEvaluateInterviewDifficultyValue = null;
        target.mTvEvaluateInterviewDifficultyCnValue = null;
        target.mTvEvaluateContent = null;
        target.mRbJobDescription = null;
        target.mTvJobDescription = null;
        target.mRbInterviewer = null;
        target.mTvInterviewer = null;
        target.mRbEnvironmentSituation = null;
        target.mTvEnvironmentSituation = null;
        target.mFlowLayout = null;
        target.mLLActionEvaluateLike = null;
        target.mLLActionEvaluateLike2 = null;
        target.mTvEvaluateReplyCount = null;
        target.mLLActionEvaluateReply = null;
        target.mLLActionEvaluateReply2 = null;
        target.mIvEvaluateState = null;
        target.mLLActionEvaluateShare = null;
        target.mTvEvaluateUnpassReason = null;
        target.mLLEvaluateInterviewContent = null;
        target.mLLEvaluateInterviewDontGo = null;
        target.mIvEmployeePortrait2 = null;
        target.mTvEmployeeName2 = null;
        target.mTvEvaluateIdentity2 = null;
        target.mTvEvaluateState2 = null;
        target.mTvCompanyName2 = null;
        target.mTvEvaluateTime2 = null;
        target.mTvEvaluateInterviewDontGoCause = null;
    }
}
