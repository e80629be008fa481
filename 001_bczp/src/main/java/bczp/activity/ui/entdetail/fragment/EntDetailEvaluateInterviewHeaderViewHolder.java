/*
 * Header for a company's interview evaluations. It shows three rated aspects, each as a bar and a
 * number, plus an overall figure, a rater count and a comment count, and offers a job filter
 * popup. Callers supply the job list through setEvaluateInterviewJobs and the scores through
 * setEntEvaluateScores. Tapping the filter label opens an EvaluateInterviewMenuPop with that list
 * and the current choice. A pick updates the stored choice, the label and the arrow icon, then
 * passes the job on to the registered listener. The @BindView fields are assigned by the matching
 * ViewBinding class.
 */
package bczp.activity.ui.entdetail.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.data.bean.EntEvaluateScore;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewJob;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;

public class EntDetailEvaluateInterviewHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_action_show_evaluate_interview_pop)
    TextView mTvActionShowEvaluateInterviewPop;
    @BindView(R.id.ll_action_show_evaluate_interview_pop)
    LinearLayout mLLActionShowEvaluateInterviewPop;
    @BindView(R.id.rb_job_description)
    ScaleRatingBar mRbJobDescription;
    @BindView(R.id.tv_job_description)
    TextView mTvJobDescription;
    @BindView(R.id.rb_interviewer)
    ScaleRatingBar mRbInterviewer;
    @BindView(R.id.tv_interviewer)
    TextView mTvInterviewer;
    @BindView(R.id.rb_environment_situation)
    ScaleRatingBar mRbEnvironmentSituation;
    @BindView(R.id.tv_environment_situation)
    TextView mTvEnvironmentSituation;

    @BindView(R.id.tv_evaluate_interview_overall_score)
    TextView mTvEvaluateInterviewOverallScore;
    @BindView(R.id.tv_evaluate_interview_user_count)
    TextView mTvEvaluateInterviewUserCount;
    @BindView(R.id.tv_evaluate_interview_count)
    TextView mTvEvaluateInterviewCount;

    /**
     * A fresh popup is built on every tap; this field only keeps the latest one.
     */
    private EvaluateInterviewMenuPop mEvaluateInterviewMenuPop;
    /**
     * Null until setEvaluateInterviewJobs is called. While it is null or empty, a tap opens
     * nothing.
     */
    ArrayList<EvaluateInterviewJob> mEvaluateInterviewJobs;
    /**
     * Null until the user picks a job; it is handed to each new popup as the current choice.
     */
    EvaluateInterviewJob mEvaluateInterviewJob;

    OnEvaluateInterviewJobItemClickListener mOnEvaluateInterviewJobItemClickListener;

    public EntDetailEvaluateInterviewHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.entdetail_evaluate_interview_header;
    }

    @Override
    protected void initView() {
        mTvActionShowEvaluateInterviewPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow switches up before the emptiness check, so it points up even when no
                // popup opens. Only a pick switches it back down.
                mTvActionShowEvaluateInterviewPop.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_interview_arrow_up),
                        null
                );

                if (!AppCollectionHelper.isEmpty(mEvaluateInterviewJobs)) {
                    mEvaluateInterviewMenuPop = new EvaluateInterviewMenuPop(mContext);
                    mEvaluateInterviewMenuPop.anchorView(mLLActionShowEvaluateInterviewPop);
                    mEvaluateInterviewMenuPop.setEvaluateInterviewJobs(mEvaluateInterviewJobs);
                    mEvaluateInterviewMenuPop.setEvaluateInterview(mEvaluateInterviewJob);
                    mEvaluateInterviewMenuPop.setOnEvaluateInterviewJobItemClickListener(new EvaluateInterviewMenuPop.OnEvaluateInterviewJobItemClickListener() {
                        @Override
                        public void onClickListener(EvaluateInterviewJob jobModel) {
                            mEvaluateInterviewJob = jobModel;
                            // A job with an empty position is shown as "全部职位", meaning all
                            // positions.
                            mTvActionShowEvaluateInterviewPop.setText(AppTextHelper.isEmpty(jobModel.getPosition()) ? "全部职位" : jobModel.getPosition());
                            mTvActionShowEvaluateInterviewPop.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ContextCompat.getDrawable(mContext, R.drawable.ic_evaluate_interview_arrow_down),
                                    null
                            );
                            // The outer listener is optional, so a pick without one still updates
                            // the header.
                            if (mOnEvaluateInterviewJobItemClickListener != null) {
                                mOnEvaluateInterviewJobItemClickListener.onClickListener(jobModel);
                            }
                        }
                    });
                    mEvaluateInterviewMenuPop.show();
                }
            }
        });
    }

    /**
     * Keeps the caller's list without copying. Since the popup is rebuilt per tap, later changes
     * to the list show on the next tap.
     */
    public void setEvaluateInterviewJobs (ArrayList<EvaluateInterviewJob> evaluateInterviewJobs) {
        mEvaluateInterviewJobs = evaluateInterviewJobs;
    }

    /**
     * scoreModel must be non-null. Each of the three aspects sets both its bar and its text from
     * the same getter. The overall score text comes from getDifficulty.
     */
    public void setEntEvaluateScores(EntEvaluateScore scoreModel) {
        mRbJobDescription.setRating(scoreModel.getJobMatch());
        mRbEnvironmentSituation.setRating(scoreModel.getInterviewRateEnv());
        mRbInterviewer.setRating(scoreModel.getInterviewer());
        mTvEvaluateInterviewOverallScore.setText(String.valueOf(scoreModel.getDifficulty()));
        mTvEvaluateInterviewUserCount.setText(String.valueOf(scoreModel.getInterviewRateCount()));
        mTvJobDescription.setText(String.valueOf(scoreModel.getJobMatch()));
        mTvEnvironmentSituation.setText(String.valueOf(scoreModel.getInterviewRateEnv()));
        mTvInterviewer.setText(String.valueOf(scoreModel.getInterviewer()));
    }

    /**
     * The count goes through %s, so 12 shows as "评论 (12)".
     */
    public void setEvaluateCount(int evaluateCount) {
        mTvEvaluateInterviewCount.setText(String.format("评论 (%s)", evaluateCount));
    }

    public void setOnEvaluateInterviewJobItemClickListener(OnEvaluateInterviewJobItemClickListener onEvaluateInterviewJobItemClickListener) {
        mOnEvaluateInterviewJobItemClickListener = onEvaluateInterviewJobItemClickListener;
    }

    /**
     * Receives the job picked in the popup, after the header has updated itself.
     */
    public interface OnEvaluateInterviewJobItemClickListener {
        void onClickListener(EvaluateInterviewJob jobModel);
    }
}
