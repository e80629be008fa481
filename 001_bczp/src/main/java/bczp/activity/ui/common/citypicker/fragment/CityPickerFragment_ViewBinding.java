/*
 * Fills the six view fields of CityPickerFragment from its inflated layout and clears them again
 * later. The constructor looks up each view by id and expected type in source, and fails with the
 * field name in the message if a view is missing or has the wrong type. unbind nulls every field
 * and the held target, so calling it a second time throws IllegalStateException.
 */
package bczp.activity.ui.common.citypicker.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.WaveSideBarView;

public class CityPickerFragment_ViewBinding implements Unbinder {
  private CityPickerFragment target;

  public CityPickerFragment_ViewBinding(CityPickerFragment target, View source) {
    this.target = target;

    // These ids must match the BindView annotations on the fragment's fields, or the lookup fails
    // when the view is created.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.ll_wave_sidebar, "field 'mWaveSideBarView'", WaveSideBarView.class);
    target.mEtSearchCity = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'mEtSearchCity'", EditText.class);
    target.mIvSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    target.mLvSearchResult = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mLvSearchResult'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityPickerFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so no callback may touch them.
    target.mRecyclerView = null;
    target.mWaveSideBarView = null;
    target.mEtSearchCity = null;
    target.mIvSearchClear = null;
    target.mLvSearchResult = null;
    target.mEmptyView = null;
  }
}
