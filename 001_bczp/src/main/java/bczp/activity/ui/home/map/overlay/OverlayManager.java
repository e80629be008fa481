package bczp.activity.ui.home.map.overlay;

import android.graphics.Color;

import bczp.activity.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a set of overlays on a BaiduMap and keeps them, so that they can be removed again and the
 * map zoomed to show them all. Subclasses say what to draw; the route overlays draw the route's
 * start and end markers and its path.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    protected final BaiduMap mBaiduMap;
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * What this manager draws, built afresh on every addToMap.
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * Replaces the overlays this manager drew before with the current ones.
     */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            Overlay overlay = mBaiduMap.addOverlay(option);
            if (overlay != null) {
                mOverlayList.add(overlay);
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * Moves and zooms the map so that every marker drawn is in view. Nothing happens while no
     * marker is drawn.
     */
    public void zoomToSpan() {
        if (mBaiduMap == null || mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = false;
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                hasPoint = true;
            }
        }
        if (hasPoint) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The route markers carry no action; the map's default handling goes on.
        return false;
    }

    /**
     * The options of a route: a start marker, an end marker and a line in the given colour through
     * the way points of all its steps, in order.
     */
    @SuppressWarnings("rawtypes")
    protected List<OverlayOptions> routeOptions(RouteLine routeLine, int color) {
        List<OverlayOptions> options = new ArrayList<>();
        if (routeLine == null) {
            return options;
        }
        RouteNode starting = routeLine.getStarting();
        if (starting != null && starting.getLocation() != null) {
            options.add(new MarkerOptions()
                    .position(starting.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_route_start))
                    .zIndex(10));
        }
        RouteNode terminal = routeLine.getTerminal();
        if (terminal != null && terminal.getLocation() != null) {
            options.add(new MarkerOptions()
                    .position(terminal.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_route_end))
                    .zIndex(10));
        }
        List<LatLng> points = new ArrayList<>();
        List steps = routeLine.getAllStep();
        if (steps != null) {
            for (Object step : steps) {
                List<LatLng> wayPoints = ((RouteStep) step).getWayPoints();
                if (wayPoints != null) {
                    points.addAll(wayPoints);
                }
            }
        }
        // A polyline needs at least two points.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(color).zIndex(5));
        }
        return options;
    }

    /**
     * Route colours: walking green, driving blue, transit orange.
     */
    static final int COLOR_WALKING = Color.parseColor("#2DC36A");
    static final int COLOR_DRIVING = Color.parseColor("#3A7BFF");
    static final int COLOR_TRANSIT = Color.parseColor("#FF8A00");
}
