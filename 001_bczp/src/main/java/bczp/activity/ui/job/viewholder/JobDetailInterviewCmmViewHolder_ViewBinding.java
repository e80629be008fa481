/*
 * Connects JobDetailInterviewCmmViewHolder to its inflated layout. The constructor looks up each
 * @BindView id in the source view and assigns the view, cast to the field's type, to the matching
 * holder field. It also hooks the action view's clicks to onViewClicked. unbind sets every bound
 * field and the click listener back to null, and a binding can be unbound only once.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class JobDetailInterviewCmmViewHolder_ViewBinding implements Unbinder {
  private JobDetailInterviewCmmViewHolder target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewClickTarget;

  @UiThread
  public JobDetailInterviewCmmViewHolder_ViewBinding(final JobDetailInterviewCmmViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mTvJobDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_comment_title, "field 'mTvJobDetailCommentTitle'", TextView.class);
    target.mTvEvaluateInterviewOverallScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_overall_score, "field 'mTvEvaluateInterviewOverallScore'", TextView.class);
    target.mRbJobDescription = Utils.findRequiredViewAsType(source, R.id.rb_job_description, "field 'mRbJobDescription'", ScaleRatingBar.class);
    target.mTvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mTvJobDescription'", TextView.class);
    target.mTvEvaluateInterviewUserCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_user_count, "field 'mTvEvaluateInterviewUserCount'", TextView.class);
    target.mRbInterviewer = Utils.findRequiredViewAsType(source, R.id.rb_interviewer, "field 'mRbInterviewer'", ScaleRatingBar.class);
    target.mTvInterviewer = Utils.findRequiredViewAsType(source, R.id.tv_interviewer, "field 'mTvInterviewer'", TextView.class);
    target.mRbEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.rb_environment_situation, "field 'mRbEnvironmentSituation'", ScaleRatingBar.class);
    target.mTvEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.tv_environment_situation, "field 'mTvEnvironmentSituation'", TextView.class);
    target.mFlowLayoutEvaluateInterview = Utils.findRequiredViewAsType(source, R.id.flow_layout_evaluate_interview, "field 'mFlowLayoutEvaluateInterview'", FlowLayout.class);
    target.mPllDianpingEmptyView = Utils.findRequiredView(source, R.id.pll_dianping_emptyview, "field 'mPllDianpingEmptyView'");
    target.mLlInterviewCommentView = Utils.findRequiredView(source, R.id.ll_interview_comment_view, "field 'mLlInterviewCommentView'");
    // Only a plain View is needed here, since the view is used just to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_job_detail_comment_action, "method 'onViewClicked'");
    viewClickTarget = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap opens the enterprise screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailInterviewCmmViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobDetailCommentTitle = null;
    target.mTvEvaluateInterviewOverallScore = null;
    target.mRbJobDescription = null;
    target.mTvJobDescription = null;
    target.mTvEvaluateInterviewUserCount = null;
    target.mRbInterviewer = null;
    target.mTvInterviewer = null;
    target.mRbEnvironmentSituation = null;
    target.mTvEnvironmentSituation = null;
    target.mFlowLayoutEvaluateInterview = null;
    target.mPllDianpingEmptyView = null;
    target.mLlInterviewCommentView = null;

    // Removing the listener stops the view from keeping the holder reachable through the anonymous
    // listener, which captures target.
    viewClickTarget.setOnClickListener(null);
    viewClickTarget = null;
  }
}
