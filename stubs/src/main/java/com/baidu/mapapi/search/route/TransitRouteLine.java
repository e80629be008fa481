// Stand-in for Baidu map's transit route line (com.baidu.mapapi.search.route.TransitRouteLine), which no
// registry serves.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class TransitRouteLine extends RouteLine {
}
