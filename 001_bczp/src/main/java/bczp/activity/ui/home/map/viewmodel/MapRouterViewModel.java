/*
 * Plans walking, transit and driving routes from the stored current location in AppConfig to a
 * destination given to init. A RoutePlanSearch reports its results to this object, which acts as
 * the listener. Each mode's last successful result is cached, and later requests for that mode
 * reuse it instead of searching again. In pure-duration mode, started by getPureDuration, the
 * first route line of each mode is posted to LiveData so travel times can be shown; the first
 * driving result is also drawn once. In the mode started by startSearch, the route is drawn on the
 * map as an overlay and zoomed to. init must run first, since mSearch and mBaiduMap stay null
 * until then, and startNav hands the selected mode off to the Baidu Map app.
 */
package bczp.activity.ui.home.map.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.ui.home.map.overlay.DrivingRouteOverlay;
import bczp.activity.ui.home.map.overlay.OverlayManager;
import bczp.activity.ui.home.map.overlay.TransitRouteOverlay;
import bczp.activity.ui.home.map.overlay.WalkingRouteOverlay;

import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapRouterViewModel extends BaseViewModel implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {
    /**
     * These receive the first route line of a mode only in pure-duration mode; drawn routes do not
     * go through them.
     */
    MutableLiveData<WalkingRouteLine> mWalkRouteLiveData = new MutableLiveData<>();
    MutableLiveData<DrivingRouteLine> mDriveRouteLiveData = new MutableLiveData<>();
    MutableLiveData<TransitRouteLine> mTransitRouteLiveData = new MutableLiveData<>();

    /**
     * Set once a driving route has been drawn; after that, pure-duration driving results only
     * update LiveData.
     */
    boolean mLocated;
    /**
     * Read when a result callback runs, not when its search started, so a startSearch made before
     * pending duration results arrive makes those results draw instead of publish.
     */
    boolean mPureDuration;

    BaiduMap mBaiduMap = null;
    RoutePlanSearch mSearch = null;
    /**
     * These caches are never reset, so after one successful result a mode is not searched again
     * while this view model lives.
     */
    WalkingRouteResult nowResultWalk = null;
    TransitRouteResult nowResultTransit = null;
    DrivingRouteResult nowResultDrive = null;
    /**
     * Holds the first line of the most recent successful result of any mode; mOverlayManager holds
     * the overlay drawn last.
     */
    RouteLine mRouteLine = null;
    OverlayManager mOverlayManager = null;
    /**
     * The destination point and name, set by init and used as the end node and as the navigation
     * end name.
     */
    double mLat;
    double mLng;
    String mDestination;

    public MutableLiveData<WalkingRouteLine> getWalkRouteLiveData() {
        return mWalkRouteLiveData;
    }

    public MutableLiveData<DrivingRouteLine> getDriveRouteLiveData() {
        return mDriveRouteLiveData;
    }

    public MutableLiveData<TransitRouteLine> getTransitRouteLiveData() {
        return mTransitRouteLiveData;
    }

    /**
     * Registering this object as the listener routes every search result into the
     * onGet...RouteResult methods below.
     */
    public void init(BaiduMap baiduMap, double lat, double lng, String destination) {
        mBaiduMap = baiduMap;
        mLat = lat;
        mLng = lng;
        mDestination = destination;
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }


    /**
     * Integer division of the duration in seconds; for example 3599 s gives 59, and 30 s gives 0,
     * which is raised to 1, so at least one minute is always shown.
     */
    public String getDuration(RouteLine line) {
        int duration = line.getDuration() / 60;
        if (duration < 1) {
            duration = 1;
        }
        return duration + "分钟";
    }

    /**
     * Runs the three modes in the order drive, transit, walk; cached modes publish at once and the
     * rest publish when their callbacks arrive.
     */
    public void getPureDuration() {
        mPureDuration = true;
        startLocalSearch(ROUTER_TYPE_DRIVE);
        startLocalSearch(ROUTER_TYPE_BUS);
        startLocalSearch(ROUTER_TYPE_WALK);
    }

    /**
     * Defaults to driving, so startNav opens driving navigation if startSearch was never called.
     */
    int mRouteType = ROUTER_TYPE_DRIVE;

    /**
     * index is expected to be one of the ROUTER_TYPE constants; any other value starts no search
     * but is still stored for startNav.
     */
    public void startSearch(int index) {
        mPureDuration = false;
        mRouteType = index;
        startLocalSearch(index);
    }

    private void startLocalSearch(int index) {
        // The start point is read from AppConfig on each call, so it follows the latest stored
        // location, while the end point is fixed by init.
        PlanNode stNode = PlanNode.withLocation(new LatLng(AppConfig.getLocationLatitude(), AppConfig.getLocationLongitude()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(mLat, mLng));

        switch (index) {
            // 根据设置条件，判断当前路线检索类型并拼装路线检索参数对象，然后发起路线检索
            case ROUTER_TYPE_WALK:
                // A cached result is reused with no network request.
                if (nowResultWalk != null) {
                    onWalkRoute();
                    return;
                }
                mSearch.walkingSearch(new WalkingRoutePlanOption()
                        .from(stNode).to(enNode));
                break;
            case ROUTER_TYPE_BUS:
                if (nowResultTransit != null) {
                    onBusRoute();
                    return;
                }
                // Transit search always uses this fixed city name, whatever the start or end
                // point.
                mSearch.transitSearch(new TransitRoutePlanOption().from(stNode).city("汕头").to(enNode));
                break;
            case ROUTER_TYPE_DRIVE:
                if (nowResultDrive != null) {
                    onDriveRoute();
                    return;
                }
                // Asks for shortest-distance driving with traffic included in the route.
                mSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(stNode)
                        .to(enNode)
                        .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST)
                        .trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC));
                break;
        }
    }

    /**
     * The navigation mode is the last one chosen with startSearch, not any mode run by
     * getPureDuration.
     */
    public void startNav(Context context) {
        LatLng startPos = new LatLng(AppConfig.getLocationLatitude(), AppConfig.getLocationLongitude());
        LatLng endPos = new LatLng(mLat, mLng);
        RouteParaOption option = new RouteParaOption().startPoint(startPos).endPoint(endPos).startName("我的位置").endName(mDestination);
        try {
            switch (mRouteType) {
                case ROUTER_TYPE_WALK:
                    BaiduMapRoutePlan.openBaiduMapWalkingRoute(option, context);
                    break;
                case ROUTER_TYPE_BUS:
                    BaiduMapRoutePlan.openBaiduMapTransitRoute(option, context);
                    break;
                case ROUTER_TYPE_DRIVE:
                    BaiduMapRoutePlan.openBaiduMapDrivingRoute(option, context);
                    break;
            }

        } catch (BaiduMapAppNotSupportNaviException e) {
            // When the Baidu Map app cannot navigate, the error is only printed and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * Requires nowResultWalk to hold at least one route line. Clearing the map first removes any
     * earlier overlay before the new one is drawn, and the overlay also becomes the marker click
     * listener.
     */
    private void onWalkRoute() {
        if (mPureDuration) {
            mWalkRouteLiveData.setValue(nowResultWalk.getRouteLines().get(0));
            return;
        }
        mBaiduMap.clear();
        WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
        mBaiduMap.setOnMarkerClickListener(overlay);
        mOverlayManager = overlay;
        overlay.setData(nowResultWalk.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    private void onDriveRoute() {
        // The first driving result in pure-duration mode falls through and draws, because mLocated
        // is false. Later ones return here, so getPureDuration leaves the map showing the driving
        // route once.
        if (mPureDuration) {
            mDriveRouteLiveData.setValue(nowResultDrive.getRouteLines().get(0));
            if (mLocated) {
                return;
            }
        }
        mLocated = true;
        mBaiduMap.clear();
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
        mBaiduMap.setOnMarkerClickListener(overlay);
        mOverlayManager = overlay;
        overlay.setData(nowResultDrive.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    /**
     * Same flow as walking: publish in pure-duration mode, otherwise clear the map and draw the
     * first transit line.
     */
    private void onBusRoute() {
        if (mPureDuration) {
            mTransitRouteLiveData.setValue(nowResultTransit.getRouteLines().get(0));
            return;
        }
        mBaiduMap.clear();
        TransitRouteOverlay overlay = new TransitRouteOverlay(mBaiduMap);
        mBaiduMap.setOnMarkerClickListener(overlay);
        mOverlayManager = overlay;
        overlay.setData(nowResultTransit.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result is ignored without a message.
        if (result == null) {
            return;
        }
        // Walking shows this ambiguity message even in pure-duration mode.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            AppToastHelper.show("检索地址有歧义，请重新设置。\n可通过getSuggestAddrInfo()接口获得建议查询信息");
            return;
        }
        // Other errors show a toast only when not in pure-duration mode; there is no return, but
        // the next check stops further processing.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            if (!mPureDuration) {
                AppToastHelper.show("抱歉，未找到结果");
            }
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Both branches do the same thing: only the first line is used, whatever the count. An
            // empty list is only logged.
            if (result.getRouteLines().size() > 1) {
                nowResultWalk = result;
                mRouteLine = nowResultWalk.getRouteLines().get(0);
                onWalkRoute();
            } else if (result.getRouteLines().size() == 1) {
                nowResultWalk = result;
                mRouteLine = nowResultWalk.getRouteLines().get(0);
                onWalkRoute();
            } else {
                Log.d("route result", "结果数<0");
            }

        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        // The toast comes before the null check, so a null result also shows it outside
        // pure-duration mode.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            if (!mPureDuration) {
                AppToastHelper.show("抱歉，未找到结果");
            }
        }
        if (result == null) {
            return;
        }
        // An ambiguous transit address returns silently after the generic toast above.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() > 1) {
                nowResultTransit = result;
                mRouteLine = nowResultTransit.getRouteLines().get(0);
                onBusRoute();
            } else if (result.getRouteLines().size() == 1) {
                nowResultTransit = result;
                mRouteLine = nowResultTransit.getRouteLines().get(0);
                onBusRoute();
            } else {
                Log.d("route result", "结果数<0");
            }

        }
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Same order as transit, so an ambiguous driving result outside pure-duration mode shows
        // two toasts.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            if (!mPureDuration) {
                AppToastHelper.show("抱歉，未找到结果");
            }
        }
        if (result == null) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            AppToastHelper.show("起终点或途经点地址有岐义");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() > 1) {
                nowResultDrive = result;
                mRouteLine = nowResultDrive.getRouteLines().get(0);
                onDriveRoute();
            } else if (result.getRouteLines().size() == 1) {
                nowResultDrive = result;
                mRouteLine = nowResultDrive.getRouteLines().get(0);
                onDriveRoute();
            } else {
                Log.d("route result", "结果数<0");
            }
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * mSearch is null if init was never called, so the null check prevents a crash here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    /**
     * Source-retention marker annotation for the route mode constants below; it does not appear in
     * the compiled class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RouterType {
    }

    /**
     * Route mode values shared by startSearch, startLocalSearch and startNav.
     */
    public static final int ROUTER_TYPE_DRIVE = 1;
    public static final int ROUTER_TYPE_BUS = 2;
    public static final int ROUTER_TYPE_WALK = 3;
}
