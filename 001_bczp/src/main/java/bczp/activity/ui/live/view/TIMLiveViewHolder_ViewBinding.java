/*
 * Looks up the strip's list, container and more-button views in a root view, assigns them to the
 * holder's fields, and sets them back to null on unbind.
 */
package bczp.activity.ui.live.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TIMLiveViewHolder_ViewBinding implements Unbinder {
  private TIMLiveViewHolder target;

  public TIMLiveViewHolder_ViewBinding(TIMLiveViewHolder target, View source) {
    this.target = target;

    // Typed required lookups throw when an id is missing or its view has another class, naming the
    // field in the message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLLTIMLiveView = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_view, "field 'mLLTIMLiveView'", ConstraintLayout.class);
    target.mLLActionMore = Utils.findRequiredViewAsType(source, R.id.ll_action_more, "field 'mLLActionMore'", TextView.class);
  }

  @Override
  public void unbind() {
    TIMLiveViewHolder target = this.target;
    // Unbind throws if it was already called, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLLTIMLiveView = null;
    target.mLLActionMore = null;
  }
}
