// Stand-in for Baidu map's marker (com.baidu.mapapi.map.Marker), which no registry serves: an
// icon drawn at a position; a tap on it goes to BaiduMap's OnMarkerClickListener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f;
    float anchorY = 1.0f;

    Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) map.invalidate();
    }
}
