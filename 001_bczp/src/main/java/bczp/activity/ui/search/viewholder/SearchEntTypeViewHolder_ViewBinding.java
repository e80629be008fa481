/*
 * Finds the company-type list and the dismiss view in an inflated view and assigns them to the
 * holder; unbind clears both fields again.
 */
package bczp.activity.ui.search.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchEntTypeViewHolder_ViewBinding implements Unbinder {
  private SearchEntTypeViewHolder target;

  public SearchEntTypeViewHolder_ViewBinding(SearchEntTypeViewHolder target, View source) {
    this.target = target;

    // The list is looked up under R.id.rv_distance, so the inflated view must contain a
    // RecyclerView with that id or this lookup throws.
    target.mRvEntType = Utils.findRequiredViewAsType(source, R.id.rv_distance, "field 'mRvEntType'", RecyclerView.class);
    target.mTvDismiss = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'mTvDismiss'");
  }

  @Override
  public void unbind() {
    SearchEntTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEntType = null;
    target.mTvDismiss = null;
  }
}
