/*
 * Keeps one transit route and hands it to the shared routeOptions, which builds start and end
 * markers and an orange line. setData only stores the route, so addToMap must follow for it to
 * show.
 */
package bczp.activity.ui.home.map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.List;

/**
 * Draws one transit route: its start, its end and its path.
 */
public class TransitRouteOverlay extends OverlayManager {

    private TransitRouteLine mRouteLine;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return routeOptions(mRouteLine, COLOR_TRANSIT);
    }
}
