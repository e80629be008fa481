// Stand-in for Baidu map's BikingRouteResult (com.baidu.mapapi.search.route.BikingRouteResult), which no registry serves;
// the app only names the type in OnGetRoutePlanResultListener.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {

    public BikingRouteResult(ERRORNO error) {
        super(error);
    }
}
