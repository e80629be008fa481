/*
 * Hosts the part-time job search tab. It keeps one EmpRequestParams that every click handler,
 * LiveEventBus observer and result branch reads or changes. The city and nearby tabs switch two
 * child list fragments with hide/show, and each tab rewires the city wrapper click. Pickers for
 * keyword, city, area, distance, map position and more filters are launched with distinct request
 * codes. onActivityResult applies each answer to the params, and refresh() then pushes the params
 * into whichever child is showing. initArguments must run before initData and any click, since
 * both dereference mEmpRequestParams.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.ui.common.citypicker.activity.CityPickerActivity;
import bczp.activity.ui.home.map.activity.MapPositionActivity;
import bczp.activity.ui.search.fragment.SearchJobNearByListFragment;
import bczp.activity.ui.search.fragment.SearchResultCityListFragment;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.select.bean.AppCity;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 兼职搜索Tab界面
 */
public class SearchPTJobTabFragment extends BaseDetailFragment<SearchResultListViewModel> implements OnSubTabRefresh {

    /**
     * initArguments reads the incoming params under this key. Results coming back from pickers are
     * read under SearchHopeJobTabsActivity's key instead.
     */
    public static final String ARGUMENT_CLASS_EMPREQUESTPARAMS = EmpRequestParams.class.getCanonicalName();

    /**
     * 搜索关键词
     */
    public static final int ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST = 4;

    /**
     * 目标区域跳转
     */
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;

    /**
     * 跳转距离范围
     */
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE = 2;

    /**
     * 更多筛选
     */
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER = 3;

    /**
     * 地图定位选择地址
     */
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION = 6;

