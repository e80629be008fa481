// Stand-in for Baidu map's place search result (com.baidu.mapapi.search.poi.PoiResult), which no
// registry serves.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi;

    public PoiResult(ERRORNO error, List<PoiInfo> allPoi) {
        super(error);
        this.allPoi = allPoi;
    }

    /** The places found, or null when none was found. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
