// Stand-in for Baidu map's driving route line (com.baidu.mapapi.search.route.DrivingRouteLine), which no
// registry serves.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {
}
