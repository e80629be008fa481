// Stand-in for Baidu map's walking route line (com.baidu.mapapi.search.route.WalkingRouteLine), which no
// registry serves.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {
}
