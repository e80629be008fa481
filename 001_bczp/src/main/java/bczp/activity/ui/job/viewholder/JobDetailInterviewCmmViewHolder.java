/*
 * Renders the interview-review block of a job detail screen from mJobDetail.EntInterveiwComment.
 * setData switches between an empty placeholder and the review panel, fills the scores through
 * setEntEvaluateScores, and rebuilds a row of tag chips from the comma-separated Tag string via
 * generateTagView. The view fields are filled by JobDetailInterviewCmmViewHolder_ViewBinding,
 * which also sends clicks on the action view to onViewClicked; that opens the enterprise detail
 * screen for mJobDetail.EntSn.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import bczp.activity.R;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.utils.AppTextHelper;

import com.nex3z.flowlayout.FlowLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class JobDetailInterviewCmmViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.tv_job_detail_comment_title)
    TextView mTvJobDetailCommentTitle;
    @BindView(R.id.tv_evaluate_interview_overall_score)
    TextView mTvEvaluateInterviewOverallScore;
    @BindView(R.id.rb_job_description)
    ScaleRatingBar mRbJobDescription;
    @BindView(R.id.tv_job_description)
    TextView mTvJobDescription;
    @BindView(R.id.tv_evaluate_interview_user_count)
    TextView mTvEvaluateInterviewUserCount;
    @BindView(R.id.rb_interviewer)
    ScaleRatingBar mRbInterviewer;
    @BindView(R.id.tv_interviewer)
    TextView mTvInterviewer;
    @BindView(R.id.rb_environment_situation)
    ScaleRatingBar mRbEnvironmentSituation;
    @BindView(R.id.tv_environment_situation)
    TextView mTvEnvironmentSituation;
    @BindView(R.id.flow_layout_evaluate_interview)
    FlowLayout mFlowLayoutEvaluateInterview;
    /**
     * Placeholder for the no-review case; setData always sets it to the opposite visibility of
     * mLlInterviewCommentView.
     */
    @BindView(R.id.pll_dianping_emptyview)
    View mPllDianpingEmptyView;
    @BindView(R.id.ll_interview_comment_view)
    View mLlInterviewCommentView;

    public JobDetailInterviewCmmViewHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_ent_interview_comment_view;
    }

    @Override
    public boolean setData(JobDetailViewModel model) {
        super.setData(model);
        JobDetailBean.InterViewCommentBean comment = mJobDetail.EntInterveiwComment;
        // The null test comes first, so Count is never read from a null bean.
        if (null == comment || mJobDetail.EntInterveiwComment.Count == 0) {
            mTvJobDetailCommentTitle.setText("面试点评");
            mPllDianpingEmptyView.setVisibility(View.VISIBLE);
            mLlInterviewCommentView.setVisibility(View.GONE);
            return false;
        }
        // The count is appended in brackets, e.g. Count 3 gives the title followed by "(3)".
        mTvJobDetailCommentTitle.setText("面试点评" + "(" + mJobDetail.EntInterveiwComment.Count + ")");
        mPllDianpingEmptyView.setVisibility(View.GONE);
        mLlInterviewCommentView.setVisibility(View.VISIBLE);
        setEntEvaluateScores(mJobDetail.EntInterveiwComment);
        if (null != mJobDetail.EntInterveiwComment && !AppTextHelper.isEmpty(mJobDetail.EntInterveiwComment.Tag)) {
            mFlowLayoutEvaluateInterview.setVisibility(View.VISIBLE);
            // Chips from an earlier setData call are cleared first, so calling setData again does
            // not pile up duplicates.
            mFlowLayoutEvaluateInterview.removeAllViews();
            // With Tag "a,b" two chips are added; String.split drops trailing empty items, so
            // "a,b," also gives two, while "a,,b" gives three, one with empty text.
            String[] split = mJobDetail.EntInterveiwComment.Tag.split(",");
            int length = split.length;
            for (int i = 0; i < length; i++) {
                String tagStr = split[i];
                View view = generateTagView(tagStr, mFlowLayoutEvaluateInterview);
                mFlowLayoutEvaluateInterview.addView(view);
            }
        } else {
            mFlowLayoutEvaluateInterview.setVisibility(View.GONE);
        }
        return true;

    }

    /**
     * Returns early on null and leaves the previous values shown. Each of the three sub-scores
     * goes both to its rating bar and, as text, to its label; Difficulty_in is written to the
     * overall-score label and Count to the user-count label.
     */
    public void setEntEvaluateScores(JobDetailBean.InterViewCommentBean scoreBean) {
        if (null == scoreBean) {
            return;
        }
        mRbJobDescription.setRating(scoreBean.Job_in);
        mRbEnvironmentSituation.setRating(scoreBean.Env_in);
        mRbInterviewer.setRating(scoreBean.Interviewer_in);
        mTvEvaluateInterviewOverallScore.setText(String.valueOf(scoreBean.Difficulty_in));
        mTvEvaluateInterviewUserCount.setText(String.valueOf(scoreBean.Count));
        mTvJobDescription.setText(String.valueOf(scoreBean.Job_in));
        mTvEnvironmentSituation.setText(String.valueOf(scoreBean.Env_in));
        mTvInterviewer.setText(String.valueOf(scoreBean.Interviewer_in));
    }

    @OnClick(R.id.tv_job_detail_comment_action)
    public void onViewClicked() {
        EntDetailActivity.show(mContext, mJobDetail.EntSn);
    }

    /**
     * Inflating with the FlowLayout as parent but attachToRoot false gives the item the parent's
     * layout params without adding it, so the caller decides when to add the item.
     */
    protected View generateTagView(String welfare, FlowLayout flowLayout) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView textView = item.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(welfare);
        return item;
    }
}
