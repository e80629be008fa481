/*
 * Fills the header holder's eleven view fields from a source view by id, and clears them again.
 * The constructor looks each id up with Utils.findRequiredViewAsType, which throws naming the
 * field when a view is missing or of another type. unbind nulls every field and can run only once.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;

public class EntDetailEvaluateInterviewHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private EntDetailEvaluateInterviewHeaderViewHolder target;

    public EntDetailEvaluateInterviewHeaderViewHolder_ViewBinding(EntDetailEvaluateInterviewHeaderViewHolder target, View source) {
        this.target = target;

        // Each id must exist in source with a matching view type. The quoted field name is used
        // only in the error message.
        target.mTvActionShowEvaluateInterviewPop = Utils.findRequiredViewAsType(source, R.id.tv_action_show_evaluate_interview_pop, "field 'mTvActionShowEvaluateInterviewPop'", TextView.class);
        target.mLLActionShowEvaluateInterviewPop = Utils.findRequiredViewAsType(source, R.id.ll_action_show_evaluate_interview_pop, "field 'mLLActionShowEvaluateInterviewPop'", LinearLayout.class);
        target.mRbJobDescription = Utils.findRequiredViewAsType(source, R.id.rb_job_description, "field 'mRbJobDescription'", ScaleRatingBar.class);
        target.mTvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mTvJobDescription'", TextView.class);
        target.mRbInterviewer = Utils.findRequiredViewAsType(source, R.id.rb_interviewer, "field 'mRbInterviewer'", ScaleRatingBar.class);
        target.mTvInterviewer = Utils.findRequiredViewAsType(source, R.id.tv_interviewer, "field 'mTvInterviewer'", TextView.class);
        target.mRbEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.rb_environment_situation, "field 'mRbEnvironmentSituation'", ScaleRatingBar.class);
        target.mTvEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.tv_environment_situation, "field 'mTvEnvironmentSituation'", TextView.class);
        target.mTvEvaluateInterviewOverallScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_overall_score, "field 'mTvEvaluateInterviewOverallScore'", TextView.class);
        target.mTvEvaluateInterviewUserCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_user_count, "field 'mTvEvaluateInterviewUserCount'", TextView.class);
        target.mTvEvaluateInterviewCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_count, "field 'mTvEvaluateInterviewCount'", TextView.class);
    }

    @Override
    public void unbind() {
        EntDetailEvaluateInterviewHeaderViewHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeat call is detected even if the first one
        // stops partway.
        this.target = null;

        // Dropping the references lets the views be released. Holder code that touches these
        // fields afterwards will hit null.
        target.mTvActionShowEvaluateInterviewPop = null;
        target.mLLActionShowEvaluateInterviewPop = null;
        target.mRbJobDescription = null;
        target.mTvJobDescription = null;
        target.mRbInterviewer = null;
        target.mTvInterviewer = null;
        target.mRbEnvironmentSituation = null;
        target.mTvEnvironmentSituation = null;
        target.mTvEvaluateInterviewOverallScore = null;
        target.mTvEvaluateInterviewUserCount = null;
        target.mTvEvaluateInterviewCount = null;
    }
}
