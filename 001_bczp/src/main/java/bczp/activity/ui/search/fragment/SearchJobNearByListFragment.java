/*
 * Shows a paginated list of jobs near a location inside a search screen, and loads it lazily. The
 * search parameters come from the parent fragment or the host activity through
 * getEmpRequestParams, and updates to location fields are broadcast on the "LOCATION" event bus
 * channel. If the saved address has no coordinates, a lifecycle-bound location component is
 * started, and its callbacks fill in lat/lng before asking the view model for jobs; otherwise the
 * view model is queried at once. View model live data drives the adapter: the first page replaces
 * the list and the next pages are appended. Video playback follows the fragment's resume, pause
 * and destroy.
 */
package bczp.activity.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import bczp.activity.ui.job.bean.JobDetailsRequestParams;
import bczp.activity.ui.search.activity.OnSubTabRefresh;
import bczp.activity.ui.search.adapter.SearchJobNearAdapter;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.service.LocationService;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class SearchJobNearByListFragment extends BaseRvListFragment<SearchResultListViewModel>
        implements OnSubTabRefresh {

    /**
     * Assigned in initLifeCycles; the retry listener and getContentData dereference it, so they
     * depend on that method having run first.
     */
    AppLocationComponent mLocationComponent;

    public SearchJobNearByListFragment() {
    }

    /**
     * The arguments bundle is empty; all search state is read from the parent or activity at call
     * time.
     */
    public static SearchJobNearByListFragment newInstance() {
        Bundle args = new Bundle();
        SearchJobNearByListFragment fragment = new SearchJobNearByListFragment();
        fragment.setArguments(args);
        return fragment;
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
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.addItemDecoration(new RvItemDecoration(false,
                UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ll_item child open details; other child views are ignored.
                if (view.getId() == R.id.ll_item) {
                    Job job = (Job) adapter.getData().get(position);
                    JobDetailsRequestParams params = new JobDetailsRequestParams();
                    // The position is looked up again in the adapter's job list rather than taken
                    // from the adapter position; indexOf uses Job.equals and yields -1 if the
                    // tapped job is absent.
                    ArrayList<Job> jobList = ((SearchJobNearAdapter) mBaseAdapter).getJobList();
                    // Stores the whole list globally so the details screen can page through
                    // neighbouring jobs.
                    AppConfig.setSearchJobs(jobList);
                    params.mPosition = jobList.indexOf(job);
                    params.mRequestUrl = UrlHelper.SEARCH_JOB;
                    params.mRequestParams = mViewModel.getJobParams();
                    params.mKeyWord = getEmpRequestParams().getKeyWord();
                    // Current page from live data, which is null if no page value has been set
                    // yet.
                    params.mPage = mViewModel.getPageMutableLiveData().getValue();
                    params.mPageCount = 10;
                    JobDetailsActivity.show(getContext(), params);
                }
            }
        });
        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts positioning instead of re-requesting the list, because every
                // nearby query needs coordinates.
                mLocationComponent.reStart();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SearchJobNearAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component is created and registered as a lifecycle observer in one step, so it
        // starts and stops with this fragment's lifecycle.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                EmpRequestParams params = getEmpRequestParams();
                // Shows an in-progress label to listeners of "LOCATION" while positioning runs,
                // and switches the page to its loading state.
                params.setLocationName("定位中...");
                LiveEventBus.get("LOCATION").post(params);
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                EmpRequestParams params = getEmpRequestParams();
                params.setLat(String.valueOf(location.getLatitude()));
                params.setLng(String.valueOf(location.getLongitude()));
                params.setLocationName(location.getLocationDescribe());
                // Clears any previously chosen address so the posted params describe only the
                // fresh fix.
                params.setLocationAddress("");
                LiveEventBus.get("LOCATION").post(getEmpRequestParams());
                // The job query runs only after the new coordinates are posted and stored in the
                // shared params.
                mViewModel.getLocationJobs(getEmpRequestParams());
            }

            @Override
            public void onReceiveLocationFail(BDLocation location) {
                EmpRequestParams params = getEmpRequestParams();
                params.setLocationName("定位失败");
                LiveEventBus.get("LOCATION").post(params);
                // TYPE_LOCATION puts the page into its location-error state whether or not the
                // dialog below is shown.
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
                // The settings prompt appears only when a network exists; with no network, a toast
                // is shown instead, because positioning may fail for that reason.
                if (AppNetHelper.hasNetwork(getContext())) {
                    AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(getActivity());
                    confirmDialog.setCanceledOnTouchOutside(false);
                    confirmDialog.title("定位失败");
                    confirmDialog.content("打开定位服务来获取周围信息?");
                    confirmDialog.btnText("取消", "开启定位");
                    confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            confirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Opens system location settings with request code 2; the result
                            // reaches onActivityResult below.
                            startActivityForResult(intent, 2);
                        }
                    });
                    confirmDialog.show();
                } else {
                    AppToastHelper.error("请检查网络");
                }
            }

            @Override
            public void onPermissionRefuse() {
                EmpRequestParams params = getEmpRequestParams();
                params.setLocationName("定位失败");
                LiveEventBus.get("LOCATION").post(params);
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
            }
        }));
        // Observed with the fragment as owner, so updates stop when it is destroyed.
        mViewModel.getNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> list) {
                ((SearchJobNearAdapter) mBaseAdapter).setKeyWord(getEmpRequestParams().getKeyWord());
                // The keyword is set on the adapter before the data so that new rows use it;
                // setNewData replaces the list, and scrolling to 0 keeps a new search from opening
                // mid-list.
                mBaseAdapter.setNewData(list);
                mRecyclerView.scrollToPosition(0);
            }
        });
        mViewModel.getMoreNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> list) {
                // Follow-up pages are appended to the rows already shown.
                mBaseAdapter.addData(list);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Parses the saved address JSON into a PoiInfo; when it has no location, positioning is
        // started, and the location callbacks load the jobs later.
        if (GsonConvert.fromJson(AppConfig.getAddress(), PoiInfo.class).getLocation() == null) {
            mLocationComponent.start();
        } else {
            mViewModel.getLocationJobs(getEmpRequestParams());
        }
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Uses the same shared params as the first load, so the next page follows the current
        // query and location.
        mViewModel.getMoreLocationJobs(getEmpRequestParams());
    }

    @Override
    public void onSubTabRefresh(EmpRequestParams params) {
        // The passed params are ignored; getContentData reads the current ones from the parent
        // again.
        getContentData();
    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        // A parent fragment takes priority over the activity; whichever is used must implement
        // OnSubTabRefresh, or the cast throws ClassCastException.
        if (getParentFragment() != null) {
            return ((OnSubTabRefresh) getParentFragment()).getEmpRequestParams();
        } else {
            return ((OnSubTabRefresh) getActivity()).getEmpRequestParams();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Releases every player that GSYVideoManager tracks when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // If a video is in full-window mode, back leaves that mode and the back press is cancelled
        // instead of being passed to the base handling.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
