/*
 * Connects each view field of JobDetailEntQuestionViewHolder to its view in a layout, and clears
 * those fields again on unbind.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobDetailEntQuestionViewHolder_ViewBinding implements Unbinder {
  private JobDetailEntQuestionViewHolder target;

  public JobDetailEntQuestionViewHolder_ViewBinding(JobDetailEntQuestionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source.
    target.mRvJobDetailQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_job_detail_question_list, "field 'mRvJobDetailQuestionList'", RecyclerView.class);
    target.mTvJobDetailCommentAction = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_comment_action, "field 'mTvJobDetailCommentAction'", TextView.class);
    target.mTvJobDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_comment_title, "field 'mTvJobDetailCommentTitle'", TextView.class);
    target.mTvJboDetailQuestionAll = Utils.findRequiredViewAsType(source, R.id.tv_jbo_detail_question_all, "field 'mTvJboDetailQuestionAll'", TextView.class);
  }

  @Override
  public void unbind() {
    JobDetailEntQuestionViewHolder target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the layout's views.
    target.mRvJobDetailQuestionList = null;
    target.mTvJobDetailCommentAction = null;
    target.mTvJobDetailCommentTitle = null;
    target.mTvJboDetailQuestionAll = null;
  }
}
