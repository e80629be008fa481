/*
 * Lets the user pick a place on a Baidu map and hands it back to the hosting activity. A
 * successful location fix centres the map, turns on gestures and installs a map-status listener.
 * After that, each finished pan, zoom or animation reverse-geocodes the map centre and fills the
 * bottom-sheet list with nearby places. In search mode, typed keywords feed a city POI search
 * instead, and map moves stop refreshing the list. Tapping a row stores it as the selection and
 * recentres the map, and the send button returns that selection as a RESULT_OK result.
 */
package bczp.activity.ui.tim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.ui.tim.activity.TIMMapActivity;
import bczp.activity.ui.tim.adapter.TIMMapLocationAdapter;
import bczp.activity.ui.tim.data.TIMLocation;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class TIMMapFragment extends BaseViewModelFragment<TIMViewModel> {


    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    /**
     * Taken from mMapView in initView rather than bound by ButterKnife, so it is null until
     * initView has run.
     */
    BaiduMap mBaiduMap;
    @BindView(R.id.ll_action_send)
    RoundLinearLayout mLLActionSend;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Used only for reverse-geocoding the current map centre in searchPoi, and released in
     * onDestroyView.
     */
    GeoCoder mSearch;
    /**
     * Request code for the system location-settings screen; onActivityResult restarts locating
     * when that screen returns, whatever its result code.
     */
    public static final int ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS = 0x2;
    private TIMMapLocationAdapter mTIMMapLocationAdapter;
    /**
     * Holds the last non-empty search text, or "" once the field is emptied; the handler-driven
     * search reads it when it runs, not when it is typed.
     */
    private String mKeyWord = "";
    /**
     * Stays "" until the first successful fix, then holds that fix's city; it scopes the keyword
     * search, which is run with cityLimit(false).
     */
    private String mCity = "";
    LocationComponent mLocationComponent;
    HandlerComponent mKeyWordHanderComponent;
    @BindView(R.id.edit_map_work_search)
    EditText mEditMapWorkSearch;
    @BindView(R.id.tv_map_work_search)
    TextView mTvMapWorkSearch;
    @BindView(R.id.ll_search_wrapper)
    LinearLayout mLLSearchWrapper;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    private PoiSearch mPoiSearch;
    /**
     * Set to true when the search field is opened and back to false only by the clear button;
     * while it is true, searchPoi does nothing, so map moves cannot overwrite keyword results.
     */
    boolean isSearchMode = false;
    @BindView(R.id.coordinatorcontainer)
    CoordinatorLayout mCoordinatorContainer;

    @BindView(R.id.iv_map_center_marker)
    ImageView mIvMapCenterMarker;
    /**
     * The chosen place, set only by tapping a list row; send refuses to finish while it is null,
     * and reverse-geocode results equal to it come back pre-checked.
     */
    private TIMLocation mTIMLocation;
    /**
     * Holds the last fix's coordinates or the tapped row's coordinates; bottom-sheet state changes
     * recentre on it, or on the current map centre while it is still null.
     */
    private LatLng mLocationLatLng;

    /**
     * Arguments are an empty bundle; the fragment needs no input parameters.
     */
    public static TIMMapFragment newInstance() {
        Bundle args = new Bundle();
        TIMMapFragment fragment = new TIMMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Posted so that it runs after layout, when layout params exist. It makes the sheet two
        // thirds of the screen tall: a 2400 px screen gives 1600 px, and with the 800 px peek set
        // below, the collapsed sheet shows half of the list.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.height = (int) (UIHelper.getScreenHeight(getContext()) / 3f * 2f);
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });

        // The sheet starts collapsed, cannot be hidden, and peeks at one third of the screen
        // height.
        final BottomSheetBehavior mAppBottomSheetBehavior = BottomSheetBehavior.from(mRecyclerView);
        mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mAppBottomSheetBehavior.setHideable(false);
        mAppBottomSheetBehavior.setPeekHeight((int) (UIHelper.getScreenHeight(getContext()) / 3f));
        mAppBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // The centre-marker bias and the map's screen anchor are always moved together, so
                // the pin keeps pointing at the map target. For a map view 1800 px tall, the
                // expanded sheet anchors the target at y = 1800 / 3 / 2 = 300, and the collapsed
                // sheet anchors it at y = 600.
                if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvMapCenterMarker.getLayoutParams();
                    layoutParams.verticalBias = 0.15f;
                    mIvMapCenterMarker.setLayoutParams(layoutParams);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Recentres on the selected or located point if there is one; otherwise it
                    // keeps the current centre and only moves it on screen.
                    builder.target(mLocationLatLng != null ? mLocationLatLng : mBaiduMap.getMapStatus().target);
                    builder.zoom(17.0f);
                    builder.overlook(0.0f);
                    builder.targetScreen(new Point(mMapView.getWidth() / 2, (mMapView.getHeight() / 3) / 2));
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvMapCenterMarker.getLayoutParams();
                    layoutParams.verticalBias = 0.3f;
                    mIvMapCenterMarker.setLayoutParams(layoutParams);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(mLocationLatLng != null ? mLocationLatLng : mBaiduMap.getMapStatus().target);
                    builder.zoom(17.0f);
                    builder.overlook(0.0f);
                    builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 3));
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
                // 调整地图中心点坐标

            }

            @Override
            public void onSlide(View view, float v) {

            }
        });
        // The adapter starts with null data; the list is filled only by reverse-geocode or POI
        // search results.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mTIMMapLocationAdapter = new TIMMapLocationAdapter(null));
        mTIMMapLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap updates the selection, the check mark and mLocationLatLng together, so a
                // later sheet state change recentres on this row.
                mTIMLocation = (TIMLocation) adapter.getItem(position);
                mTIMMapLocationAdapter.updateCheck(position);
                mLocationLatLng = new LatLng(mTIMLocation.getLat(), mTIMLocation.getLng());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(mLocationLatLng);
                // Once the animation ends and initMapListener has installed the status listener,
                // onMapStatusChangeFinish calls searchPoi, which refreshes the list around this
                // row unless search mode is on.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                AppSystemHelper.hideSoftKeyboard(getActivity(), mEditMapWorkSearch);
            }
        });

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // All gestures stay off until the first successful fix calls initMapListener. Until then
        // the map sits at the coordinates from AppConfig at zoom 17, and zoom is clamped to
        // between 7 and 21.
        uiSettings.setAllGesturesEnabled(false);
        mBaiduMap.setMaxAndMinZoomLevel(21.0f, 7.0f);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(AppConfig.getLocationLatitude(), AppConfig.getLocationLongitude())).zoom(17.0f).build()));
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Locating is restarted only here and in onActivityResult, so no fix is requested
                // before the map has loaded.
                mLocationComponent.reStart();
            }
        });
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Keeps only places that have coordinates, an address and a city. The list is
                // replaced even when nothing survives the filter, which empties it. Unlike the
                // reverse-geocode path, no entry is pre-checked.
                List<PoiInfo> poiInfoList = poiResult.getAllPoi();
                List<TIMLocation> locations = new ArrayList<>();
                if (!AppCollectionHelper.isEmpty(poiInfoList)) {
                    for (int index = 0; index < poiInfoList.size(); index++) {
                        PoiInfo poiInfo = poiInfoList.get(index);
                        if (poiInfo.location != null && !TextUtils.isEmpty(poiInfo.address) && !TextUtils.isEmpty(poiInfo.city)) {
                            // This local variable shadows the field of the same name; the field
                            // itself is not changed here.
                            TIMLocation mTIMLocation = new TIMLocation();
                            mTIMLocation.setLng(poiInfo.location.longitude);
                            mTIMLocation.setLat(poiInfo.location.latitude);
                            mTIMLocation.setAddress(poiInfo.address);
                            mTIMLocation.setCity(poiInfo.city);
                            mTIMLocation.setName(poiInfo.name);
                            locations.add(mTIMLocation);
                        }
                    }
                }
                mTIMMapLocationAdapter.setNewData(locations);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });


        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null or failed result leaves the current list untouched instead of clearing
                // it.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<TIMLocation> locations = new ArrayList<>();
                    List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
                    if (!AppCollectionHelper.isEmpty(poiInfoList)) {
                        for (int index = 0; index < poiInfoList.size(); index++) {
                            PoiInfo poiInfo = poiInfoList.get(index);
                            if (poiInfo.location != null && !AppTextHelper.isEmpty(poiInfo.address) && !AppTextHelper.isEmpty(poiInfo.city)) {
                                TIMLocation mTIMLocation = new TIMLocation();
                                mTIMLocation.setAddress(poiInfo.address);
                                mTIMLocation.setLat(poiInfo.location.latitude);
                                mTIMLocation.setLng(poiInfo.location.longitude);
                                mTIMLocation.setCity(poiInfo.city);
                                mTIMLocation.setName(poiInfo.name);
                                // 与当前已选中的位置相同时标记为选中
                                if (TIMMapFragment.this.mTIMLocation != null && mTIMLocation.equals(TIMMapFragment.this.mTIMLocation)) {
                                    mTIMLocation.setCheck(true);
                                }
                                locations.add(mTIMLocation);
                            }
                        }
                    }
                    mTIMMapLocationAdapter.setNewData(locations);
                }
            }
        });
        mTvMapWorkSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering search mode from the label empties the list, so nearby places are not
                // mixed with keyword hits, and expands the sheet to show the results.
                mLLSearchWrapper.setVisibility(View.VISIBLE);
                mEditMapWorkSearch.requestFocus();
                AppSystemHelper.showSoftKeyboard(getActivity(), mEditMapWorkSearch);
                isSearchMode = true;
                mTIMMapLocationAdapter.setNewData(new ArrayList());
                mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        mEditMapWorkSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same as the search label, except that it keeps the current list.
                mLLSearchWrapper.setVisibility(View.VISIBLE);
                mEditMapWorkSearch.requestFocus();
                AppSystemHelper.showSoftKeyboard(getActivity(), mEditMapWorkSearch);
                isSearchMode = true;
                mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list, so it does not
                // cover the results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                }
            }
        });
        mEditMapWorkSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each non-empty edit saves the text and calls startDelay(800L) on the handler
                // component again. An empty field only resets the keyword and schedules nothing.
                if (!AppTextHelper.isEmpty(mEditMapWorkSearch.getText().toString())) {
                    mKeyWord = mEditMapWorkSearch.getText().toString();
                    mKeyWordHanderComponent.startDelay(800L);
                } else {
                    mKeyWord = "";
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search mode is switched off before searchPoi runs, because otherwise searchPoi
                // would do nothing. setText("") also fires onTextChanged, which resets mKeyWord to
                // "".
                mLLSearchWrapper.setVisibility(View.GONE);
                isSearchMode = false;
                AppSystemHelper.hideSoftKeyboard(getActivity(), mEditMapWorkSearch);
                mEditMapWorkSearch.setText("");
                searchPoi();
            }
        });
        mLLActionSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until a row has been tapped; the error toast covers the case
                // where no place has been chosen.
                if (mTIMLocation == null) {
                    AppToastHelper.error("定位失败，请重试");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the chosen TIMLocation as a parcelable under
                // TIMMapActivity.ARGUMENT_CLASS_LATLNG.
                bundle.putParcelable(TIMMapActivity.ARGUMENT_CLASS_LATLNG, mTIMLocation);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // onStart runs a city search with the current mCity and mKeyWord, asking for page 0 with
        // up to 50 results, and skips it if either is null. handleMessageListener calls searchPoi,
        // which is a no-op while search mode is on.
        mKeyWordHanderComponent = new HandlerComponent();
        mKeyWordHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
                if (mCity != null && mKeyWord != null)
                    mPoiSearch.searchInCity(new PoiCitySearchOption()
                            .city(mCity)
                            .keyword(mKeyWord)
                            .pageNum(0).cityLimit(false)
                            .pageCapacity(50)
                    );
            }

            @Override
            public void handleMessageListener(Message msg) {
                searchPoi();
            }
        });
        // Registered on the lifecycle so the component can follow the fragment's state.
        lifecycle.addObserver(mKeyWordHanderComponent);

        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new AppLocationResultListener() {
            @Override
            public void onStartLocation() {

            }

            @Override
            public void onReceiveLocationFail(BDLocation location) {
                // With a network connection, the dialog's second button opens the
                // location-settings screen for a result; without one, only a network toast is
                // shown.
                if (AppNetHelper.hasNetwork(getContext())) {
                    AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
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
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS);
                        }
                    });
                    appBaseConfirmDialog.show();
                } else {
                    AppToastHelper.error("请检查网络");
                }
            }

            @Override
            public void onPermissionRefuse() {
                super.onPermissionRefuse();
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                // Every successful fix enables gestures and the status listener, and saves the
                // point and city. It then animates to the point, anchored at one third of the map
                // height, which matches the collapsed-sheet anchor.
                initMapListener();
                mLocationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                mCity = location.getCity();
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(mLocationLatLng);
                builder.zoom(17f);
                builder.overlook(0f);
                builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 3));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is paused and resumed together with the fragment.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view, POI search and geocoder are released before super.onDestroyView.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mSearch.destroy();
        super.onDestroyView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_map_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Reverse-geocodes whatever point is at the map centre, and only outside search mode; the
     * result replaces the list asynchronously in onGetReverseGeocodeResult.
     */
    public void searchPoi() {
        if (!isSearchMode) {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(mBaiduMap.getMapStatus().target)
            );
        }
    }

    /**
     * Turns on dragging, zoom gestures and double-tap zoom, and makes every finished map-status
     * change refresh the list. Programmatic animations also count as a change, such as the one
     * after a row tap or a location fix.
     */
    public void initMapListener() {
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setEnlargeCenterWithDoubleClickEnable(true);//设置双击放大地图中心点
        uiSettings.setScrollGesturesEnabled(true);//设置是否允许拖拽手势
        uiSettings.setZoomGesturesEnabled(true);//设置是否允许缩放手势
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                searchPoi();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts locating after the settings screen closes, whatever the user did there.
        if (requestCode == ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS) {
            mLocationComponent.reStart();
        }
    }
}
