/*
 * Binds SearchCityHeaderViewHolder's two TextViews by id and nulls them on unbind. A lookup throws
 * if its id is missing from source, and unbind throws if called twice.
 */
package bczp.activity.ui.search.viewholder;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchCityHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchCityHeaderViewHolder target;

  public SearchCityHeaderViewHolder_ViewBinding(SearchCityHeaderViewHolder target, View source) {
    this.target = target;

    target.mTvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
    target.mTvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mTvLocationCity'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCityHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectCity = null;
    target.mTvLocationCity = null;
  }
}
