/*
 * Binds and releases the two view fields of EntEvaluateInterviewFragment. The constructor finds
 * the login panel and its tip text in the given root by id and type, and unbind clears both.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntEvaluateInterviewFragment_ViewBinding implements Unbinder {
  private EntEvaluateInterviewFragment target;

  public EntEvaluateInterviewFragment_ViewBinding(EntEvaluateInterviewFragment target, View source) {
    this.target = target;

    target.mLLEvaluateLoginPage = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_login_page, "field 'mLLEvaluateLoginPage'", LinearLayout.class);
    target.mTvEvaluateLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_login_tip, "field 'mTvEvaluateLoginTip'", TextView.class);
  }

  @Override
  public void unbind() {
    EntEvaluateInterviewFragment target = this.target;
    // The target is dropped on the first unbind, so calling it again throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLEvaluateLoginPage = null;
    target.mTvEvaluateLoginTip = null;
  }
}
