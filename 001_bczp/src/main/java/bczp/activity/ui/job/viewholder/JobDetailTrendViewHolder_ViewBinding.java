/*
 * Finds the five views of JobDetailTrendViewHolder in a root view: three text views and two
 * ConstraintLayout groups. It stores them in the holder's fields and sets them all back to null on
 * unbind. Each binding is bound to one target in its constructor and can be unbound only once.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobDetailTrendViewHolder_ViewBinding implements Unbinder {
  private JobDetailTrendViewHolder target;

  @UiThread
  public JobDetailTrendViewHolder_ViewBinding(JobDetailTrendViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view's type does not match. The two group
    // ids must therefore be Group instances in the layout.
    target.mTvJobDetailTrendRate = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_trend_rate, "field 'mTvJobDetailTrendRate'", TextView.class);
    target.mTvJobDetailTrendChat = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_trend_chat, "field 'mTvJobDetailTrendChat'", TextView.class);
    target.mGroupTrendContentComplete = Utils.findRequiredViewAsType(source, R.id.group_trend_content_complete, "field 'mGroupTrendContentComplete'", Group.class);
    target.mTvJobDetailTrendChat1 = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_trend_chat_1, "field 'mTvJobDetailTrendChat1'", TextView.class);
    target.mGroupTrendContentSimple = Utils.findRequiredViewAsType(source, R.id.group_trend_content_simple, "field 'mGroupTrendContentSimple'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailTrendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    // After unbind the holder no longer holds these views, so calling setData then would hit null
    // fields.
    target.mTvJobDetailTrendRate = null;
    target.mTvJobDetailTrendChat = null;
    target.mGroupTrendContentComplete = null;
    target.mTvJobDetailTrendChat1 = null;
    target.mGroupTrendContentSimple = null;
  }
}
