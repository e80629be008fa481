// Stand-in for Baidu map's transit route result (com.baidu.mapapi.search.route.TransitRouteResult), which
// no registry serves.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {

    private final List<TransitRouteLine> routeLines;

    public TransitRouteResult(ERRORNO error, List<TransitRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines != null ? routeLines : new ArrayList<>();
    }

    public List<TransitRouteLine> getRouteLines() {
        return routeLines;
    }
}
