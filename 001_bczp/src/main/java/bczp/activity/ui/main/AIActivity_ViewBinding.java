/*
 * Holds AIActivity's loading image view. It assigns that view when constructed and clears it on
 * unbind.
 */
package bczp.activity.ui.main;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AIActivity_ViewBinding implements Unbinder {
  private AIActivity target;

  public AIActivity_ViewBinding(AIActivity target) {
    // With no root given, the lookup runs on the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AIActivity_ViewBinding(AIActivity target, View source) {
    this.target = target;

    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    AIActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
  }
}
