/*
 * Binds HomepageMyFriendLabelModifyFragment's count TextView from the layout and sets it back to
 * null on unbind.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomepageMyFriendLabelModifyFragment_ViewBinding implements Unbinder {
  private HomepageMyFriendLabelModifyFragment target;

  public HomepageMyFriendLabelModifyFragment_ViewBinding(
      HomepageMyFriendLabelModifyFragment target, View source) {
    this.target = target;

    // Throws when tv_friend_label_count is missing or is not a TextView.
    target.mTvFriendLabelCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_label_count, "field 'mTvFriendLabelCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomepageMyFriendLabelModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind call fails the check above and throws.
    this.target = null;

    target.mTvFriendLabelCount = null;
  }
}