    /**
     * 跳转城市选择
     */
    public static final int ARGUMENT_REQUEST_CODE_CITY_PICKER = 7;

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_city)
    LinearLayout mLLCity;
    @BindView(R.id.ll_nearby)
    LinearLayout mLLNearby;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_nearby)
    TextView mTvNearBy;
    /**
     * Starts with the listener set in initView; each tab click replaces it with one fixed to that
     * tab's picker.
     */
    @BindView(R.id.ll_city_wrapper)
    FrameLayout mLLJumpAppSite;
    @BindView(R.id.tv_hope_job_city)
    TextView mTvHopeJobCity;
    @BindView(R.id.ll_action_jump_more_filter_wrapper)
    ConstraintLayout mLLActionJumpMoreFilterWrapper;
    @BindView(R.id.ll_jump_hope_job_city_area)
    ConstraintLayout mLLJumpHopeJobCityArea;
    @BindView(R.id.tv_hope_job_city_area)
    TextView mTvHopeJobCityArea;

    /**
     * 城市Fragment
     */
    private SearchResultCityListFragment mSearchResultCityListFragment;

    /**
     * 附近搜索Fragment
     */
    private SearchJobNearByListFragment mSearchResultNearByListFragment;

    /**
     * 当前显示的Fragment
     */
    protected Fragment mFragment;

    /**
     * Results from the area, distance and filter pickers replace this object with a deserialized
     * copy, while keyword, city and POIINFO updates change it in place. Children only see the
     * current object when refresh() or onSubTabRefresh passes it to them.
     */
    EmpRequestParams mEmpRequestParams;

    /**
     * 是否是点击的附近
     */
    boolean mIsNearBy = false;

    /**
     * 是否更新了搜索Fragment
     */
    boolean mIsSearch = false;

    /**
     * 是否已经附近过一次
     */
    boolean isAreadyNeary = false;

    /**
     * args must carry an EmpRequestParams under ARGUMENT_CLASS_EMPREQUESTPARAMS, or initArguments
     * fails on the null params.
     */
    public static SearchPTJobTabFragment newInstance(Bundle args) {
        SearchPTJobTabFragment fragment = new SearchPTJobTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current text is passed on so the keyword screen can start from it; the
                // answer returns as request code 4.
                SearchReKeyWordListActivity.show(SearchPTJobTabFragment.this,
                        ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST,
                        mTvSearch.getText().toString());
            }
        });

        mLLCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmpRequestParams.setNearMode(false);
                mTvNearBy.setSelected(false);
                mTvNearBy.getPaint().setFakeBoldText(false);
                mTvCity.setSelected(true);
                mTvCity.getPaint().setFakeBoldText(true);
                // Shows the city child and rewrites both labels from the params' work city and
                // area.
                addFragment(R.id.ll_page_content, mSearchResultCityListFragment);

                mTvHopeJobCity.setText(mEmpRequestParams.getWorkCityName());
                mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityAreaName());
                // Replaces the wrapper listener, so while on this tab it always opens the city
                // picker.
                mLLJumpAppSite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CityPickerActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CITY_PICKER, false);
                    }
                });

                // The city list is refreshed only when leaving the nearby tab after a search
                // changed. Example: a keyword on the nearby tab sets mIsSearch, so the next city
                // click refreshes and clears both flags. Clicking city while already on city takes
                // the else branch.
                if (mIsNearBy && mIsSearch) {
                    mIsNearBy = false;
                    mIsSearch = false;
                    mSearchResultCityListFragment.onSubTabRefresh(mEmpRequestParams);
                } else {
                    mIsNearBy = false;
                }
            }
        });

        mLLNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmpRequestParams.setNearMode(true);
                mTvCity.setSelected(false);
                mTvCity.getPaint().setFakeBoldText(false);
                mTvNearBy.setSelected(true);
                mTvNearBy.getPaint().setFakeBoldText(true);
                addFragment(R.id.ll_page_content, mSearchResultNearByListFragment);

                mTvHopeJobCity.setText(mEmpRequestParams.getDistanceName());
                mTvHopeJobCityArea.setText(mEmpRequestParams.getLocationName());
                mLLJumpAppSite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchHopeJobDistanceActivity.show(mFragment, ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE, getEmpRequestParams());
                    }
                });

                // First nearby visit: it marks the tab as seen and drops any pending search
                // without refreshing.
                if (!isAreadyNeary) {
                    mIsNearBy = true;
                    isAreadyNeary = true;
                    mIsSearch = false;
                } else {
                    // isAreadyNeary is always true here, so the test is !mIsNearBy && mIsSearch.
                    // Example: a keyword set on the city tab refreshes city, and the next nearby
                    // click refreshes nearby. Going back to city then finds mIsSearch false and
                    // does not refresh.
                    if (isAreadyNeary && !mIsNearBy && mIsSearch) {
                        mIsNearBy = true;
                        mIsSearch = false;
                        mSearchResultNearByListFragment.onSubTabRefresh(mEmpRequestParams);
                    } else {
                        mIsNearBy = true;
                    }
                }
            }
        });

        mLLJumpAppSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops all GSYVideoPlayer playback before leaving for another screen.
                GSYVideoManager.releaseAllVideos();
                if (mIsNearBy) {
                    SearchHopeJobDistanceActivity.show(mFragment, ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE, mEmpRequestParams);
                } else {
                    CityPickerActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CITY_PICKER, false);
                }
            }
        });

        mLLActionJumpMoreFilterWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMoreFilterActivity.show(SearchPTJobTabFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER, mEmpRequestParams);
            }
        });

        mLLJumpHopeJobCityArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                if (mIsNearBy) {
                    // 定位中或定位失败时不跳转
                    if (mEmpRequestParams.getLocationName().contains("定位中") || mEmpRequestParams.getLocationName().contains("定位失败")) {
                        return;
                    }
                    // Lat and lng are stored as strings. If parsing them fails, the map opens
                    // without a preset point.
                    try {
                        PoiInfo model = new PoiInfo();
                        model.setLocation(new LatLng(Double.valueOf(mEmpRequestParams.getLat()), Double.valueOf(mEmpRequestParams.getLng())));
                        // The city is taken from AppConfig's selected city, not from the params'
                        // work city.
                        model.setCity(AppConfig.getSelectCityName());
                        model.setName(mEmpRequestParams.getLocationName());
                        MapPositionActivity.show(mFragment, model, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                    } catch (Exception e) {
                        MapPositionActivity.show(mFragment, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                    }
                } else {
                    SearchHopeJobAreaActivity.show(mFragment, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA, mEmpRequestParams);
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // The location from the stored address JSON, when it has one, overwrites the location in
        // the passed params. City changes are then switched off on these params.
        mEmpRequestParams = (EmpRequestParams) args.getSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS);
        PoiInfo poiInfo = GsonConvert.fromJson(AppConfig.getAddress(), PoiInfo.class);
        if (poiInfo.getLocation() != null) {
            mEmpRequestParams.setLng(String.valueOf(poiInfo.getLocation().longitude));
            mEmpRequestParams.setLat(String.valueOf(poiInfo.getLocation().latitude));
            mEmpRequestParams.setLocationName(poiInfo.getName());
            mEmpRequestParams.setLocationAddress(poiInfo.getAddress());
        }
        mEmpRequestParams.setCanChangeCity(false);
        IntelligentHelper.updateUnLoginIntelligentCategory(mEmpRequestParams.getJobCategorys());
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        //更新目标区域
        LiveEventBus.get("POIINFO", PoiInfo.class).observe(this, new Observer<PoiInfo>() {
            @Override
            public void onChanged(PoiInfo poiInfo) {
                if (poiInfo == null) return;
                mEmpRequestParams.setLng(String.valueOf(poiInfo.getLocation().longitude));
                mEmpRequestParams.setLat(String.valueOf(poiInfo.getLocation().latitude));
                mEmpRequestParams.setLocationName(poiInfo.name);
                mEmpRequestParams.setLocationAddress(poiInfo.getAddress());
                if (getEmpRequestParams().isNearMode) {
                    mTvHopeJobCityArea.setText(getEmpRequestParams().getLocationName());
                } else {
                    mTvHopeJobCityArea.setText(getEmpRequestParams().getWorkCityAreaName());
                }
                refresh();
            }
        });
        //更新目标区域
        LiveEventBus.get("LOCATION", EmpRequestParams.class).observe(this, new Observer<EmpRequestParams>() {
            @Override
            public void onChanged(EmpRequestParams requestParams) {
                if (requestParams.isNearMode) {
                    mTvHopeJobCityArea.setText(requestParams.getLocationName());
                } else {
                    mTvHopeJobCityArea.setText(requestParams.getWorkCityAreaName());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both children are created once and reused for the fragment's life. The city child is
        // added first and shown as the selected tab.
        mSearchResultCityListFragment = SearchResultCityListFragment.newInstance();
        mSearchResultNearByListFragment = SearchJobNearByListFragment.newInstance();
        //设置默认关键词
        if (!AppTextHelper.isEmpty(mEmpRequestParams.getKeyWord())) {
            mTvSearch.setText(mEmpRequestParams.getKeyWord());
        }
        addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
        mTvHopeJobCity.setText(mEmpRequestParams.getWorkCityName());
        mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityAreaName());
        mTvCity.setSelected(true);
        mTvCity.getPaint().setFakeBoldText(true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_job_tab_pt_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Does nothing: params handed to this tab from outside are ignored here.
     */
    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {

    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        return mEmpRequestParams;
    }

    /**
     * Forwards the current params to the showing child. If no child is showing or it does not
     * implement OnSubTabRefresh, nothing happens.
     */
    public void refresh() {
        if (mFragment != null && mFragment instanceof OnSubTabRefresh) {
            ((OnSubTabRefresh) mFragment).onSubTabRefresh(mEmpRequestParams);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled, and every branch assumes data is non-null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST) {
                // The chosen keyword is written into the params and the search box. mIsSearch
                // makes the other tab refresh once when it is next shown.
                String keyword = data.getExtras().getString("search_keyword");
                mEmpRequestParams.setKeyWord(keyword);
                mTvSearch.setText(keyword);
                mIsSearch = true;
                refresh();
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA) {
                // The area picker returns a whole new params object; only the area label is
                // rewritten from it.
                mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
                mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityAreaName());
                refresh();
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE) {
                // The distance picker's params replace the current ones, and its distance name
                // goes into the city label slot used by the nearby tab.
                mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
                mTvHopeJobCity.setText(mEmpRequestParams.getDistanceName());
                refresh();
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER) {
                // Only the params are replaced, and no label changes. mIsSearch lets the other tab
                // catch up when it is next shown.
                mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
                mIsSearch = true;
                refresh();
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_CITY_PICKER) {
                AppCity city = (AppCity) data.getSerializableExtra(CityPickerActivity.ARGUMENT_CLASS_APPCITY);
                // The city's code and name are written into both the city and area fields, so the
                // area becomes the whole city. Both labels then show the city name.
                mEmpRequestParams.setWorkCity(city.getCityCode());
                mEmpRequestParams.setWorkCityName(city.getSiteName());
                mEmpRequestParams.setWorkCityAreaCode(city.getCityCode());
                mEmpRequestParams.setWorkCityAreaName(city.getSiteName());

                mTvHopeJobCity.setText(mEmpRequestParams.getWorkCityName());
                mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityName());
                refresh();
            }
        }
    }

    /**
     * 添加Fragment
     *
     * @param containerViewId 需要替换的id
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        // Hide/show keeps both children alive with their state instead of recreating them. A null
        // fragment is ignored. Example: initData adds the city child with nothing to hide; the
        // first nearby click hides city and adds nearby; later clicks only hide and show. Showing
        // the current child again hides and re-shows the same fragment.
        if (fragment != null) {
            FragmentTransaction trx = getChildFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                if (mFragment != null) {
                    trx.hide(mFragment).show(fragment);
                } else {
                    trx.show(fragment);
                }
            } else {
                if (mFragment != null) {
                    trx.hide(mFragment).add(containerViewId, fragment);
                } else {
                    trx.add(containerViewId, fragment);
                }
            }
            // mFragment is updated before commit, which only schedules the transaction, so
            // refresh() can target the new child right away.
            mFragment = fragment;
            trx.commit();
        }
    }
}
