// Stand-in for Baidu map's PoiIndoorResult (com.baidu.mapapi.search.poi.PoiIndoorResult), which no registry serves;
// the app only names the type in OnGetPoiSearchResultListener.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {

    public PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
