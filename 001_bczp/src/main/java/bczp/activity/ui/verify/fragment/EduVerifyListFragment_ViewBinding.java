/*
 * ButterKnife binding that looks up the required ll_action_add view as a RoundTextView, stores it
 * in the fragment, and clears it again on unbind.
 */
package bczp.activity.ui.verify.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class EduVerifyListFragment_ViewBinding implements Unbinder {
  private EduVerifyListFragment target;

  public EduVerifyListFragment_ViewBinding(EduVerifyListFragment target, View source) {
    this.target = target;

    target.mLLActionAdd = Utils.findRequiredViewAsType(source, R.id.ll_action_add, "field 'mLLActionAdd'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    EduVerifyListFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAdd = null;
  }
}
