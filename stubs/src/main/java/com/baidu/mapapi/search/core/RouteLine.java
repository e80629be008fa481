// Stand-in for Baidu map's route line (com.baidu.mapapi.search.core.RouteLine), which no registry
// serves: start, end, steps and travel time of a route. The stand-in route search finds no route,
// so none is ever made with content.
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine {

    protected RouteNode starting;
    protected RouteNode terminal;
    protected List<RouteStep> steps;
    protected int duration;

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<RouteStep> getAllStep() {
        return steps;
    }

    /** Travel time in seconds. */
    public int getDuration() {
        return duration;
    }
}
