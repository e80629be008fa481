/*
 * Keeps one driving route and hands it to the shared routeOptions, which builds start and end
 * markers and a blue line. setData only stores the route, so addToMap must follow for it to show.
 */
package bczp.activity.ui.home.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

/**
 * Draws one driving route: its start, its end and its path.
 */
public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return routeOptions(mRouteLine, COLOR_DRIVING);
    }
}
