/*
 * Shows the routes from the device's last known position to a destination passed in the arguments,
 * with a tab each for driving, transit and walking. Each tab displays the duration its route
 * needs. initArguments reads the destination, initView takes the BaiduMap from the bound MapView,
 * and initLifeCycles registers observers and builds the location component. initData then starts
 * the view model with those values, shows a straight-line distance label and restarts location.
 * Tapping a tab asks the view model for that kind of route; its LiveData answers by updating the
 * tab's duration text. The submit button hands navigation off to the view model.
 */
package bczp.activity.ui.home.map.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.ui.home.map.viewmodel.MapRouterViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapRouterFragment extends BaseViewModelFragment<MapRouterViewModel> {

    /**
     * Request code sent with the system location-settings intent when the user agrees to turn
     * location on.
     */
    private static final int LOCATION_CODE = 2;
    @BindView(R.id.map_router_view)
    MapView mMapRouterView;

    @BindView(R.id.tv_map_router_location)
    TextView mTvMapRouterLocation;

    @BindView(R.id.tv_map_router_navi)
    TextView mTvMapRouterNav;

    @BindView(R.id.tv_map_route_drive_duration)
    DrawableStateTextView mTvMapRouteDriveDuration;

    @BindView(R.id.tv_map_route_bus_duration)
    DrawableStateTextView mTvMapRouteBusDuration;

    @BindView(R.id.tv_map_route_walk_duration)
    DrawableStateTextView mTvMapRouteWalkDuration;

    BaiduMap mBaiduMap;
    String mDestination;

    String mDesAddress;

    /**
     * Destination coordinates from the arguments. They are 0 when absent, and initData treats 0 as
     * unknown.
     */
    double mLat;
    double mLng;

    /**
     * Built in initLifeCycles and restarted in initData, so initLifeCycles has to run first.
     */
    private LocationComponent mLocationComponent;

    public MapRouterFragment() {
    }

    public static MapRouterFragment newInstance(Bundle bundle) {
        MapRouterFragment mapRouterFragment = new MapRouterFragment();
        mapRouterFragment.setArguments(bundle);
        return mapRouterFragment;
    }

    @OnClick({R.id.ll_map_router_car, R.id.ll_map_router_bus, R.id.ll_map_router_walk, R.id.tv_map_router_submit})
    public void onViewClicked(View view) {
        // The three tab cases highlight only the tapped tab and clear the other two, so exactly
        // one tab looks selected after any tab click.
        switch (view.getId()) {
            case R.id.ll_map_router_car:
                mTvMapRouteDriveDuration.setSelected();
                mTvMapRouteBusDuration.setNormal();
                mTvMapRouteWalkDuration.setNormal();
                // 1 = driving route
                mViewModel.startSearch(1);
                break;
            case R.id.ll_map_router_bus:
                mTvMapRouteDriveDuration.setNormal();
                mTvMapRouteBusDuration.setSelected();
                mTvMapRouteWalkDuration.setNormal();
                // 2 = transit route
                mViewModel.startSearch(2);
                break;
            case R.id.ll_map_router_walk:
                mTvMapRouteDriveDuration.setNormal();
                mTvMapRouteBusDuration.setNormal();
                mTvMapRouteWalkDuration.setSelected();
                // 3 = walking route
                mViewModel.startSearch(3);
                break;
            case R.id.tv_map_router_submit:
                // Navigation needs a Context, taken from the fragment at click time.
                mViewModel.startNav(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.map_router_activity;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Depends on mMapRouterView already being bound. initData later passes this map to the
        // view model.
        mBaiduMap = mMapRouterView.getMap();

    }

    @Override
    public void onDestroyView() {
        // The Baidu MapView must have its destroy call forwarded. It is done before the base call
        // while the field still holds the view.
        mMapRouterView.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected void initTitleBar(View mRlTitleBar) {
        super.initTitleBar(mRlTitleBar);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each of the three observers is tied to this fragment's lifecycle and rewrites only its
        // own tab's label, using the view model's getDuration on the route it receives.
        mViewModel.getDriveRouteLiveData().observe(this, new Observer<DrivingRouteLine>() {
            @Override
            public void onChanged(DrivingRouteLine drivingRouteLine) {
                mTvMapRouteDriveDuration.setText(mViewModel.getDuration(drivingRouteLine));
            }
        });

        mViewModel.getTransitRouteLiveData().observe(this, new Observer<TransitRouteLine>() {
            @Override
            public void onChanged(TransitRouteLine transitRouteLine) {
                mTvMapRouteBusDuration.setText(mViewModel.getDuration(transitRouteLine));
            }
        });

        mViewModel.getWalkRouteLiveData().observe(this, new Observer<WalkingRouteLine>() {
            @Override
            public void onChanged(WalkingRouteLine walkingRouteLine) {
                mTvMapRouteWalkDuration.setText(mViewModel.getDuration(walkingRouteLine));
            }
        });

        mLocationComponent = new AppLocationComponent(this.getActivity(), new AppLocationResultListener() {
            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                // The BDLocation is not used here. A successful fix only triggers the view model's
                // getPureDuration.
                mViewModel.getPureDuration();
            }

            @Override
            public void onReceiveLocationFail(BDLocation location) {
                // With a network, the failure is treated as location being switched off, and a
                // dialog offers to open the system location settings. Without a network, only an
                // error toast is shown.
                if (AppNetHelper.hasNetwork(getContext())) {
                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    // Touching outside cannot dismiss the dialog, so the user must pick one of its
                    // two buttons.
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.title("定位失败");
                    appBaseConfirmDialog.content("打开定位服务来获取周围信息?");
                    appBaseConfirmDialog.btnText("取消", "开启定位");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(locationIntent, LOCATION_CODE);
                        }
                    });
                    appBaseConfirmDialog.show();
                } else {
                    AppToastHelper.error("请检查网络状态");
                }
            }

            @Override
            public void onPermissionRefuse() {
                super.onPermissionRefuse();
                AppToastHelper.error("定位失败");
            }

            @Override
            public void onStartLocation() {
            }
        });
        // Registering the component as a lifecycle observer lets it follow the fragment's
        // lifecycle events.
        lifecycle.addObserver(mLocationComponent);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Bundle.getDouble gives 0.0 for a missing key and getString gives null, so absent
        // arguments surface as 0 coordinates and an empty address label.
        this.mLat = arguments.getDouble("argument_double_lat");
        this.mLng = arguments.getDouble("argument_double_lng");
        this.mDestination = arguments.getString("argument_string_destination");
        this.mDesAddress = arguments.getString("argument_string_address");

    }

    @Override
    protected void initData() {
        super.initData();

        // Uses mBaiduMap from initView and the fields from initArguments, so both must have run
        // before this.
        mViewModel.init(mBaiduMap, mLat, mLng, mDestination);
        mTvMapRouterLocation.setText(mDesAddress);

        // A zero in either the destination or the stored current location skips the label, which
        // then keeps its layout text.
        if (mLat != 0 && mLng != 0 && AppConfig.getLocationLatitude() != 0 && AppConfig.getLocationLongitude() != 0) {
            LatLng src = new LatLng(AppConfig.getLocationLatitude(), AppConfig.getLocationLongitude());
            LatLng des = new LatLng(mLat, mLng);
            double distance = DistanceUtil.getDistance(src, des);
            // Rounding up before formatting makes, for example, 845.3 m read as 846 m, and 999.2 m
            // read as 1000 m, which then falls into the kilometre branch.
            distance = Math.ceil(distance);
            // Under 1000 the whole metres are shown with the metre unit. Otherwise the kilometres
            // are cut down to a whole number: 2751 m gives 2 km, and 1999 m gives 1 km.
            String dst = distance < 1000 ? String.format("%s米", (int) distance) : String.format("%s公里", (int) (distance / 1000));
            mTvMapRouterNav.setText("距离" + dst);
        }

        // Asks for a fresh fix each time data loads. Its success or failure reaches the listener
        // set up in initLifeCycles.
        mLocationComponent.reStart();

    }
}
