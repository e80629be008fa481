/*
 * Binds the view fields of MapRouterFragment and routes clicks on its three route tabs and its
 * submit button to onViewClicked. The constructor finds each view by id under the inflated root
 * and stores it in the fragment. For each clickable view it keeps the view in a private field and
 * sets a debouncing click listener that forwards to the fragment. unbind reverses all of this
 * once, setting the fragment fields to null and removing every listener.
 */
package bczp.activity.ui.home.map.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.DrawableStateTextView;

import com.baidu.mapapi.map.MapView;

public class MapRouterFragment_ViewBinding implements Unbinder {
  private MapRouterFragment target;

  /**
   * These four fields keep the views that received click listeners, so unbind can detach the
   * listeners without looking the views up again.
   */
  private View view7f0801db;

  private View view7f0801da;

  private View view7f0801d9;

  private View view7f0801dc;

  /**
   * target is final because the anonymous click listeners capture it and call onViewClicked on it.
   */
  public MapRouterFragment_ViewBinding(final MapRouterFragment target, View source) {
    this.target = target;

    View view;
    target.mMapRouterView = Utils.findRequiredViewAsType(source, R.id.map_router_view, "field 'mMapRouterView'", MapView.class);
    target.mTvMapRouterLocation = Utils.findRequiredViewAsType(source, R.id.tv_map_router_location, "field 'mTvMapRouterLocation'", TextView.class);
    target.mTvMapRouterNav = Utils.findRequiredViewAsType(source, R.id.tv_map_router_navi, "field 'mTvMapRouterNav'", TextView.class);
    target.mTvMapRouteDriveDuration = Utils.findRequiredViewAsType(source, R.id.tv_map_route_drive_duration, "field 'mTvMapRouteDriveDuration'", DrawableStateTextView.class);
    target.mTvMapRouteBusDuration = Utils.findRequiredViewAsType(source, R.id.tv_map_route_bus_duration, "field 'mTvMapRouteBusDuration'", DrawableStateTextView.class);
    target.mTvMapRouteWalkDuration = Utils.findRequiredViewAsType(source, R.id.tv_map_route_walk_duration, "field 'mTvMapRouteWalkDuration'", DrawableStateTextView.class);
    // The same local view variable is reused for each clickable lookup; the private fields keep
    // each view after the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.tv_map_router_submit, "method 'onViewClicked'");
    view7f0801db = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not start two navigations or route searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_router_car, "method 'onViewClicked'");
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_router_bus, "method 'onViewClicked'");
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_router_walk, "method 'onViewClicked'");
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MapRouterFragment target = this.target;
    // Guards against a second unbind call, which would otherwise find the four view fields already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapRouterView = null;
    target.mTvMapRouterLocation = null;
    target.mTvMapRouterNav = null;
    target.mTvMapRouteDriveDuration = null;
    target.mTvMapRouteBusDuration = null;
    target.mTvMapRouteWalkDuration = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // fragment, so the fragment is no longer kept alive by its old views.
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
  }
}
