// Stand-in for Baidu map's geocode result (com.baidu.mapapi.search.geocode.GeoCodeResult), which
// no registry serves.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    public GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
