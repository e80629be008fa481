/*
 * Connects the view fields of MapPositionFragment to the views of an inflated layout, and
 * disconnects them later. The constructor looks up each view by resource id under the given root,
 * checks that it has the expected type, and writes it straight into a field of the fragment.
 * unbind later sets those same fields to null and forgets the fragment, so each binding instance
 * can be released exactly once. Create it only after the layout holding every listed id has been
 * inflated.
 */
package bczp.activity.ui.home.map.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapPositionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind runs; a null value here means the bindings have already
   * been cleared.
   */
  private MapPositionFragment target;

  /**
   * The quoted field names are used only to describe the failure when an id is missing from source
   * or its view has a different class. No view is optional, so the lookup fails at the first
   * absent one.
   */
  public MapPositionFragment_ViewBinding(MapPositionFragment target, View source) {
    this.target = target;

    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mTvCity'", TextView.class);
    target.mEditMapWorkSearch = Utils.findRequiredViewAsType(source, R.id.edit_map_work_search, "field 'mEditMapWorkSearch'", EditText.class);
    target.mRvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mRvSearchList'", RecyclerView.class);
    target.mIvMapCenterMarker = Utils.findRequiredViewAsType(source, R.id.iv_map_center_marker, "field 'mIvMapCenterMarker'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mIvMapWorkEditClear = Utils.findRequiredViewAsType(source, R.id.iv_map_work_edit_clear, "field 'mIvMapWorkEditClear'", ImageView.class);
    // The three map-control ids (zoom out, zoom in, locate) are bound as ImageView. The matching
    // fields must accept that type even though they are named like layouts.
    target.mLLActionZoomOut = Utils.findRequiredViewAsType(source, R.id.ll_action_zoom_out, "field 'mLLActionZoomOut'", ImageView.class);
    target.mLLActionZoomIn = Utils.findRequiredViewAsType(source, R.id.ll_action_zoom_in, "field 'mLLActionZoomIn'", ImageView.class);
    target.mLLActionLocation = Utils.findRequiredViewAsType(source, R.id.ll_action_location, "field 'mLLActionLocation'", ImageView.class);
    target.mLLMapControls = Utils.findRequiredViewAsType(source, R.id.ll_map_controls, "field 'mLLMapControls'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MapPositionFragment target = this.target;
    // A second call throws instead of silently succeeding twice, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the inflated views be garbage-collected while the fragment object
    // itself stays alive.
    target.mTvCity = null;
    target.mEditMapWorkSearch = null;
    target.mRvSearchList = null;
    target.mIvMapCenterMarker = null;
    target.mProgressBar = null;
    target.mRvActivityTitle = null;
    target.mIvMapWorkEditClear = null;
    target.mLLActionZoomOut = null;
    target.mLLActionZoomIn = null;
    target.mLLActionLocation = null;
    target.mLLMapControls = null;
  }
}
