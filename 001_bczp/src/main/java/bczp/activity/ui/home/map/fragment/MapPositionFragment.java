/*
 * Lets the user pick a place on a Baidu map and return it to the calling activity. The map starts
 * on a place passed in the arguments or on a fresh device fix. Each time the map settles after a
 * large enough pan, a marker is drawn at the center and the view model searches for nearby places,
 * which fill the list below the map. A header row shows the address saved in AppConfig, and a
 * search box fills a second list with keyword results from the selected city. Flags shared by the
 * buttons and the map-status listener decide whether a settled map starts a new search.
 */
package bczp.activity.ui.home.map.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.ui.home.map.adapter.MapPositionAdapter;
import bczp.activity.ui.home.map.adapter.MapPositionSearchAdapter;
import bczp.activity.ui.home.map.viewmodel.MapPositionViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeAddressActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.github.ybq.android.spinkit.style.MultiplePulse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Iterator;
import java.util.List;

/**
 * Hosts the map, the inherited nearby list (mRecyclerView with mBaseAdapter) and a separate
 * keyword list; map gestures stay off until initMapListener runs once a start position is known.
 */
public class MapPositionFragment extends BaseRvListNoRefreshAndMoreFragment<MapPositionViewModel> {

    @BindView(R.id.tv_location_city)
    TextView mTvCity;
    @BindView(R.id.iv_map_center_marker)
    ImageView mIvMapCenterMarker;
    @BindView(R.id.rv_search_list)
    RecyclerView mRvSearchList;
    @BindView(R.id.iv_map_work_edit_clear)
    ImageView mIvMapWorkEditClear;
    @BindView(R.id.edit_map_work_search)
    EditText mEditMapWorkSearch;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.ll_action_zoom_out)
    ImageView mLLActionZoomOut;
    @BindView(R.id.ll_action_zoom_in)
    ImageView mLLActionZoomIn;
    @BindView(R.id.ll_action_location)
    ImageView mLLActionLocation;
    @BindView(R.id.ll_map_controls)
    ConstraintLayout mLLMapControls;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;


    /**
     * Header row inflated in initView and added to mBaseAdapter; its two text views show the saved
     * address name (or a prompt) and the address line.
     */
    ConstraintLayout mRvHeaderView;
    TextView mTvMapWorksCountTip,mTvMapWorkAddress;
    private View mLLActionAddAddress;
    private ImageView mTvEdit;
    private ImageView mIvCheck;


    /**
     * mCurrentMapStatus is the latest settled map state, the center used for the marker and the
     * nearby search; mLastMapStatus is the center of the last scheduled search and the reference
     * point for the pan-distance check.
     */
    MapStatus mCurrentMapStatus,mLastMapStatus,mZoomMapStatus;

    /**
     * Set once a start position exists, either the passed-in place or a device fix; getContentData
     * will not search while it is null.
     */
    LatLng mLocationLatLng;

    TextureMapView mMapView;
    BaiduMap mBaiduMap;
    LocationComponent mLocationComponent;
    MapPositionSearchAdapter mSearchAdapter;


    /**
     * While true, the next settled status schedules a refresh whatever the distance; the locate
     * button sets it back to true.
     */
    boolean mIsFirstLocation = true;
    boolean mIsFirstChangeMapMode = false;
    boolean mIsMoveMapView = false;
    /**
     * Set by the zoom buttons so the settle that follows a button zoom is not treated as a pan;
     * cleared in the status listener's last branch.
     */
    boolean mIsZoomMapView = false;
    /**
     * Delays the refresh after the map settles; its message handler adds the center marker and
     * runs the nearby search.
     */
    HandlerComponent mMapChangeHanderComponent;


    /**
     * mLocationPoiInfo is the saved address read from AppConfig in initView; mSelectPoiInfo is the
     * place passed in the arguments and may be null.
     */
    private PoiInfo mLocationPoiInfo, mSelectPoiInfo;
    /**
     * Touch-down point in pixels; move events compare against it to decide whether a drag is large
     * enough to show the center marker.
     */
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Request codes that onActivityResult uses to tell the settings screen apart from the address
     * editor.
     */
    public final static int ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS = 2;
    public final static int ARGUMENT_REQUEST_CODE_RESUME_ADDRESS = 3;

    //缩放级别 21 到 7 对应的比例尺（米），下标为 21 - 级别
    int SCALES[] = {5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000};


    /**
     * The bundle may carry a PoiInfo under the key poiInfo, which initArguments reads.
     */
    public static MapPositionFragment newInstance(Bundle bundle) {
        MapPositionFragment fragment = new MapPositionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {

        // Adapter for the nearby list; it also holds the selected place that the title button
        // returns.
        return new MapPositionAdapter();
    }

    @Override
    protected void initView() {
        super.initView();


        // The keyword list has its own adapter, so search results never replace the nearby results
        // held in mBaseAdapter.
        mRvSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchAdapter = new MapPositionSearchAdapter();
        mRvSearchList.setAdapter(mSearchAdapter);

            mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking a search result clears the header check mark. The header text turns
                    // grey if it shows the no-address prompt set in this class, or dark otherwise,
                    // so the saved address no longer looks chosen.
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditMapWorkSearch);
                    mIvCheck.setVisibility(View.GONE);
                    if ("添加你的住址,查看职位距离".equals(mTvMapWorksCountTip.getText())){
                        mTvMapWorksCountTip.setTextColor(Color.parseColor("#cccccc"));

                    }else {
                        mTvMapWorksCountTip.setTextColor(Color.parseColor("#FF333333"));

                    }

                    PoiInfo poiInfo = mSearchAdapter.getItem(position);
                    // The nearby list scrolls to its top and the map animates to the result at
                    // zoom 18 with no tilt; the search list is then hidden.
                    mRecyclerView.scrollToPosition(0);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(poiInfo.location);
                    builder.zoom(18f);
                    builder.overlook(0);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    mRvSearchList.setVisibility(View.GONE);


                }
            });
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes only when the back helper reports CLOSE; any other result
                // keeps the screen open.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE)
                    getActivity().finish();
            }
        });
        mIvMapWorkEditClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty input, which hides both the
                // search list and this button.
                mEditMapWorkSearch.setText("");
                mRecyclerView.scrollToPosition(0);
            }
        });

        mEditMapWorkSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input hides the results and the clear button; any other input shows them.
                if (AppTextHelper.isEmpty(mEditMapWorkSearch.getText().toString())) {
                    mRvSearchList.setVisibility(View.GONE);
                    mIvMapWorkEditClear.setVisibility(View.GONE);
                } else {
                    mRvSearchList.setVisibility(View.VISIBLE);
                    mIvMapWorkEditClear.setVisibility(View.VISIBLE);
                    //搜索
                    if (!AppTextHelper.isEmpty(AppConfig.getSelectCityName()))
                        mViewModel.searchKeyword(AppConfig.getSelectCityName(), s.toString());
                }
                // The keyword goes to the search adapter on every change, empty input included,
                // and the list is redrawn with it.
                mSearchAdapter.setKeyword(s.toString());
                mSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLLActionZoomOut.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Needs a settled status to know the current zoom, so a tap before the first
                // settle does nothing. The zoom rises by one, capped at 21 (18 becomes 19), and
                // the flag marks the coming settle as a zoom.
                if (mCurrentMapStatus != null) {
                    mIsZoomMapView = true;
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(Math.min(mCurrentMapStatus.zoom + 1, 21)));
                    AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                }
            }
        });

        mLLActionZoomIn.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Lowers the zoom by one with a floor of 7 (8 becomes 7, and 7 stays 7), flagged
                // as a zoom like the other button.
                if (mCurrentMapStatus != null) {
                    mIsZoomMapView = true;
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(Math.max(mCurrentMapStatus.zoom - 1, 7)));
                    AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                }
            }
        });

        mLLActionLocation.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Marking the next settle as the first one makes the recenter on the new fix
                // refresh the marker and list even if the map barely moves.
                mIsFirstLocation = true;
                mLocationComponent.reStart();
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);

            }
        });


        //隐藏地图缩放控件
        mMapView = mRoot.findViewById(R.id.texture_mapview);
        mMapView.showZoomControls(false);
        // Bottom padding of 10 dp, converted to pixels for the map view.
        mMapView.setPadding(0, 0, 0, UIHelper.dpToPx(getContext(), 10));

        mBaiduMap = mMapView.getMap();
        // All gestures stay off until initMapListener, so the map cannot be dragged before a start
        // position and the status listener exist.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        // The 7 to 21 zoom range matches the SCALES table, so getScale stays inside it for any
        // rounded zoom the map can reach.
        mBaiduMap.setMaxAndMinZoomLevel(21, 7);
        // Starts on the coordinates stored in AppConfig at zoom 18 until a passed-in place or a
        // fresh fix takes over.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(
                        new LatLng(
                                AppConfig.getLocationLatitude(),
                                AppConfig.getLocationLongitude()))
                        .zoom(18)
                        .build()));

        MultiplePulse multiplePulse = new MultiplePulse();
        multiplePulse.setColor(Color.parseColor("#44f02a4b"));
        // The pulse animation replaces the bar's indeterminate drawable; it stays hidden until a
        // refresh shows it.
        mProgressBar.setIndeterminateDrawable(multiplePulse);
        mProgressBar.setVisibility(View.GONE);

        mRvHeaderView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.map_position_header, null);
         mTvMapWorksCountTip =  mRvHeaderView.findViewById(R.id.tv_map_work_count);
         mTvMapWorkAddress =  mRvHeaderView.findViewById(R.id.tv_address);
         mLLActionAddAddress =  mRvHeaderView.findViewById(R.id.ll_action_add_address);
        mTvEdit = mRvHeaderView.findViewById(R.id.tv_edit);
        mIvCheck = mRvHeaderView.findViewById(R.id.iv_check);
        // The edit icon opens the address editor; its result comes back through onActivityResult
        // under the resume-address request code.
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeAddressActivity.show(mFragment,ARGUMENT_REQUEST_CODE_RESUME_ADDRESS);

            }
        });
        mRvHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matches the retry text that onPermissionRefuse sets; in that state a tap
                // restarts location. Otherwise, a saved address without coordinates opens the
                // address editor, and one with coordinates is shown and selected through
                // initAddress.
                if ("定位失败，点击重试".equals(mTvMapWorksCountTip.getText().toString()))
                    mLocationComponent.reStart();
                else {
                    if(GsonConvert.fromJson(AppConfig.getLocationAddress(),
                            PoiInfo.class).getLocation()==null){
                        ResumeAddressActivity.show(mFragment,ARGUMENT_REQUEST_CODE_RESUME_ADDRESS);
                    }else {
                        initAddress();
                    }


                }
            }
        });
        mBaseAdapter.addHeaderView(mRvHeaderView);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIvCheck.setVisibility(View.GONE);
                if ("添加你的住址,查看职位距离".equals(mTvMapWorksCountTip.getText())){
                    mTvMapWorksCountTip.setTextColor(Color.parseColor("#cccccc"));

                }else {
                    mTvMapWorksCountTip.setTextColor(Color.parseColor("#FF333333"));

                }
                // The tapped place becomes the adapter's selection, which the title button
                // returns, and the map animates to it at zoom 18.
                PoiInfo poiInfo = (PoiInfo) adapter.getData().get(position);
                ((MapPositionAdapter) mBaseAdapter).setSelected(poiInfo);
                mRecyclerView.scrollToPosition(0);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(poiInfo.location);
                builder.zoom(18f);
                builder.overlook(0);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });

        // Snaps the nearby list so an item aligns with its top edge after a fling.
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.TOP);
        gravitySnapHelper.attachToRecyclerView(mRecyclerView);
      // Read here so initData can compare it with the passed-in place. A saved address without
      // coordinates shows the prompt and the add-address row; otherwise its name and address show
      // with the edit icon.
      mLocationPoiInfo = GsonConvert.fromJson(AppConfig.getLocationAddress(), PoiInfo.class);
      if (mLocationPoiInfo.getLocation()==null){
          mTvMapWorksCountTip.setText("添加你的住址,查看职位距离");
          mTvMapWorksCountTip.setTextColor(Color.parseColor("#cccccc"));
          mTvMapWorkAddress.setText("");
          mTvMapWorkAddress.setVisibility(View.GONE);
          mTvEdit.setVisibility(View.GONE);
          mLLActionAddAddress.setVisibility(View.VISIBLE);
      }else {
          mTvMapWorksCountTip.setText(mLocationPoiInfo.name);
          mTvMapWorksCountTip.setTextColor(Color.parseColor("#FF333333"));

          mTvMapWorkAddress.setText(mLocationPoiInfo.address);
          mTvMapWorkAddress.setVisibility(View.VISIBLE);
          mTvEdit.setVisibility(View.VISIBLE);
          mLLActionAddAddress.setVisibility(View.GONE);
      }

    }


    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        // Null when the caller passes no place; initData and onMapLoaded both check for that.
        mSelectPoiInfo = arguments.getParcelable("poiInfo");

        mTvCity.setText(AppConfig.getSelectCityName());


    }
    @Override
    protected void initData() {
        super.initData();

        // When the passed-in place has the same name as the saved address, the header is
        // highlighted and checked, marking the saved address as the current choice.
        if (mSelectPoiInfo != null && mSelectPoiInfo.getLocation() != null) {
            if (mLocationPoiInfo != null && mLocationPoiInfo.getLocation() != null && mLocationPoiInfo.getName().equals(mSelectPoiInfo.getName())) {
                mTvMapWorksCountTip.setTextColor(Color.parseColor("#FF5D6AED"));
                mIvCheck.setVisibility(View.VISIBLE);
            }

        }

        ((MapPositionAdapter) mBaseAdapter).setSelected(mSelectPoiInfo);
        // Moving the map waits for it to load. A passed-in place with coordinates becomes the
        // start position directly; otherwise a device fix is requested and
        // onReceiveLocationSuccess does the same work.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                if (mSelectPoiInfo != null && mSelectPoiInfo.getLocation() != null) {

                    // The status listener is installed before the animation, so the settle that
                    // follows counts as the first and triggers the first marker and search.
                    initMapListener();
                    mLocationLatLng = new LatLng(mSelectPoiInfo.getLocation().latitude, mSelectPoiInfo.getLocation().longitude);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(mLocationLatLng);
                    builder.zoom(18f);
                    builder.overlook(0);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                } else {
                    mLocationComponent.start();
                }
            }
        });
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        mRightTitle.setVisibility(View.VISIBLE);
        // The title button returns whatever place mBaseAdapter currently holds as selected.
        mRightTitle.setText("完成");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoiInfo poiInfo = ((MapPositionAdapter) mBaseAdapter).getSelectPoi();
                // With no selection, or a selection without a name, an error toast shows and the
                // screen stays open.
                if (poiInfo == null || AppTextHelper.isEmpty(poiInfo.getName())) {
                    AppToastHelper.error("请重新选择");
                    return;
                }

                // The choice is saved to AppConfig, posted on the POIINFO bus, and returned as the
                // poiInfo extra with RESULT_OK before the activity closes.
                AppConfig.setAddress(GsonConvert.toJson(poiInfo));
                LiveEventBus.get("POIINFO").post(poiInfo);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("poiInfo", poiInfo);
                intent.putExtras(bundle);
                //设置返回码和返回携带的数据
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mMapChangeHanderComponent = new HandlerComponent();
        mMapChangeHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                addPositionMark();
                getContentData();
            }
            public void onStart() {
                mIvMapCenterMarker.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        });

        // Registered as a lifecycle observer, so the handler component follows this fragment's
        // lifecycle.
        lifecycle.addObserver(mMapChangeHanderComponent);
        mLocationComponent = new AppLocationComponent(getActivity(), new AppLocationResultListener() {
            @Override
            public void onStartLocation() {
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation aLocation) {
                // Same start-position path as a passed-in place: enable gestures and the listener,
                // then animate to the fix at zoom 18.
                initMapListener();
                mLocationLatLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(mLocationLatLng);
                builder.zoom(18f);
                builder.overlook(0);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }

            @Override
            public void onReceiveLocationFail(BDLocation aLocation) {
                // With a network present, a dialog offers the location settings; without one, only
                // a network error toast shows.
                if (AppNetHelper.hasNetwork(getContext())) {
                    final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.title("定位失败");
                    dialog.content("打开定位服务来获取周围信息?");
                    dialog.btnText("取消", "开启定位");
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The settings screen is opened for a result so onActivityResult can
                            // restart location when the user comes back.
                            startActivityForResult(intent, ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS);
                        }
                    });
                    dialog.show();
                } else {
                    AppToastHelper.error("请检查网络状态");
                }
            }


            public void onPermissionRefuse() {
                super.onPermissionRefuse();
                // The header click handler looks for this exact text to offer a retry.
                mTvMapWorksCountTip.setText("定位失败，点击重试");
            }

        });
        lifecycle.addObserver(mLocationComponent);

        // Places named like the saved address are dropped, since the header already shows that
        // address. Removal goes through the iterator, which avoids a concurrent-modification
        // error; the list then replaces the adapter data and the loading pulse hides.
        mViewModel.getNearByPoiListLiveData().observe(this, new Observer<List<PoiInfo>>() {
            @Override
            public void onChanged(List<PoiInfo> poiInfoList) {
                PoiInfo poi = GsonConvert.fromJson(AppConfig.getLocationAddress(), PoiInfo.class);
                Iterator<PoiInfo> it = poiInfoList.iterator();
                while(it.hasNext()){
                    PoiInfo x = it.next();
                    if (x.getName().equals(poi.getName()))
                        it.remove();  //使用迭代器
                }
                mProgressBar.setVisibility(View.GONE);
                mBaseAdapter.setNewData(poiInfoList);
                mRecyclerView.scrollToPosition(0);
            }
        });

        mViewModel.getKeywordPoiListLiveData().observe(this, new Observer<List<PoiInfo>>() {
            @Override
            public void onChanged(List<PoiInfo> poiInfoList) {

                // Keyword results go only to the search adapter and leave the nearby list
                // untouched.
                mSearchAdapter.setNewData(poiInfoList);
            }
        });


    }


    @Override
    protected void getContentData() {
        // Searches around the settled map center, not the device fix, and needs both a first
        // settle and a start position before it runs.
        super.getContentData();
        //当前位置未获取到
        if (mCurrentMapStatus == null) {
            return;
        }
        if (mLocationLatLng == null) {
            return;
        }
        mViewModel.searchNearBy(mCurrentMapStatus.target.latitude, mCurrentMapStatus.target.longitude);
    }

    @Override
    protected boolean titleThemeDark() {

        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.map_position_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextureMapView needs the fragment's resume, pause and destroy calls forwarded to it.
        mMapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Maps a whole zoom level to its SCALES distance in metres: level 18 gives index 3, which is
     * 50 m, and level 7 gives index 14, which is 100000 m.
     */
    public int getScale(int level) {
        return SCALES[21 - level];
    }

    public void initMapListener() {
        // Turns on pan, pinch and double-tap zoom, which initView left off, and installs the touch
        // and status listeners.
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setEnlargeCenterWithDoubleClickEnable(true);
        uiSettings.setDoubleClickZoomEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            public void onTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Adding 0.5 before the int cast rounds positive coordinates to the
                        // nearest pixel, so 12.6 becomes 13.
                        mInitialTouchX = (int) (event.getX() + 0.5f);
                        mInitialTouchY = (int) (event.getY() + 0.5f);
                        AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int currX = (int) (event.getX() + 0.5f);
                        int currY = (int) (event.getY() + 0.5f);
                        int offsetX = currX - mInitialTouchX;
                        int offsetY = currY - mInitialTouchY;
                        // A move of more than 10 px on either axis counts as a drag and shows the
                        // center marker.
                        if (Math.abs(offsetX) > 10 || Math.abs(offsetY) > 10) {
                            mIvMapCenterMarker.setVisibility(View.VISIBLE);

                        }
                        break;

                }
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            /**
             * 移动要记住，放大不可以
             * @param mapStatus
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every settle updates the current status, so the zoom buttons and getContentData
                // see it even when no refresh follows.
                mCurrentMapStatus = mapStatus;
                if (mIsFirstLocation) {
                    // The first settle records the reference center and always schedules a refresh
                    // after 800 ms.
                    mIsFirstLocation = false;
                    mLastMapStatus = mapStatus;
                    mZoomMapStatus = mapStatus;
                    mMapChangeHanderComponent.startDelay(800);
                } else if (mLastMapStatus != null && !mIsZoomMapView &&
                        DistanceUtil.getDistance(mLastMapStatus.target, mapStatus.target) > getScale(Math.round(mapStatus.zoom))) {//移动要记住，放大不可以
                    // Reached for a settle not caused by a zoom button whose center lies farther
                    // from the last search center than the scale for the rounded zoom. At zoom 18,
                    // a 60 m pan passes the 50 m limit and schedules a refresh, while a 30 m pan
                    // does not. The new center becomes the next reference.
                    if (!mIsFirstChangeMapMode) {
                        mLastMapStatus = mapStatus;
                        mMapChangeHanderComponent.startDelay(800);
                    } else {
                        mIsFirstChangeMapMode = false;
                        mIvMapCenterMarker.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Button zooms and short pans end here: the zoom flag is cleared, the center
                    // marker hides and no search runs.
                    mIsZoomMapView = false;
                    mIsFirstChangeMapMode = false;
                    mIvMapCenterMarker.setVisibility(View.INVISIBLE);
                    mZoomMapStatus = mapStatus;
                }

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }
        });
    }


    public void addPositionMark() {
        if (mCurrentMapStatus != null) {
            // Clearing removes every overlay first, so only the marker added here is left on the
            // map.
            mBaiduMap.clear();
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_work_map_location2);
            MarkerOptions option = new MarkerOptions();
            option.flat(true);
            option.position(mCurrentMapStatus.target);
            // The bottom-center anchor puts the tip of the pin icon on the map center.
            option.anchor(0.5f, 1.0f);
            option.icon(bitmap);
            option.zIndex(996);
            mBaiduMap.addOverlay(option);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location settings screen never returns RESULT_OK, so its result
        // always restarts location. Any other result code leaves the screen as it is.
        if (resultCode != Activity.RESULT_OK && requestCode != ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS) {
            return;
        }
        // Returning from location settings restarts location.
        if (requestCode == ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS) {
            mLocationComponent.reStart();
        }

        // After the address editor returns RESULT_OK, the header and the selection are rebuilt
        // from the address now in AppConfig.
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_ADDRESS) {

            initAddress();
        }


    }

    public void initAddress() {
        // Reads the saved address again. Without coordinates, it resets the header to the prompt
        // state with no check mark. With coordinates, it shows the name highlighted and checked,
        // makes it the adapter selection that the title button returns, and animates the map to it
        // at zoom 18.
        PoiInfo poiInfo = GsonConvert.fromJson(AppConfig.getLocationAddress(), PoiInfo.class);
        if (poiInfo.getLocation()==null){
            mTvMapWorksCountTip.setText("添加你的住址,查看职位距离");
            mTvMapWorksCountTip.setTextColor(Color.parseColor("#cccccc"));
            mTvMapWorkAddress.setText("");
            mTvMapWorkAddress.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
            mIvCheck.setVisibility(View.GONE);
            mLLActionAddAddress.setVisibility(View.VISIBLE);
        }else {
            mTvMapWorksCountTip.setText(poiInfo.name);
            mTvMapWorksCountTip.setTextColor(Color.parseColor("#FF5D6AED"));

            mTvMapWorkAddress.setText(poiInfo.address);
            mTvMapWorkAddress.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
            mIvCheck.setVisibility(View.VISIBLE);
            mLLActionAddAddress.setVisibility(View.GONE);
            ((MapPositionAdapter) mBaseAdapter).setSelected(poiInfo);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(poiInfo.location);
            builder.zoom(18f);
            builder.overlook(0);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }
}
