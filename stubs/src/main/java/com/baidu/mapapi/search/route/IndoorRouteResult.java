// Stand-in for Baidu map's IndoorRouteResult (com.baidu.mapapi.search.route.IndoorRouteResult), which no registry serves;
// the app only names the type in OnGetRoutePlanResultListener.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {

    public IndoorRouteResult(ERRORNO error) {
        super(error);
    }
}
