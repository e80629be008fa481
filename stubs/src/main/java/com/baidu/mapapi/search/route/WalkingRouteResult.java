// Stand-in for Baidu map's walking route result (com.baidu.mapapi.search.route.WalkingRouteResult), which
// no registry serves.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {

    private final List<WalkingRouteLine> routeLines;

    public WalkingRouteResult(ERRORNO error, List<WalkingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines != null ? routeLines : new ArrayList<>();
    }

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
