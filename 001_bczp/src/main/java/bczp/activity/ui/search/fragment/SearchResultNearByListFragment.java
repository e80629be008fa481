/*
 * Shows a list of jobs near the user's location in a search result tab, with a header that names
 * the current place, a button to locate again and a button to pick a place on a map. A refresh
 * starts the location component. Its callbacks drive a spinning icon, the header text and the
 * loading or error page, and on success ask the view model for jobs. The view model's nearby-jobs
 * LiveData replaces the adapter's data and its more-jobs LiveData appends to it. A place picked on
 * the map writes its coordinates into the search parameters shared through the parent fragment or
 * activity, and jobs are then requested without locating.
 */
package bczp.activity.ui.search.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.component.AppLocationComponent;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.home.map.activity.MapPositionActivity;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import bczp.activity.ui.job.bean.JobDetailsRequestParams;
import bczp.activity.ui.search.activity.OnSubTabRefresh;
import bczp.activity.ui.search.adapter.SearchJobNearAdapter;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.service.LocationService;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecorator;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class SearchResultNearByListFragment extends BaseRvListFragment<SearchResultListViewModel> implements OnSubTabRefresh {

    /**
     * Request code for the map picker; onActivityResult reads a result only when it carries this
     * code, so the settings screen opened with code 2 is not processed here.
     */
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION = 4;

    @BindView(R.id.ll_neary_container)
    LinearLayout mLLNearyContainer;

    @BindView(R.id.ll_nearby_head)
    LinearLayout mLLNearByHead;

    @BindView(R.id.iv_switch_map)
    ImageView mIvSwitchMap;
    @BindView(R.id.tv_refresh_location)
    TextView mTvRefreshLocation;
    @BindView(R.id.iv_restart_location)
    ImageView mIvRestartLocation;

    AppLocationComponent mLocationComponent;
    ObjectAnimator mRotationAnimator;

    /**
     * Place last returned by the map picker; null until a pick succeeds, after which the map
     * button reopens the picker at this place.
     */
    PoiInfo mSelectPoiInfo;

    public static SearchResultNearByListFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultNearByListFragment fragment = new SearchResultNearByListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Spaces list items 9dp apart, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecorator(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));

        mIvSwitchMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSelectPoiInfo == null){
                    MapPositionActivity.show(SearchResultNearByListFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                }else {
                    MapPositionActivity.show(SearchResultNearByListFragment.this, mSelectPoiInfo,ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION);
                }
            }
        });

        mTvRefreshLocation.setText("定位中...");
        mIvRestartLocation.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Video playback is stopped before locating again, so a playing item does not keep
                // running while the list reloads.
                GSYVideoManager.releaseAllVideos();
                mLocationComponent.start();
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_item){
                    // The tapped job is looked up in the adapter's data, but its position is taken
                    // from the adapter's job list, which is also stored in AppConfig for the
                    // details screen. If the job is absent from that list, indexOf gives -1.
                    Job job = (Job) adapter.getData().get(position);
                    JobDetailsRequestParams jobDetailsRequestParams = new JobDetailsRequestParams();
                    ArrayList<Job> jobList = ((SearchJobNearAdapter)mBaseAdapter).getJobList();
                    AppConfig.setSearchJobs(jobList);
                    jobDetailsRequestParams.mPosition = jobList.indexOf(job);
                    // The details screen gets the search URL, current params, keyword and page, so
                    // it can load further pages itself; a page size of 10 is assumed.
                    jobDetailsRequestParams.mRequestUrl = UrlHelper.SEARCH_JOB;
                    jobDetailsRequestParams.mRequestParams = mViewModel.getJobParams();
                    jobDetailsRequestParams.mKeyWord = getEmpRequestParams().getKeyWord();
                    jobDetailsRequestParams.mPage = mViewModel.getPageMutableLiveData().getValue();
                    jobDetailsRequestParams.mPageCount = 10;
                    JobDetailsActivity.show(getContext(), jobDetailsRequestParams);
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the LiveData observers in initLifeCycles fill it.
        return new SearchJobNearAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component is stored in the field and added as a lifecycle observer in one step; the
        // click handler and getContentData call start() on this field, so it must be set before
        // they run.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                mIvRestartLocation.setEnabled(false);
                // Any animator left from an earlier start is ended first, so two rotations never
                // run on the icon at once.
                if (mRotationAnimator != null) {
                    mRotationAnimator.end();
                    mRotationAnimator = null;
                }

                // Each 300ms cycle turns the icon 0 to 360 and back to 0 degrees, repeated without
                // end until a result callback ends it.
                mRotationAnimator = ObjectAnimator.ofFloat(mIvRestartLocation, "rotation", 0.0F, 360.0F, 0F);
                mRotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
                mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mRotationAnimator.setDuration(300);
                mRotationAnimator.start();
                // The relocate button stays disabled while locating, so repeated taps cannot start
                // overlapping requests.
                mMultiplePageView.showLoading();
                mTvRefreshLocation.setText("定位中...");
            }

            @Override
            public void onReceiveLocationSuccess(final BDLocation location) {
                mIvRestartLocation.setEnabled(true);
                if(mRotationAnimator != null){
                    mRotationAnimator.end();
                    mRotationAnimator = null;
                }
                // Jobs are requested only after a successful fix; the header shows the SDK's
                // description of the place.
                mTvRefreshLocation.setText(location.getLocationDescribe());
                mViewModel.getLocationJobs(getEmpRequestParams());
            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {
                mIvRestartLocation.setEnabled(true);
                if(mRotationAnimator != null){
                    mRotationAnimator.end();
                    mRotationAnimator = null;
                }
                mTvRefreshLocation.setText("定位失败，点击重试");
                // The list area shows the location error page in place of results.
                mMultiplePageView.showLocationError();
                //定位失败去开启设置
                if(AppNetHelper.hasNetwork(getContext())) {
                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.title("定位失败");
                    appBaseConfirmDialog.content("打开定位服务来获取周围信息?");
                    appBaseConfirmDialog.btnText("取消", "开启定位");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    appBaseConfirmDialog.dismiss();
                                                }
                                            },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            appBaseConfirmDialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            // Code 2 does not match
                                            // ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION, so
                                            // returning from settings does not reload the list;
                                            // the user has to tap relocate.
                                            startActivityForResult(intent, 2);
                                        }
                                    });
                    appBaseConfirmDialog.show();
                }else{
                    AppToastHelper.error("请检查网络");
                }
            }

            @Override
            public void onPermissionRefuse() {
                mIvRestartLocation.setEnabled(true);
                if(mRotationAnimator != null){
                    mRotationAnimator.end();
                    mRotationAnimator = null;
                }
                mTvRefreshLocation.setText("定位失败，点击重试");
                // A refused permission shows no dialog; setting the request type to TYPE_LOCATION
                // lets the view model's observers react to the missing location.
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
            }
        }));

        mViewModel.getNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                ((SearchJobNearAdapter)mBaseAdapter).setKeyWord(getEmpRequestParams().getKeyWord());
                // The keyword is passed to the adapter before the new data, so rows are bound with
                // the current keyword. The list then scrolls to the top because the results are a
                // fresh set.
                mBaseAdapter.setNewData(jobs);
                mRecyclerView.scrollToPosition(0);
            }
        });

        mViewModel.getMoreNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                // Load-more results are appended after the rows already shown.
                mBaseAdapter.addData(jobs);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The map button is hidden for one job kind and shown for all others; the choice is made
        // again on every refresh.
        if(getEmpRequestParams().getJobKind().equals("兼职")){
            mIvSwitchMap.setVisibility(View.GONE);
        }else{
            mIvSwitchMap.setVisibility(View.VISIBLE);
        }
        // Every refresh runs a fresh location request and jobs are requested from its success
        // callback. A map pick requests jobs directly for the picked place instead.
        mLocationComponent.start();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Paging does not locate again and uses the params as they stand, including a place picked
        // on the map.
        mViewModel.getMoreLocationJobs(getEmpRequestParams());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_result_nearyby_list_fragment2;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected boolean isLazyLoadMode() {
        // Content is loaded when the tab first becomes visible, not when the fragment is created.
        return true;
    }

    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {
        // The passed params are ignored; getContentData reads the current ones through
        // getEmpRequestParams.
        getContentData();
    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        // Params come from the parent fragment when there is one, otherwise from the activity;
        // whichever is used must implement OnSubTabRefresh or the cast throws.
        if(getParentFragment() != null){
            return ((OnSubTabRefresh)getParentFragment()).getEmpRequestParams();
        }
        return ((OnSubTabRefresh)getActivity()).getEmpRequestParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Video playback follows the fragment's resume, pause and destroy.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back first leaves full-screen video if one is showing, and the press is consumed; only
        // otherwise is it handled normally.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION) {
            // A cancelled pick returns no Intent, and an Intent without "poiInfo" gives null; in
            // both cases nothing changes.
            if (data == null) {
                return;
            }
            mSelectPoiInfo = data.getParcelableExtra("poiInfo");
            if (mSelectPoiInfo == null) {
                return;
            }

            // Coordinates are stored as strings in the shared params, so later paging and detail
            // requests use the picked place.
            getEmpRequestParams().setLng(String.valueOf(mSelectPoiInfo.getLocation().longitude));
            getEmpRequestParams().setLat(String.valueOf(mSelectPoiInfo.getLocation().latitude));
            getEmpRequestParams().setLocationDescribe(mSelectPoiInfo.name);
            mTvRefreshLocation.setText(mSelectPoiInfo.name);
            mMultiplePageView.showLoading();
            // Jobs are requested directly for the picked place, skipping the location step that
            // getContentData would run.
            mViewModel.getLocationJobs(getEmpRequestParams());
        }
    }
}
