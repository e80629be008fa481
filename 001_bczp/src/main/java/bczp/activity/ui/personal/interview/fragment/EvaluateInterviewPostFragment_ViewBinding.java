/*
 * Connects the views of the interview evaluation screen to the fields of an
 * EvaluateInterviewPostFragment, and later releases them. The constructor looks up each view by id
 * inside the given root view, checks it against the field's widget class and assigns it straight
 * into the fragment. unbind sets the same fields back to null. The two are meant to run as a pair,
 * one bind and then a single unbind, because a second unbind call throws.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AverageFlowLayout;

import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateInterviewPostFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private EvaluateInterviewPostFragment target;

  /**
   * source must be the inflated root that contains every id below. A lookup that finds no view, or
   * finds a view of another class, fails here rather than leaving a null field that would crash
   * later.
   */
  public EvaluateInterviewPostFragment_ViewBinding(EvaluateInterviewPostFragment target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised for a missing or mistyped view, so a
    // failed lookup points straight at the field to check.
    target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'", TextView.class);
    target.mTvEvaluateInterviewJob = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_job, "field 'mTvEvaluateInterviewJob'", TextView.class);
    target.mTvEvaluateInterviewTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_time, "field 'mTvEvaluateInterviewTime'", TextView.class);
    target.mLLInterviewedFeelDetail = Utils.findRequiredViewAsType(source, R.id.ll_interviewed_feel_detail, "field 'mLLInterviewedFeelDetail'", LinearLayout.class);
    target.mLLUnInterviewedFeelDetail = Utils.findRequiredViewAsType(source, R.id.ll_uninterviewed_feel_detail, "field 'mLLUnInterviewedFeelDetail'", LinearLayout.class);
    target.mRvUnInterviewedFeelDetail = Utils.findRequiredViewAsType(source, R.id.rv_uninterviewed_feel_detail, "field 'mRvUnInterviewedFeelDetail'", RecyclerView.class);
    // Each ScaleRatingBar field comes from the rating bar library, so the view under its id must
    // be that class or a subclass of it, or the type check fails.
    target.mRbEvaluateInterviewDifficulty = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_interview_difficulty, "field 'mRbEvaluateInterviewDifficulty'", ScaleRatingBar.class);
    target.mTvEvaluateInterviewDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_interview_difficulty, "field 'mTvEvaluateInterviewDifficulty'", TextView.class);
    target.mRbJobDescription = Utils.findRequiredViewAsType(source, R.id.rb_job_description, "field 'mRbJobDescription'", ScaleRatingBar.class);
    target.mTvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mTvJobDescription'", TextView.class);
    target.mRbInterviewer = Utils.findRequiredViewAsType(source, R.id.rb_interviewer, "field 'mRbInterviewer'", ScaleRatingBar.class);
    target.mTvInterviewer = Utils.findRequiredViewAsType(source, R.id.tv_interviewer, "field 'mTvInterviewer'", TextView.class);
    target.mRbEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.rb_environment_situation, "field 'mRbEnvironmentSituation'", ScaleRatingBar.class);
    target.mTvEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.tv_environment_situation, "field 'mTvEnvironmentSituation'", TextView.class);
    // The view under this id must be the framework's AverageFlowLayout; a plain layout would fail
    // the type check.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_interview_comment, "field 'mFlowLayout'", AverageFlowLayout.class);
    // Both of these fields are declared as TextView, so the views with these ids must be TextView
    // or a subclass of it.
    target.mLLActionAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_action_anonymous_evaluate, "field 'mLLActionAnonymous'", TextView.class);
    target.mLLActionNeedBuyEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_action_need_buy_evaluate, "field 'mLLActionNeedBuyEvaluate'", TextView.class);
    target.mEditEvaluateInterviewContent = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_interview_content, "field 'mEditEvaluateInterviewContent'", EditText.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
    target.mLLEvaluateInterviewContentWrapper = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_interview_content_wrapper, "field 'mLLEvaluateInterviewContentWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared first, and any later unbind
    // then sees null.
    EvaluateInterviewPostFragment target = this.target;
    // A second unbind throws here instead of quietly doing nothing, which makes a double release
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without keeping the detached
    // views reachable.
    target.mTvEnterpriseName = null;
    target.mTvEvaluateInterviewJob = null;
    target.mTvEvaluateInterviewTime = null;
    target.mLLInterviewedFeelDetail = null;
    target.mLLUnInterviewedFeelDetail = null;
    target.mRvUnInterviewedFeelDetail = null;
    target.mRbEvaluateInterviewDifficulty = null;
    target.mTvEvaluateInterviewDifficulty = null;
    target.mRbJobDescription = null;
    target.mTvJobDescription = null;
    target.mRbInterviewer = null;
    target.mTvInterviewer = null;
    target.mRbEnvironmentSituation = null;
    target.mTvEnvironmentSituation = null;
    target.mFlowLayout = null;
    target.mLLActionAnonymous = null;
    target.mLLActionNeedBuyEvaluate = null;
    target.mEditEvaluateInterviewContent = null;
    target.mEditBlanckSpacesValueCount = null;
    target.mLLEvaluateInterviewContentWrapper = null;
  }
}
