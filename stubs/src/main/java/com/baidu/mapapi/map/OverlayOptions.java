// Stand-in for Baidu map's overlay description (com.baidu.mapapi.map.OverlayOptions), which no
// registry serves: BaiduMap.addOverlay turns it into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
