// Stand-in for Baidu map's reverse geocode result
// (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult), which no registry serves.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private final List<PoiInfo> poiList;

    public ReverseGeoCodeResult(ERRORNO error, List<PoiInfo> poiList) {
        super(error);
        this.poiList = poiList;
    }

    /** The places near the point, or null when none was found. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
