/*
 * Fills the result fragment's banner image and its wrapper from the inflated root view by resource
 * id, and each must be present and of the declared type. unbind clears both fields and the stored
 * target, so the fragment no longer holds those views.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TacticsResultTab2Fragment_ViewBinding implements Unbinder {
  private TacticsResultTab2Fragment target;

  @UiThread
  public TacticsResultTab2Fragment_ViewBinding(TacticsResultTab2Fragment target, View source) {
    this.target = target;

    target.mLLJumpTacticsCategory = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactics_category, "field 'mLLJumpTacticsCategory'", ImageView.class);
    target.mLLJumpTacticsategoryWrapper = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactics_category_wrapper, "field 'mLLJumpTacticsategoryWrapper'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TacticsResultTab2Fragment target = this.target;
    // A second unbind call fails here, because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpTacticsCategory = null;
    target.mLLJumpTacticsategoryWrapper = null;
  }
}
