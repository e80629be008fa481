// Stand-in for Baidu map's clicked map label (com.baidu.mapapi.map.MapPoi), which no registry
// serves. The stand-in map draws no labels, so none is ever clicked; the app only names the type
// in BaiduMap.OnMapClickListener.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
