// Stand-in for Baidu map's camera state (com.baidu.mapapi.map.MapStatus), which no registry
// serves. A status the map reports (BaiduMap.getMapStatus, the status listener) has every field;
// one made with the Builder carries only what was set, and BaiduMap keeps the rest as it is.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    public final float rotate;
    /** The geographic point shown at targetScreen. */
    public final LatLng target;
    public final float overlook;
    public final float zoom;
    /** The screen point (view pixels) target is shown at; the view's centre by default. */
    public final Point targetScreen;
    /** The visible area. */
    public final LatLngBounds bound;

    final boolean hasTarget;
    final boolean hasZoom;
    final boolean hasOverlook;
    final boolean hasTargetScreen;

    MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen, LatLngBounds bound) {
        this(rotate, target, overlook, zoom, targetScreen, bound, true, true, true, true);
    }

    private MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen, LatLngBounds bound,
                      boolean hasTarget, boolean hasZoom, boolean hasOverlook, boolean hasTargetScreen) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
        this.bound = bound;
        this.hasTarget = hasTarget;
        this.hasZoom = hasZoom;
        this.hasOverlook = hasOverlook;
        this.hasTargetScreen = hasTargetScreen;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + ", overlook=" + overlook + ", targetScreen=" + targetScreen + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float overlook;
        private Point targetScreen;
        private boolean hasTarget, hasZoom, hasOverlook, hasTargetScreen;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            hasTarget = target != null;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            hasZoom = true;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            hasOverlook = true;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            hasTargetScreen = targetScreen != null;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(0, target, overlook, zoom, targetScreen, null,
                hasTarget, hasZoom, hasOverlook, hasTargetScreen);
        }
    }
}
