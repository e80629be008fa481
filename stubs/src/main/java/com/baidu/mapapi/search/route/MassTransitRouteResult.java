// Stand-in for Baidu map's MassTransitRouteResult (com.baidu.mapapi.search.route.MassTransitRouteResult), which no registry serves;
// the app only names the type in OnGetRoutePlanResultListener.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {

    public MassTransitRouteResult(ERRORNO error) {
        super(error);
    }
}
