/*
 * Fills MutualFriendsFragment's count TextView from the inflated layout and sets it back to null
 * on unbind.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MutualFriendsFragment_ViewBinding implements Unbinder {
  private MutualFriendsFragment target;

  public MutualFriendsFragment_ViewBinding(MutualFriendsFragment target, View source) {
    this.target = target;

    // Throws at bind time when tv_mutual_friend_count is missing or is not a TextView.
    target.mTvMutualFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_mutual_friend_count, "field 'mTvMutualFriendCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MutualFriendsFragment target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMutualFriendCount = null;
  }
}
