/*
 * Binds and releases the single view field of AppOpenNotificationDialog for ButterKnife.
 */
package bczp.activity.view;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppOpenNotificationDialog_ViewBinding implements Unbinder {
  private AppOpenNotificationDialog target;

  public AppOpenNotificationDialog_ViewBinding(AppOpenNotificationDialog target) {
    // Without an explicit root, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppOpenNotificationDialog_ViewBinding(AppOpenNotificationDialog target, View source) {
    this.target = target;

    // Throws if the view id is missing or is not a LinearLayout.
    target.mLLActionJumpOpenNotification = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_open_notification, "field 'mLLActionJumpOpenNotification'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppOpenNotificationDialog target = this.target;
    // Clears the field once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionJumpOpenNotification = null;
  }
}
