// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.im.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.cytaria.framework.view.MsgView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class IMFriendListHeaderViewHolder_ViewBinding implements Unbinder {
  private IMFriendListHeaderViewHolder target;

  private View view7f0a042a;

  private View view7f0a042c;

  /**
   * Looks up both clickable layouts and the count view in source; a missing view throws, with the
   * quoted field and method names in the message.
   */
  @UiThread
  public IMFriendListHeaderViewHolder_ViewBinding(final IMFriendListHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_newfriend, "field 'mNewFriend' and method 'onViewClicked'");
    target.mNewFriend = Utils.castView(view, R.id.ll_newfriend, "field 'mNewFriend'", LinearLayout.class);
    view7f0a042a = view;
    // Both listeners call the same onViewClicked with the clicked view, so the holder tells
    // ll_newfriend from ll_messagebox by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMessageBoxCount = Utils.findRequiredViewAsType(source, R.id.tv_messagebox_count, "field 'mTvMessageBoxCount'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.ll_messagebox, "method 'onViewClicked'");
    // ll_messagebox has no field on the holder; it is kept here only so unbind can remove its
    // listener.
    view7f0a042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMFriendListHeaderViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewFriend = null;
    target.mTvMessageBoxCount = null;

    // Clearing the listeners drops the anonymous classes that still reference the holder.
    view7f0a042a.setOnClickListener(null);
    view7f0a042a = null;
    view7f0a042c.setOnClickListener(null);
    view7f0a042c = null;
  }
}
