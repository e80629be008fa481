/*
 * Keeps one walking route and hands it to the shared routeOptions, which builds start and end
 * markers and a green line. setData only stores the route, so addToMap must follow for it to show.
 */
package bczp.activity.ui.home.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.List;

/**
 * Draws one walking route: its start, its end and its path.
 */
public class WalkingRouteOverlay extends OverlayManager {

    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return routeOptions(mRouteLine, COLOR_WALKING);
    }
}
