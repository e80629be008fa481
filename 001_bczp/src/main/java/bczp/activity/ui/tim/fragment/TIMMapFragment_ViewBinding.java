/*
 * Sets every @BindView field of TIMMapFragment from the inflated view and clears them again on
 * unbind. Each field is looked up by its resource id and cast to its declared type, failing at
 * binding time if the view is missing or has the wrong type. mBaiduMap and the other fields
 * without @BindView are left alone.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.flyco.roundview.RoundLinearLayout;

public class TIMMapFragment_ViewBinding implements Unbinder {
  private TIMMapFragment target;

  /**
   * Binds all ten view fields in one pass; the message strings name the field to report if a
   * lookup fails.
   */
  public TIMMapFragment_ViewBinding(TIMMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.mLLActionSend = Utils.findRequiredViewAsType(source, R.id.ll_action_send, "field 'mLLActionSend'", RoundLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditMapWorkSearch = Utils.findRequiredViewAsType(source, R.id.edit_map_work_search, "field 'mEditMapWorkSearch'", EditText.class);
    target.mTvMapWorkSearch = Utils.findRequiredViewAsType(source, R.id.tv_map_work_search, "field 'mTvMapWorkSearch'", TextView.class);
    target.mLLSearchWrapper = Utils.findRequiredViewAsType(source, R.id.ll_search_wrapper, "field 'mLLSearchWrapper'", LinearLayout.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    target.mCoordinatorContainer = Utils.findRequiredViewAsType(source, R.id.coordinatorcontainer, "field 'mCoordinatorContainer'", CoordinatorLayout.class);
    target.mIvMapCenterMarker = Utils.findRequiredViewAsType(source, R.id.iv_map_center_marker, "field 'mIvMapCenterMarker'", ImageView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMMapFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references, so any later use of them
    // fails with a null pointer.
    target.mMapView = null;
    target.mLLActionSend = null;
    target.mRecyclerView = null;
    target.mEditMapWorkSearch = null;
    target.mTvMapWorkSearch = null;
    target.mLLSearchWrapper = null;
    target.mTvClear = null;
    target.mCoordinatorContainer = null;
    target.mIvMapCenterMarker = null;
    target.mIvLeftBack = null;
  }
}
