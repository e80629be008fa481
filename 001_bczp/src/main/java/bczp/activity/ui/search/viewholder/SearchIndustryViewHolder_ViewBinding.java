/*
 * Finds the industry list in an inflated view under R.id.rv_distance and assigns it to the holder;
 * unbind clears it again.
 */
package bczp.activity.ui.search.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchIndustryViewHolder_ViewBinding implements Unbinder {
  private SearchIndustryViewHolder target;

  public SearchIndustryViewHolder_ViewBinding(SearchIndustryViewHolder target, View source) {
    this.target = target;

    target.mRvDistance = Utils.findRequiredViewAsType(source, R.id.rv_distance, "field 'mRvDistance'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchIndustryViewHolder target = this.target;
    // Calling unbind twice throws, since the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDistance = null;
  }
}
