/*
 * Shows job search results in one of three fragments (a city list, a nearby list and an enterprise
 * list), swapped inside R.id.ll_page_content by addFragment, which hides the current fragment and
 * shows or adds the next. A single EmpRequestParams carries the search conditions. It is read from
 * the launch bundle in initArguments, then changed by tab clicks, child activity results and
 * LiveEventBus events, which also update the header labels. refresh pushes those params to the
 * visible fragment through OnSubTabRefresh. Several boolean flags decide whether a tab switch also
 * reloads results. initData relies on initView having already created mTIMLiveViewModel.
 */
package bczp.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.ui.common.citypicker.activity.CityPickerActivity;
import bczp.activity.ui.home.map.activity.MapPositionActivity;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.TIMLiveViewHolder;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.ui.search.fragment.SearchEntListFragment;
import bczp.activity.ui.search.fragment.SearchJobNearByListFragment;
import bczp.activity.ui.search.fragment.SearchResultCityListFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.select.bean.AppCity;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class SearchJobTabActivity extends BaseActivity implements OnSubTabRefresh {


    /**
     * Request codes sent to the child activities and matched in onActivityResult; values must stay
     * distinct, because each code is tested in its own if block and a duplicate would run two
     * handlers on one result.
     */
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE = 2;
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER = 3;
    public static final int ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST = 4;
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION = 6;
    public static final int ARGUMENT_REQUEST_CODE_CITY_PICKER = 7;
    /**
     * Bundle key under which show stores the serialized EmpRequestParams and initArguments reads
     * it back; it uses the class's canonical name.
     */
    public static final String ARGUMENT_CLASS_EMPREQUESTPARAMS = EmpRequestParams.class.getCanonicalName();
    /**
     * Fragment currently visible in ll_page_content; null until the first addFragment call, which
     * sets it. addFragment hides it before showing the next fragment, and refresh forwards params
     * only to it.
     */
    protected Fragment mFragment;
    @BindView(R.id.tv_city)
    TextView mTabCity;
    @BindView(R.id.tv_nearby)
    TextView mTvNearBy;
    @BindView(R.id.ll_job)
    TextView mLLJob;
    @BindView(R.id.ll_ent)
    TextView mLLEnt;
    @BindView(R.id.ll_city_wrapper)
    FrameLayout mLLJumpAppSite;
    @BindView(R.id.ll_tim_live_wrapper)
    LinearLayout mLLTIMLiveWrapper;
    @BindView(R.id.ll_jump_hope_job_city_area)
    ConstraintLayout mLLJumpHopeJobCityArea;
    @BindView(R.id.tv_hope_job_city)
    TextView mTvHopeJobCity;
    @BindView(R.id.ll_nearby)
    LinearLayout mTabNearby;
    @BindView(R.id.ll_city)
    LinearLayout mLLCity;
    @BindView(R.id.ll_fitter_menu)
    ConstraintLayout mLLFitterMenu;
    @BindView(R.id.tv_hope_job_city_area)
    TextView mTvHopeJobCityArea;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_job_content)
    LinearLayout mLLJobContent;
    @BindView(R.id.ll_action_jump_more_filter_wrapper)
    ConstraintLayout mLLActionJumpMoreFilterWrapper;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    private SearchResultCityListFragment mSearchResultCityListFragment;
    private SearchJobNearByListFragment mSearchResultNearByListFragment;
    private SearchEntListFragment mSearchEntListFragment;
    /**
     * Shared search conditions. Keyword, city picker and location events change this object in
     * place; the distance, more-filter and area results replace it with the object they return.
     */
    EmpRequestParams mEmpRequestParams;
    /**
     * True while the job tab is selected; the area header opens the map only when this and
     * mIsNearBy are both true.
     */
    private boolean mIsJobMode = true;
    /**
     * True while the nearby sub-tab is active; it decides which picker the city wrapper opens and
     * which sub-tab the job tab re-selects.
     */
    boolean mIsNearBy = false;
    /**
     * Set after a keyword or filter result, meaning fragments that were hidden at the time may
     * show stale results; the city and nearby tab handlers clear it when they refresh.
     */
    boolean mIsSearch = false;
    /**
     * Records whether nearby was ever opened; the first switch to nearby does not call
     * onSubTabRefresh.
     */
    boolean isAreadyNeary = false;
    /**
     * Same role for the enterprise tab: the first switch to it only sets this flag, and later
     * switches may refresh.
     */
    boolean isAreadyEnt = false;
    private TIMLiveViewModel mTIMLiveViewModel;
    private TIMLiveViewHolder mTIMLiveViewHolder;

    /**
     * Passes the params through the intent extras; initArguments dereferences them without a null
     * check, so callers must pass a non-null object.
     */
    public static void show(Context context, EmpRequestParams empRequestParams) {
        Intent intent = new Intent(context, SearchJobTabActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SearchJobTabActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_job_tab_activity;
    }


    @Override
    protected void initTitle() {
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void initView() {
        // The job tab starts selected, with fake bold text marking the active tab.
        mLLJob.setSelected(true);
        mLLJob.getPaint().setFakeBoldText(true);
        mLLJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-entering job mode re-clicks the last active sub-tab so its handler restores
                // the fragment, labels and flags. In the city branch mIsNearBy is already false,
                // so the city handler will not refresh; the explicit onSubTabRefresh covers a
                // search made while on the enterprise tab.
                mIsJobMode = true;
                mLLFitterMenu.setVisibility(View.VISIBLE);
                mLLEnt.setSelected(false);
                mLLEnt.getPaint().setFakeBoldText(false);
                mLLJob.setSelected(true);
                mLLJob.getPaint().setFakeBoldText(true);
                if (mIsNearBy) {
                    mTabNearby.performClick();
                } else {
                    mTabCity.performClick();
                    if (mIsSearch) {
                        mSearchResultCityListFragment.onSubTabRefresh(mEmpRequestParams);
                    }
                }
                mLLActionJumpMoreFilterWrapper.setVisibility(View.VISIBLE);

            }
        });

        mLLEnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enterprise mode hides both filter entries and shows the work city labels.
                mIsJobMode = false;
                mLLFitterMenu.setVisibility(View.GONE);
                mLLActionJumpMoreFilterWrapper.setVisibility(View.GONE);
                mLLJob.setSelected(false);
                mLLJob.getPaint().setFakeBoldText(false);
                mLLEnt.setSelected(true);
                mLLEnt.getPaint().setFakeBoldText(true);
                mTvHopeJobCity.setText(mEmpRequestParams.getWorkCityName());
                mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityAreaName());
                addFragment(R.id.ll_page_content, mSearchEntListFragment);
                // First visit only sets the flag. Later visits reload when a search happened;
                // mIsSearch is left set here, so a later tab switch can still refresh.
                if (!isAreadyEnt) {
                    isAreadyEnt = true;
                } else if (isAreadyEnt && mIsSearch) {
                    mSearchEntListFragment.onSubTabRefresh(mEmpRequestParams);
                }


            }
        });

        // When the APP_CHANNEL meta-data equals "bczppad", the city wrapper and both sub-tabs are
        // hidden; otherwise all three are shown.
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(this, "APP_CHANNEL"))) {
            mLLJumpAppSite.setVisibility(View.GONE);
            mLLCity.setVisibility(View.GONE);
            mTabNearby.setVisibility(View.GONE);
        } else {
            mLLJumpAppSite.setVisibility(View.VISIBLE);
            mTabNearby.setVisibility(View.VISIBLE);
            mLLCity.setVisibility(View.VISIBLE);
        }

        // ViewModel scoped to this activity; initData triggers its load and initLifeCycles
        // observes its live data.
        mTIMLiveViewModel = new ViewModelProvider(this).get(TIMLiveViewModel.class);
        mTIMLiveViewHolder = new TIMLiveViewHolder(this);
        mLLTIMLiveWrapper.addView(mTIMLiveViewHolder.getView());

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases every GSY video player before leaving; the keyword screen returns under
                // ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST and gets the current search text as a
                // start value.
                GSYVideoManager.releaseAllVideos();
                SearchReKeyWordListActivity.show(SearchJobTabActivity.this, ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST, mTvSearch.getText().toString());
            }
        });
        mTabCity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                GSYVideoManager.releaseAllVideos();
                // City mode: nearMode is set to false on the shared params, and the header shows
                // the work city and area names.
                getEmpRequestParams().setNearMode(false);
                mTabCity.setSelected(true);
                mTabCity.getPaint().setFakeBoldText(true);
                mTvNearBy.setSelected(false);
                mTvNearBy.getPaint().setFakeBoldText(false);
                addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
                mTvHopeJobCity.setText(mEmpRequestParams.getWorkCityName());
                mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityAreaName());
                // Rebinds the city wrapper to the city picker, replacing the listener set further
                // below in initView.
                mLLJumpAppSite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CityPickerActivity.show(mActivity, ARGUMENT_REQUEST_CODE_CITY_PICKER, false);
                    }
                });
                // Reloads the city list only when coming from nearby after a search, because the
                // city fragment was hidden while the conditions changed. Example: a keyword search
                // on nearby sets mIsSearch; tapping city sees both flags true, refreshes, and
                // clears both.
                if (mIsNearBy && mIsSearch) {
                    mIsNearBy = false;
                    mIsSearch = false;
                    mSearchResultCityListFragment.onSubTabRefresh(mEmpRequestParams);
                } else {
                    mIsNearBy = false;
                }

            }
        });

        mTabNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                // Nearby mode: nearMode is set to true, and the header shows the distance name and
                // the location name instead of the work city and area.
                getEmpRequestParams().setNearMode(true);
                mTabCity.setSelected(false);
                mTabCity.getPaint().setFakeBoldText(false);
                mTvNearBy.setSelected(true);
                mTvNearBy.getPaint().setFakeBoldText(true);
                addFragment(R.id.ll_page_content, mSearchResultNearByListFragment);
                mTvHopeJobCity.setText(mEmpRequestParams.getDistanceName());
                mTvHopeJobCityArea.setText(mEmpRequestParams.getLocationName());
                // Rebinds the city wrapper to the distance picker for as long as nearby is active.
                mLLJumpAppSite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchHopeJobDistanceActivity.show(mActivity, ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE, getEmpRequestParams());
                    }
                });
                // Three cases. On the first visit the flags are set and mIsSearch is cleared, with
                // no refresh. Coming from city after a search reloads the nearby list. In any
                // other case, such as tapping nearby while already on it, only mIsNearBy is set.
                if (!isAreadyNeary) {
                    mIsNearBy = true;
                    isAreadyNeary = true;
                    mIsSearch = false;
                } else if (isAreadyNeary && !mIsNearBy && mIsSearch) {
                    mIsNearBy = true;
                    mIsSearch = false;
                    mSearchResultNearByListFragment.onSubTabRefresh(mEmpRequestParams);
                } else {
                    mIsNearBy = true;

                }
            }
        });

        // Initial wrapper listener, which picks the distance or city picker from mIsNearBy; each
        // sub-tab click later replaces it.
        mLLJumpAppSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                if (mIsNearBy) {
                    SearchHopeJobDistanceActivity.show(mActivity, ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE, mEmpRequestParams);
                } else {
                    CityPickerActivity.show(mActivity, ARGUMENT_REQUEST_CODE_CITY_PICKER, false);
                }
            }
        });

        // Opens the more-filter screen with the current params; its result replaces
        // mEmpRequestParams and sets mIsSearch.
        mLLActionJumpMoreFilterWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                SearchMoreFilterActivity.show(mActivity, ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER, mEmpRequestParams);
            }
        });
        mLLJumpHopeJobCityArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                // In nearby job mode the area header opens a map at the saved coordinates. It does
                // nothing while the location name holds either of the two status texts that mark
                // locating in progress or failed.
                if (mIsNearBy && mIsJobMode) {
                    if (mEmpRequestParams.getLocationName().contains("定位中") || mEmpRequestParams.getLocationName().contains("定位失败")) {
                        return;
                    }
                    // Double.valueOf throws on a null or non-numeric lat or lng; the catch then
                    // opens the map without a preset point.
                    try {
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.setLocation(new LatLng(Double.valueOf(mEmpRequestParams.getLat()), Double.valueOf(mEmpRequestParams.getLng())));
                        poiInfo.setCity(AppConfig.getSelectCityName());
                        poiInfo.setName(mEmpRequestParams.getLocationName());
                        MapPositionActivity.show(mActivity, poiInfo, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                    } catch (Exception e) {
                        MapPositionActivity.show(mActivity, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                    }

                } else {
                    // In every other mode it opens the area picker, whose result replaces
                    // mEmpRequestParams.
                    SearchHopeJobAreaActivity.show(mActivity, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA, mEmpRequestParams);
                }
            }
        });


    }


    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        // The launch params must be present, since they are dereferenced right away; the "bczppad"
        // channel also sets hideBidding to "1".
        mEmpRequestParams = (EmpRequestParams) argument.getSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS);
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(mActivity, "APP_CHANNEL"))) {
            mEmpRequestParams.setHideBidding("1");
        }

        // Parses the saved address JSON. When it has a location, its coordinates, name and address
        // replace those carried in the launch params.
        PoiInfo poiInfo = GsonConvert.fromJson(AppConfig.getAddress(), PoiInfo.class);
        if (poiInfo.getLocation() != null) {
            mEmpRequestParams.setLng(String.valueOf(poiInfo.getLocation().longitude));
            mEmpRequestParams.setLat(String.valueOf(poiInfo.getLocation().latitude));
            mEmpRequestParams.setLocationName(poiInfo.getName());
            mEmpRequestParams.setLocationAddress(poiInfo.getAddress());
        }
        //默认不能更改城市
        mEmpRequestParams.setCanChangeCity(false);
        // Hands the requested job categories to IntelligentHelper.
        IntelligentHelper.updateUnLoginIntelligentCategory(mEmpRequestParams.getJobCategorys());
    }


    @Override
    protected void initData() {
        // All three fragments are created here, before any tab click can pass them to addFragment.
        mSearchResultCityListFragment = SearchResultCityListFragment.newInstance();
        mSearchResultNearByListFragment = SearchJobNearByListFragment.newInstance();
        //企业tab
        mSearchEntListFragment = SearchEntListFragment.newInstance();

        // Keeps the search field's existing text when the params carry no keyword.
        if (!AppTextHelper.isEmpty(mEmpRequestParams.getKeyWord())) {
            mTvSearch.setText(mEmpRequestParams.getKeyWord());
        }
        mTvHopeJobCity.setText(mEmpRequestParams.getWorkCityName());
        mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityAreaName());
        mTabCity.setSelected(true);
        mTabCity.getPaint().setFakeBoldText(true);
        // showResumeTip is set only on the city list fragment, the one shown first.
        mSearchResultCityListFragment.showResumeTip = true;
        addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
        // Starts loading the live list; the items arrive through the observer registered in
        // initLifeCycles.
        mTIMLiveViewModel.getTIMLiveList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // POIINFO events update the location fields and ignore null. The area label shows the
        // location name in near mode and the work area otherwise, and then the visible fragment
        // reloads. observe(this) ties the observer to this activity's lifecycle.
        LiveEventBus.get("POIINFO", PoiInfo.class).observe(this, new Observer<PoiInfo>() {
            @Override
            public void onChanged(PoiInfo poiInfo) {
                if (poiInfo == null) {
                    return;
                }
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
        // LOCATION events only change the area label, reading from the event's own params;
        // mEmpRequestParams is not updated and no refresh is made.
        LiveEventBus.get("LOCATION", EmpRequestParams.class).observe(this, new Observer<EmpRequestParams>() {
            @Override
            public void onChanged(EmpRequestParams empRequestParams) {
                if (empRequestParams.isNearMode) {
                    mTvHopeJobCityArea.setText(empRequestParams.getLocationName());
                } else {
                    mTvHopeJobCityArea.setText(empRequestParams.getWorkCityAreaName());
                }
            }
        });

        // Forwards each emitted live list to the view holder added in initView.
        mTIMLiveViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> TIMLiveItems) {
                mTIMLiveViewHolder.setTIMLiveItems(TIMLiveItems);
            }
        });

    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        return mEmpRequestParams;
    }


    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {

    }

    /**
     * Reloads only the visible fragment, and only if it implements OnSubTabRefresh; hidden
     * fragments rely on the mIsSearch checks in the tab handlers.
     */
    public void refresh() {
        if (mFragment != null) {
            if (mFragment instanceof OnSubTabRefresh) {
                ((OnSubTabRefresh) mFragment).onSubTabRefresh(mEmpRequestParams);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before data is read.
        if (resultCode != RESULT_OK) return;

        // A keyword result sets mIsSearch, so tabs hidden during this search reload when they are
        // next selected.
        if (requestCode == ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST) {
            String keyword = data.getExtras().getString("search_keyword");
            mEmpRequestParams.setKeyWord(keyword);
            mTvSearch.setText(keyword);
            mIsSearch = true;
            refresh();
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE) {
            // The distance, filter and area pickers return a whole new params object under
            // SearchHopeJobTabsActivity's key, which replaces the shared one; refresh then passes
            // it to the visible fragment.
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            mTvHopeJobCity.setText(mEmpRequestParams.getDistanceName());
            refresh();
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER) {
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            mIsSearch = true;
            refresh();
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA) {
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityAreaName());
            refresh();
        }

        // The city picker result fills both the city and the area fields from one AppCity, its
        // code for both codes and its site name for both names, so the area label also shows the
        // city name.
        if (requestCode == ARGUMENT_REQUEST_CODE_CITY_PICKER) {
            AppCity appCity = (AppCity) data.getSerializableExtra(CityPickerActivity.ARGUMENT_CLASS_APPCITY);
            mEmpRequestParams.setWorkCity(appCity.getCityCode());
            mEmpRequestParams.setWorkCityName(appCity.getSiteName());
            mEmpRequestParams.setWorkCityAreaCode(appCity.getCityCode());
            mEmpRequestParams.setWorkCityAreaName(appCity.getSiteName());
            mTvHopeJobCity.setText(mEmpRequestParams.getWorkCityName());
            mTvHopeJobCityArea.setText(mEmpRequestParams.getWorkCityName());
            refresh();
        }

    }

    /**
     * Shows a fragment that is already added instead of adding it again, and hides the previous
     * one. Example: from city to nearby the first time, city is hidden and nearby added; going
     * back hides nearby and shows city. Null fragments are ignored, and commit applies the change
     * asynchronously.
     */
    @Override
    protected void addFragment(int resource, Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (fragment.isAdded()) {
                if (mFragment != null) {
                    ft.hide(mFragment).show(fragment);
                } else {
                    ft.show(fragment);
                }

            } else {
                if (mFragment != null) {
                    ft.hide(mFragment).add(resource, fragment);
                } else {
                    ft.add(resource, fragment);
                }
            }
            mFragment = fragment;
            ft.commit();
        }

    }
}
