/*
 * Binds the fragment's four annotated views: the constructor looks each one up by id in the source
 * view and assigns it to the target field, and findRequiredViewAsType fails if a view is absent or
 * of the wrong type. unbind clears those fields and the target reference.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CircleReplyFragment_ViewBinding implements Unbinder {
  private CircleReplyFragment target;

  public CircleReplyFragment_ViewBinding(CircleReplyFragment target, View source) {
    this.target = target;

    target.mLLActionReplyReplyCLose = Utils.findRequiredViewAsType(source, R.id.ll_action_reply_reply_close, "field 'mLLActionReplyReplyCLose'", ImageView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTvEvaluateReplyReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply_reply_count, "field 'mTvEvaluateReplyReplyCount'", TextView.class);
    target.mTvReplyCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle_comment_input, "field 'mTvReplyCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleReplyFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionReplyReplyCLose = null;
    target.mCoordinatorLayout = null;
    target.mTvEvaluateReplyReplyCount = null;
    target.mTvReplyCircle = null;
  }
}
