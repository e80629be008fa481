/*
 * Looks up the distance list and the dismiss view in an inflated view by id, stores them on the
 * holder, and clears them again in unbind.
 */
package bczp.activity.ui.search.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchDistanceViewHolder_ViewBinding implements Unbinder {
  private SearchDistanceViewHolder target;

  public SearchDistanceViewHolder_ViewBinding(SearchDistanceViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the view has no child with that id.
    target.mRvDistance = Utils.findRequiredViewAsType(source, R.id.rv_distance, "field 'mRvDistance'", RecyclerView.class);
    target.mTvDismiss = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'mTvDismiss'");
  }

  @Override
  public void unbind() {
    SearchDistanceViewHolder target = this.target;
    // A second unbind throws, since the target reference was dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDistance = null;
    target.mTvDismiss = null;
  }
}
