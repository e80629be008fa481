// Stand-in for Baidu map's route step (com.baidu.mapapi.search.core.RouteStep), which no registry
// serves: one leg of a route with the points it passes.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {

    protected List<LatLng> wayPoints;

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
