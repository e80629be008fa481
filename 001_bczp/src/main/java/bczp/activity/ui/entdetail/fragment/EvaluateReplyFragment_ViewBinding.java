/*
 * Connects five views of EvaluateReplyFragment to their layout ids and releases them again. The
 * constructor finds each view by id as a required view of the given type, where the string names
 * the field in error messages. unbind nulls those same fields. A second unbind throws, because
 * target is already null.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;

public class EvaluateReplyFragment_ViewBinding implements Unbinder {
  private EvaluateReplyFragment target;

  public EvaluateReplyFragment_ViewBinding(EvaluateReplyFragment target, View source) {
    this.target = target;

    // mSn, mEvaluateReply and the header views are not bound here. The fragment sets them itself.
    target.mLLActionReplyReplyCLose = Utils.findRequiredViewAsType(source, R.id.ll_action_reply_reply_close, "field 'mLLActionReplyReplyCLose'", ImageView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTvEvaluateReplyReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply_reply_count, "field 'mTvEvaluateReplyReplyCount'", TextView.class);
    target.mLLActionReplyEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_action_reply_evaluate, "field 'mLLActionReplyEvaluate'", RoundFrameLayout.class);
    target.mTvReplyEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_reply_evaluate, "field 'mTvReplyEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateReplyFragment target = this.target;
    // The target reference is cleared before the fields. This keeps the binder from holding the
    // fragment after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionReplyReplyCLose = null;
    target.mCoordinatorLayout = null;
    target.mTvEvaluateReplyReplyCount = null;
    target.mLLActionReplyEvaluate = null;
    target.mTvReplyEvaluate = null;
  }
}
