/*
 * Binds HeadHunterFragment's back-arrow ImageView from the inflated view and clears it again on
 * unbind.
 */
package bczp.activity.ui.personal.headhunter;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeadHunterFragment_ViewBinding implements Unbinder {
  private HeadHunterFragment target;

  public HeadHunterFragment_ViewBinding(HeadHunterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no iv_activity_left_back view or that view
    // is not an ImageView.
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeadHunterFragment target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
  }
}
