/*
 * Hosts a job-search tab that switches between a city result list and a nearby result list, shown
 * as child fragments, with one EmpRequestParams object as the shared query state. Clicks on the
 * city or nearby headers flip the near-mode flag, swap the visible child through addFragment and
 * post the params on the "empRequestParams" event bus so the header label redraws. The area and
 * filter headers launch activities. onActivityResult takes back the edited params and passes them
 * to the visible child through onSubTabRefresh, and a "POIINFO" event does the same after a map
 * point is picked.
 */
package bczp.activity.ui.home.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.map.activity.MapPositionActivity;
import bczp.activity.ui.search.activity.OnSubTabRefresh;
import bczp.activity.ui.search.activity.SearchHopeJobAreaActivity;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.activity.SearchMoreFilterActivity;
import bczp.activity.ui.search.fragment.SearchResultCityListFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.view.MainNavigateTabBar;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class HomeJobTabFragment extends BaseTitleFragment implements MainNavigateTabBar.OnRefreshListener, OnSubTabRefresh {
    /**
     * Request codes for the area, filter and map activities; onActivityResult acts only on the
     * area and filter codes.
     */
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER = 3;
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION = 4;
    /**
     * Child currently shown in ll_page_content; addFragment hides it before showing the next one,
     * and onSubTabRefresh forwards params only to it.
     */
    protected Fragment mFragment;
    @BindView(R.id.ll_city)
    LinearLayout mLLCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_nearby)
    LinearLayout mLLNearby;
    @BindView(R.id.tv_nearby)
    TextView mTvNearBy;
    private SearchResultCityListFragment mSearchResultCityListFragment;
    private HomeNearByListFragment mSearchResultNearByListFragment;
    @BindView(R.id.ll_action_jump_hope_job_area_wrapper)
    ConstraintLayout mLLActionJumpHopeJobAreaWrapper;
    @BindView(R.id.ll_action_jump_hope_job_area)
    TextView mLLActionJumpHopeJobArea;
    @BindView(R.id.ll_action_jump_more_filter_wrapper)
    ConstraintLayout mLLActionJumpMoreFilterWrapper;
    /**
     * Shared query state: replaced wholesale by initArguments, onActivityResult and
     * onSubTabRefresh, and changed in place by the click handlers, onTabRefresh and the POIINFO
     * observer.
     */
    EmpRequestParams mEmpRequestParams = new EmpRequestParams();
    /**
     * mIsNearBy tracks which child is shown; mIsSearch is set when a filter result arrives, so the
     * next tab switch reloads the other list once with the new filters.
     */
    boolean mIsNearBy = false;
    boolean mIsSearch = false;


    /**
     * initArguments reads the params from the bundle; a bundle without them yields fresh default
     * params.
     */
    public static HomeJobTabFragment newInstance(Bundle bundle) {
        HomeJobTabFragment fragment = new HomeJobTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_hope_job_result_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        mLLCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any playing video before the visible list changes; every header click does
                // this first.
                GSYVideoManager.releaseAllVideos();
                // Leaving near mode makes the city list visible and the label fall back to the
                // work city name.
                mEmpRequestParams.setNearMode(false);
                mTvNearBy.setSelected(false);
                mTvNearBy.getPaint().setFakeBoldText(false);
                mTvCity.setSelected(true);
                mTvCity.getPaint().setFakeBoldText(true);
                addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
                mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());

                // Posting triggers this fragment's own empRequestParams observer, which resets the
                // label icon and text for the new mode.
                LiveEventBus.get("empRequestParams").post(mEmpRequestParams);
                // The city list reloads only when switching back from nearby after a filter result
                // arrived. Example: nearby shown, filter applied, city clicked: both flags are
                // true, so the city list refreshes with the new params and both flags clear.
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
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                mEmpRequestParams.setNearMode(true);
                mTvCity.setSelected(false);
                mTvCity.getPaint().setFakeBoldText(false);
                mTvNearBy.setSelected(true);
                mTvNearBy.getPaint().setFakeBoldText(true);
                addFragment(R.id.ll_page_content, mSearchResultNearByListFragment);
                mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityAreaName());
                LiveEventBus.get("empRequestParams").post(mEmpRequestParams);

                // The first nearby click only sets isAreadyNeary and shows the list without
                // refreshing it. Later clicks refresh the nearby list only when coming from the
                // city tab after a filter result; otherwise only the mode flag is set.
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
        mLLActionJumpHopeJobAreaWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                // In nearby mode the header opens the map picker, and does nothing while the
                // location name still holds the locating or location-failed text; in city mode it
                // opens the area picker with the current params.
                if (mIsNearBy) {
                    if (mEmpRequestParams.getLocationName().contains("定位中") || mEmpRequestParams.getLocationName().contains("定位失败")) {

                    } else {
                        // Double.valueOf throws on a null or non-numeric lat/lng string; the catch
                        // then opens the map picker without a preset point.
                        try {
                            PoiInfo poiInfo = new PoiInfo();
                            LatLng latLng = new LatLng(Double.valueOf(mEmpRequestParams.getLat()), Double.valueOf(mEmpRequestParams.getLng()));
                            poiInfo.setCity(AppConfig.getSelectCityName());
                            poiInfo.setName(mEmpRequestParams.getLocationName());
                            poiInfo.setLocation(latLng);
                            MapPositionActivity.show(HomeJobTabFragment.this, poiInfo, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                        } catch (Exception e) {
                            MapPositionActivity.show(HomeJobTabFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                        }

                    }
                } else {
                    SearchHopeJobAreaActivity.show(HomeJobTabFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA, mEmpRequestParams);
                }

            }
        });
        mLLActionJumpMoreFilterWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                SearchMoreFilterActivity.show(HomeJobTabFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER, mEmpRequestParams);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Falls back to empty params when the bundle lacks them, so later code can use the field
        // without a null check.
        mEmpRequestParams = (EmpRequestParams) bundle.getSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
        if (mEmpRequestParams == null) {
            mEmpRequestParams = new EmpRequestParams();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Tied to this fragment's lifecycle; it reads the field, not the posted object, so the
        // label always shows this fragment's own params.
        LiveEventBus.get("empRequestParams", EmpRequestParams.class).observe(this, new Observer<EmpRequestParams>() {
            @Override
            public void onChanged(EmpRequestParams empRequestParams) {
                // Near mode shows the location icon with the location name; city mode clears the
                // icon and shows the work city name.
                if (mEmpRequestParams.isNearMode()) {
                    mLLActionJumpHopeJobArea.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_search_location_area, 0, 0, 0);
                    mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getLocationName());
                } else {
                    mLLActionJumpHopeJobArea.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
                }
            }
        });
        LiveEventBus.get("POIINFO", PoiInfo.class).observe(this, new Observer<PoiInfo>() {
            @Override
            public void onChanged(PoiInfo poiInfo) {
                // Null events are ignored; otherwise the picked point's coordinates, name and
                // address overwrite the location fields, the label observer fires and the visible
                // child reloads.
                if (poiInfo == null) {
                    return;
                }
                mEmpRequestParams.setLng(String.valueOf(poiInfo.getLocation().longitude));
                mEmpRequestParams.setLat(String.valueOf(poiInfo.getLocation().latitude));
                mEmpRequestParams.setLocationName(poiInfo.getName());
                mEmpRequestParams.setLocationAddress(poiInfo.getAddress());
                XLog.e("是否附近" + mEmpRequestParams.isNearMode());
                LiveEventBus.get("empRequestParams").post(mEmpRequestParams);
                onSubTabRefresh(mEmpRequestParams);
            }
        });
    }

    @Override
    protected void initData() {
        // Both lists are created here but only the city list is attached; the nearby list is first
        // added on the first nearby click. Only the city list gets showResumeTip.
        mSearchResultCityListFragment = SearchResultCityListFragment.newInstance();
        mSearchResultCityListFragment.showResumeTip = true;
        mSearchResultNearByListFragment = HomeNearByListFragment.newInstance();
        addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
        mTvCity.setSelected(true);
        mTvCity.getPaint().setFakeBoldText(true);
        mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityAreaName());
    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        return mEmpRequestParams;
    }

    /**
     * Set by the first nearby click and never cleared here, so later nearby clicks go through the
     * refresh-or-flag branches.
     */
    boolean isAreadyNeary = false;//一进到首页点了附近联网

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the params untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA) {
            // Adopts the edited copy from the area picker; the label shows its area name and the
            // visible child reloads.
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityAreaName());
            onSubTabRefresh(mEmpRequestParams);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER) {
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            // Marking mIsSearch lets the hidden list reload with these filters when the user next
            // switches tabs.
            mIsSearch = true;
            onSubTabRefresh(mEmpRequestParams);
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // A full-screen video takes the back press to leave full screen; otherwise the base
        // behaviour applies.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }

    @Override
    public void onTabRefresh() {
        // Resets both work city and area to the app's selected city, using the city code and name
        // for the area too, so any earlier area choice is dropped. Only the city list is
        // refreshed, even when nearby is shown.
        mEmpRequestParams.setWorkCity(AppConfig.getSelectCityCode());
        mEmpRequestParams.setWorkCityName(AppConfig.getSelectCityName());
        mEmpRequestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
        mEmpRequestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
        // The label and child may not exist yet when the tab bar calls this, hence the null
        // checks.
        if (mLLActionJumpHopeJobArea != null) {
            mLLActionJumpHopeJobArea.setText(String.valueOf(mEmpRequestParams.isNearMode() ? mEmpRequestParams.getLocationName() : mEmpRequestParams.getWorkCityName()));
        }
        if (mSearchResultCityListFragment != null) {
            mSearchResultCityListFragment.onSubTabRefresh(mEmpRequestParams);
        }
    }

    @Override
    public void onSubTabRefresh(EmpRequestParams params) {
        // Adopts the caller's object as the shared state, then forwards only to the visible child;
        // a hidden child keeps older params until a tab switch refreshes it.
        mEmpRequestParams = params;
        if (mFragment != null && mFragment instanceof OnSubTabRefresh) {
            ((OnSubTabRefresh) mFragment).onSubTabRefresh(params);
        }
    }

    /**
     * Shows fragment in viewId and hides the current one; an already added fragment is only shown
     * again, keeping its state, otherwise it is added. A null fragment is ignored.
     */
    protected void addFragment(int viewId, Fragment fragment) {
        if (fragment != null) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            if (fragment.isAdded()) {
                if (mFragment != null) {
                    fragmentTransaction.hide(mFragment).show(fragment);
                } else {
                    fragmentTransaction.show(fragment);
                }
            } else {
                if (mFragment != null) {
                    fragmentTransaction.hide(mFragment).add(viewId, fragment);
                } else {
                    fragmentTransaction.add(viewId, fragment);
                }
            }
            // Set before commit, which runs asynchronously, so mFragment names the target child
            // even before the transaction executes.
            mFragment = fragment; // 显示的当前页
            fragmentTransaction.commit();
        }
    }
}
