// Stand-in for Baidu map's overlay base (com.baidu.mapapi.map.Overlay), which no registry serves:
// something BaiduMap.addOverlay put on the map, drawn in zIndex order.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;
    int zIndex;

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        if (map != null) map.invalidate();
    }

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) map.removeOverlay(this);
    }
}
