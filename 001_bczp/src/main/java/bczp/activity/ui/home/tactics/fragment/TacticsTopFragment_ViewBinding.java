/*
 * Binds the two back images of TacticsTopFragment by id, and on unbind clears them and refuses a
 * second unbind.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TacticsTopFragment_ViewBinding implements Unbinder {
  private TacticsTopFragment target;

  @UiThread
  public TacticsTopFragment_ViewBinding(TacticsTopFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or not an ImageView.
    target.mIvRightBtn = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvRightBtn'", ImageView.class);
    target.mIvRightBtn1 = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back1, "field 'mIvRightBtn1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TacticsTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRightBtn = null;
    target.mIvRightBtn1 = null;
  }
}
