// Stand-in for Baidu map's line description (com.baidu.mapapi.map.PolylineOptions), which no
// registry serves: BaiduMap.addOverlay turns it into a line the stand-in MapView draws.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> points;
    private int width = 5;
    private int color = 0xFF000000;
    private int zIndex;

    /** At least two points, none null. */
    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2 || points.contains(null)) {
            throw new IllegalArgumentException("PolylineOptions: points needs at least two non-null points");
        }
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null) throw new IllegalStateException("PolylineOptions: points not set");
        Polyline polyline = new Polyline(points, width, color);
        polyline.zIndex = zIndex;
        return polyline;
    }
}
