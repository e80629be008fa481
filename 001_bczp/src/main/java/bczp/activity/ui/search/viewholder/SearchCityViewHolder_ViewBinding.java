// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.search.viewholder;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.cytaria.framework.view.WaveSideBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the city picker holder's list and wave side bar from the holder's root view, and clears
 * them again on unbind.
 */
public class SearchCityViewHolder_ViewBinding implements Unbinder {
  private SearchCityViewHolder target;

  @UiThread
  public SearchCityViewHolder_ViewBinding(SearchCityViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class; the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.ll_wave_sidebar, "field 'mWaveSideBarView'", WaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.mRecyclerView = null;
    target.mWaveSideBarView = null;
  }
}
