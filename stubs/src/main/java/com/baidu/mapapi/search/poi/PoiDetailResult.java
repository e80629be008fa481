// Stand-in for Baidu map's PoiDetailResult (com.baidu.mapapi.search.poi.PoiDetailResult), which no registry serves;
// the app only names the type in OnGetPoiSearchResultListener.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    public PoiDetailResult(ERRORNO error) {
        super(error);
    }
}
