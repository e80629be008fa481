// Stand-in for Baidu map's PoiDetailSearchResult (com.baidu.mapapi.search.poi.PoiDetailSearchResult), which no registry serves;
// the app only names the type in OnGetPoiSearchResultListener.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {

    public PoiDetailSearchResult(ERRORNO error) {
        super(error);
    }
}
