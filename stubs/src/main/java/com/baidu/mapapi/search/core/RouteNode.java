// Stand-in for Baidu map's route end (com.baidu.mapapi.search.core.RouteNode), which no registry
// serves.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {

    private LatLng location;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
