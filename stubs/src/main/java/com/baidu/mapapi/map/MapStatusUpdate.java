// Stand-in for Baidu map's camera change (com.baidu.mapapi.map.MapStatusUpdate), which no registry
// serves: made by MapStatusUpdateFactory, applied by BaiduMap.setMapStatus/animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    /** The fields to change (those set on its Builder), or null. */
    final MapStatus status;
    /** The zoom to go to, or null. */
    final Float zoom;
    /** The area to show whole, or null. */
    final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, Float zoom, LatLngBounds bounds) {
        this.status = status;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
