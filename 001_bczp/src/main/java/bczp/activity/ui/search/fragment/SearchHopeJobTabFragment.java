/*
 * Hosts two interchangeable job-list tabs, city-wide and nearby, in one container, and owns the
 * single EmpRequestParams that both children read. Tab clicks flip nearMode and post the params on
 * the "empRequestParams" LiveEventBus channel. This fragment's own observer of that channel
 * relabels the area button, and the nearby child posts there too. The area, filter and
 * map-position screens return their results to onActivityResult, which updates the params and
 * refreshes only the visible child. The flags mIsNearBy, mIsSearch and isAreadyNeary record the
 * visible tab, a filter change not yet applied to the hidden tab, and whether nearby was ever
 * opened. Together they let a later tab switch refresh the child that missed a filter change.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.view.MainNavigateTabBar;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class SearchHopeJobTabFragment extends BaseTitleFragment implements MainNavigateTabBar.OnRefreshListener, OnSubTabRefresh {
    public static SearchHopeJobTabFragment newInstance(Bundle bundle) {
        SearchHopeJobTabFragment fragment = new SearchHopeJobTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Request codes that tell onActivityResult which launched screen is returning.
     */
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE = 2;
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER = 3;
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION = 4;

    @BindView(R.id.ll_nearby)
    LinearLayout mLLNearby;
    @BindView(R.id.tv_nearby)
    TextView mTvNearBy;
    @BindView(R.id.ll_city)
    LinearLayout mLLCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;

    @BindView(R.id.ll_action_jump_hope_job_area)
    TextView mLLActionJumpHopeJobArea;
    @BindView(R.id.ll_action_jump_hope_job_area_wrapper)
    ConstraintLayout mLLActionJumpHopeJobAreaWrapper;
    @BindView(R.id.ll_action_jump_more_filter_wrapper)
    ConstraintLayout mLLActionJumpMoreFilterWrapper;

    /**
     * The shared query state; children get it through getEmpRequestParams, and area and filter
     * results replace the whole object.
     */
    EmpRequestParams mEmpRequestParams;

    /**
     * Last point picked on the map; passed back to MapPositionActivity so the picker reopens at
     * that selection.
     */
    PoiInfo mSelectPoiInfo;
    private SearchResultCityListFragment mSearchResultCityListFragment;
    private HomeNearByListFragment mSearchResultNearByListFragment;
    /**
     * True while the nearby tab is the one shown.
     */
    boolean mIsNearBy = false;
    /**
     * Set when a filter result arrives; means the tab not currently shown still needs a refresh.
     */
    boolean mIsSearch = false;
    /**
     * Becomes true on the first visit to the nearby tab and stays true.
     */
    boolean isAreadyNeary = false;

    @Override
    protected void initView() {
         mLLCity.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Releasing videos before a tab switch stops playback in the list that is about
                 // to be hidden.
                 GSYVideoManager.releaseAllVideos();
                 mTvNearBy.setSelected(false);
                 mTvNearBy.getPaint().setFakeBoldText(false);
                 mTvCity.setSelected(true);
                 mTvCity.getPaint().setFakeBoldText(true);
                 addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
                 mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
                 mEmpRequestParams.setNearMode(false);
                 LiveEventBus.get("empRequestParams")
                         .post(mEmpRequestParams);
                 // The city list refreshes only when leaving nearby after a filter change.
                 // Example: on nearby, apply a filter (mIsSearch true, only nearby refreshes);
                 // tapping city then refreshes the city list and clears both flags.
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
                 mTvCity.setSelected(false);
                 mTvCity.getPaint().setFakeBoldText(false);
                 mTvNearBy.setSelected(true);
                 mTvNearBy.getPaint().setFakeBoldText(true);
                 addFragment(R.id.ll_page_content, mSearchResultNearByListFragment);
                 mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getDistanceName());
                 mEmpRequestParams.setNearMode(true);
                 LiveEventBus.get("empRequestParams")
                         .post(mEmpRequestParams);
                 // On the first visit the nearby list is only just added, so no refresh is sent;
                 // its own content load starts locating and fetching, and any pending filter flag
                 // is cleared.
                 if (!isAreadyNeary) {
                     mIsNearBy = true;
                     isAreadyNeary = true;
                     mIsSearch = false;
                 } else {
                     // On later visits the nearby list refreshes only when arriving from city with
                     // a filter pending. Example: on city, apply filter (mIsSearch true), tap
                     // nearby: it refreshes and mIsSearch resets.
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


         mLLActionJumpHopeJobAreaWrapper.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 GSYVideoManager.releaseAllVideos();
                 if (mIsNearBy) {
                     // The map picker stays closed while the description shows the "locating" or
                     // "location failed" text that HomeNearByListFragment writes.
                     if(mEmpRequestParams.getLocationDescribe().contains("定位中")||mEmpRequestParams.getLocationDescribe().contains("定位失败"))
                     {
                         return;
                     }
                     if (mSelectPoiInfo == null) {
                         MapPositionActivity.show(SearchHopeJobTabFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                     } else {
                         MapPositionActivity.show(SearchHopeJobTabFragment.this, mSelectPoiInfo, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                     }

                 } else {
                     // City mode opens the area picker with the current params; its result comes
                     // back under ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA.
                     SearchHopeJobAreaActivity.show(SearchHopeJobTabFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA, mEmpRequestParams);

                 }
             }
         });

         mLLActionJumpMoreFilterWrapper.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 GSYVideoManager.releaseAllVideos();
                 // The filter screen gets the current params and returns an edited copy under
                 // ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER.
                 SearchMoreFilterActivity.show(SearchHopeJobTabFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER, mEmpRequestParams);
             }
         });


    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_hope_job_result_list_fragment;
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // When the bundle holds no params under that key, a fresh default object is used.
        mEmpRequestParams = (EmpRequestParams) bundle.getSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
        if (mEmpRequestParams == null) {
            mEmpRequestParams = new EmpRequestParams();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this fragment's lifecycle. Every post re-renders the area
        // button: in near mode with the location icon and the location description, otherwise with
        // no icon and the city name.
        LiveEventBus.get("empRequestParams", EmpRequestParams.class).observe(SearchHopeJobTabFragment.this, new Observer<EmpRequestParams>() {
            @Override
            public void onChanged(EmpRequestParams empRequestParams) {

                if (empRequestParams.isNearMode) {
                    mLLActionJumpHopeJobArea.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_search_location_area, 0, 0, 0);
                    mLLActionJumpHopeJobArea.setText(empRequestParams.getLocationDescribe());
                } else {
                    mLLActionJumpHopeJobArea.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mLLActionJumpHopeJobArea.setText(empRequestParams.getWorkCityName());
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Both children are created once and reused; only the city list is added now, and the
        // nearby list is first added on its tab click.
        mSearchResultCityListFragment = SearchResultCityListFragment.newInstance();
        mSearchResultNearByListFragment = HomeNearByListFragment.newInstance();
        addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
        mTvCity.setSelected(true);
        mTvCity.getPaint().setFakeBoldText(true);
        mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());


    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        return mEmpRequestParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The returned params replace the held object before being pushed to the visible child, so
        // later getEmpRequestParams calls from either child see the new object.
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA) {
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            onSubTabRefresh(mEmpRequestParams);
            mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE) {
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            onSubTabRefresh(mEmpRequestParams);
            mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getDistanceName());
        }
        // Setting mIsSearch before the refresh marks the hidden tab as stale; the visible child
        // refreshes now and the other one refreshes on the next tab switch.
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER) {
            mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            //更多筛选onSubTabRefresh函数，请求内部选择搜索或者定位搜索的大致思想是：内部tab是否需要定位搜索执行onSubTabRefresh函数，否则设置脏状态，待tab切换中进行搜索
            mIsSearch = true;
            onSubTabRefresh(mEmpRequestParams);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION) {
            PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
            // The picked point is stored even when null, so the next picker launch starts without
            // a selection. A null pick also stops here with the params unchanged.
            mSelectPoiInfo = poiInfo;
            if (mSelectPoiInfo == null) {
                return;
            }
            // Coordinates are stored as strings and the place name becomes the description;
            // posting it updates the header label before the visible child refreshes.
            mEmpRequestParams.setLng(String.valueOf(mSelectPoiInfo.getLocation().longitude));
            mEmpRequestParams.setLat(String.valueOf(mSelectPoiInfo.getLocation().latitude));
            mEmpRequestParams.setLocationDescribe(mSelectPoiInfo.name);
            LiveEventBus.get("empRequestParams").post(mEmpRequestParams);
            onSubTabRefresh(mEmpRequestParams);

        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // When a video is full screen, back only leaves full screen.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }

    @Override
    public void onTabRefresh() {
        // Reloads the selected city from AppConfig and refreshes the city list whether or not it
        // is the tab shown; the label is set to the city name even in nearby mode.
        mEmpRequestParams.setWorkCity(AppConfig.getSelectCityCode());
        mEmpRequestParams.setWorkCityName(AppConfig.getSelectCityName());
        mLLActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
        if (mSearchResultCityListFragment != null) {
            mSearchResultCityListFragment.onSubTabRefresh(mEmpRequestParams);
        }
    }

    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {
        // Only the child currently shown is refreshed; the hidden one relies on the tab flags to
        // catch up on its next switch.
        mEmpRequestParams = empRequestParams;
        if (mFragment != null && mFragment instanceof OnSubTabRefresh) {
            ((OnSubTabRefresh) mFragment).onSubTabRefresh(empRequestParams);
        }


    }

    /**
     * The child currently shown in the container, or null before the first addFragment call.
     */
    protected Fragment mFragment;

    /**
     * A null fragment is ignored. An already-added fragment is shown, otherwise it is added to the
     * container. The previous child is hidden rather than removed, so its list and scroll state
     * survive a switch. The transaction is committed asynchronously, after mFragment already
     * points at the new child.
     */
    protected void addFragment(int frameLayoutId, Fragment addFragment) {
        if (addFragment == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addFragment.isAdded()) {
            if (mFragment != null) {
                transaction.hide(mFragment).show(addFragment);
            } else {
                transaction.show(addFragment);
            }
        } else {
            if (mFragment != null) {
                transaction.hide(mFragment).add(frameLayoutId, addFragment);
            } else {
                transaction.add(frameLayoutId, addFragment);
            }
        }
        mFragment = addFragment;
        transaction.commit();
    }
}
