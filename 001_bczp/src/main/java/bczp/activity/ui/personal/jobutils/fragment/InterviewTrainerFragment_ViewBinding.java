/*
 * Connects InterviewTrainerFragment's buy button to its layout view and releases it on unbind.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InterviewTrainerFragment_ViewBinding implements Unbinder {
  private InterviewTrainerFragment target;

  public InterviewTrainerFragment_ViewBinding(InterviewTrainerFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks ll_action_buy or that view is not a TextView.
    target.mLLActionBuy = Utils.findRequiredViewAsType(source, R.id.ll_action_buy, "field 'mLLActionBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    InterviewTrainerFragment target = this.target;
    // A second unbind fails here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionBuy = null;
  }
}
