// Stand-in for Baidu map's driving route result (com.baidu.mapapi.search.route.DrivingRouteResult), which
// no registry serves.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> routeLines;

    public DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines != null ? routeLines : new ArrayList<>();
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
