/*
 * Looks up rv_list2 in the source view when constructed and stores it in the fragment's mRvList2.
 * unbind clears that field and drops the fragment reference.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TIMFriendNoticeFragment_ViewBinding implements Unbinder {
  private TIMFriendNoticeFragment target;

  public TIMFriendNoticeFragment_ViewBinding(TIMFriendNoticeFragment target, View source) {
    this.target = target;

    target.mRvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'mRvList2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TIMFriendNoticeFragment target = this.target;
    // The target is nulled just below, so calling unbind a second time always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList2 = null;
  }
}
