/*
 * Looks up the result fragment's banner image and its container by id, checking each view's type,
 * and nulls both fields on unbind, which may run only once.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TacticsResultTab1Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null means the binding is already released.
   */
  private TacticsResultTab1Fragment target;

  public TacticsResultTab1Fragment_ViewBinding(TacticsResultTab1Fragment target, View source) {
    this.target = target;

    target.mLLJumpTacticsCategory = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactics_category, "field 'mLLJumpTacticsCategory'", ImageView.class);
    target.mLLJumpTacticsategoryWrapper = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactics_category_wrapper, "field 'mLLJumpTacticsategoryWrapper'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TacticsResultTab1Fragment target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpTacticsCategory = null;
    target.mLLJumpTacticsategoryWrapper = null;
  }
}
