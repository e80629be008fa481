/*
 * ButterKnife binder that finds the buy view in the inflated layout, writes it into the fragment's
 * field, and clears that field again on unbind.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfessionConsultFragment_ViewBinding implements Unbinder {
  private ProfessionConsultFragment target;

  public ProfessionConsultFragment_ViewBinding(ProfessionConsultFragment target, View source) {
    this.target = target;

    target.mLLActionBuy = Utils.findRequiredViewAsType(source, R.id.ll_action_buy, "field 'mLLActionBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfessionConsultFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionBuy = null;
  }
}
