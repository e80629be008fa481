/*
 * Shows a list of nearby jobs, found from the device location or from a saved address, with
 * embedded video playback tied to the fragment lifecycle. The search parameters are not held here:
 * getEmpRequestParams reads one shared EmpRequestParams object from the parent fragment or the
 * activity. The location callbacks write coordinates and a location label into that object, then
 * post it on the "empRequestParams" bus so the host can update its label. Only after that do they
 * ask the view model for jobs. Two LiveData observers then either replace the list or append the
 * next page.
 */
package bczp.activity.ui.home.home.fragment;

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

/**
 * The host, whether a parent fragment or an activity, must implement OnSubTabRefresh, because
 * getEmpRequestParams casts to it.
 */
public class HomeNearByListFragment extends BaseRvListFragment<SearchResultListViewModel> implements OnSubTabRefresh {

    /**
     * This field is assigned only in initLifeCycles. The retry button and getContentData both call
     * it, so they depend on initLifeCycles having run first.
     */
    AppLocationComponent mLocationComponent;

    /**
     * The arguments Bundle is empty; all search input comes from the host at run time instead.
     */
    public static HomeNearByListFragment newInstance() {
        Bundle arguments = new Bundle();
        HomeNearByListFragment fragment = new HomeNearByListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    protected void initView() {
        super.initView();
        ///设置分隔view,主要是上下间隔
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Before opening the detail screen, the whole current list is stored in AppConfig.
                // Together with the URL, params, keyword, page and a page size of 10, this lets
                // the detail screen page through the same results. For example, tapping the third
                // row gives mPosition 2. indexOf matches with equals and returns -1 if the job is
                // absent.
                if (view.getId() == R.id.ll_item) {
                    Job job = (Job) adapter.getData().get(position);
                    JobDetailsRequestParams params = new JobDetailsRequestParams();
                    ArrayList<Job> jobs = ((SearchJobNearAdapter) mBaseAdapter).getJobList();
                    AppConfig.setSearchJobs(jobs);
                    params.mPosition = jobs.indexOf(job);
                    params.mRequestUrl = UrlHelper.SEARCH_JOB;
                    params.mRequestParams = mViewModel.getJobParams();
                    params.mKeyWord = getEmpRequestParams().getKeyWord();
                    params.mPage = mViewModel.getPageMutableLiveData().getValue();
                    params.mPageCount = 10;
                    JobDetailsActivity.show(getContext(), params);
                }
            }
        });
        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reruns location rather than just reloading the list, because the
                // coordinates may be what failed.
                mLocationComponent.reStart();
            }
        });
    }

    protected BaseQuickAdapter getListAdapter() {
        return new SearchJobNearAdapter(null);
    }

    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component is registered as a lifecycle observer, so it follows the fragment's
        // lifecycle. The assignment happens inside the call so that the field and the observer are
        // the same instance.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                // This shows the "locating" label through the bus and puts the page into its
                // loading state until a success or failure callback arrives.
                EmpRequestParams empRequestParams = getEmpRequestParams();
                empRequestParams.setLocationName("定位中...");
                LiveEventBus.get("empRequestParams").post(empRequestParams);
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                EmpRequestParams empRequestParams = getEmpRequestParams();
                // Latitude and longitude are stored as strings. The address is cleared so that the
                // label comes from the location description and not from a previously chosen
                // address.
                empRequestParams.setLat(String.valueOf(location.getLatitude()));
                empRequestParams.setLng(String.valueOf(location.getLongitude()));
                empRequestParams.setLocationName(location.getLocationDescribe());
                empRequestParams.setLocationAddress("");
                LiveEventBus.get("empRequestParams").post(getEmpRequestParams());
                mViewModel.getLocationJobs(getEmpRequestParams());
            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {
                EmpRequestParams empRequestParams = getEmpRequestParams();
                empRequestParams.setLocationName("定位失败");
                LiveEventBus.get("empRequestParams").post(empRequestParams);
                // TYPE_LOCATION puts the page into its location-failure state. A dialog offering
                // the system location settings appears only when there is a network; without one,
                // a network toast is shown instead.
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
                if (AppNetHelper.hasNetwork(getContext())) {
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
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // This launches the settings with request code 2 so the result can be
                            // matched on return.
                            startActivityForResult(intent, 2);
                        }
                    });
                    appBaseConfirmDialog.show();
                } else {
                    AppToastHelper.error("请检查网络");
                }
            }

            @Override
            public void onPermissionRefuse() {
                // Same as a location failure, but with no settings dialog.
                EmpRequestParams empRequestParams = getEmpRequestParams();
                empRequestParams.setLocationName("定位失败");
                LiveEventBus.get("empRequestParams").post(empRequestParams);
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
            }
        }));
        mViewModel.getNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                ((SearchJobNearAdapter) mBaseAdapter).setKeyWord(getEmpRequestParams().getKeyWord());
                mBaseAdapter.setNewData(jobs);
                // A fresh result set jumps back to the top.
                mRecyclerView.scrollToPosition(0);
            }
        });
        mViewModel.getMoreNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                // Paged results are appended after the existing rows.
                mBaseAdapter.addData(jobs);
            }
        });
    }

    protected void getContentData() {
        super.getContentData();
        // The saved address is parsed as a PoiInfo. With no stored location, a location fix is
        // needed first; otherwise the host's current params are reposted and used directly.
        PoiInfo address = GsonConvert.fromJson(AppConfig.getAddress(), PoiInfo.class);
        if (address.getLocation() == null) {
            //没有定位过
            mLocationComponent.start();
        } else {
            LiveEventBus.get("empRequestParams").post(getEmpRequestParams());
            mViewModel.getLocationJobs(getEmpRequestParams());
        }
    }

    protected void getMoreContentData() {
        super.getMoreContentData();
        // Paging reuses the same shared params; the view model tracks the page.
        mViewModel.getMoreLocationJobs(getEmpRequestParams());
    }

    protected int getContentLayoutId() {
        return R.layout.search_result_nearyby_list_fragment;
    }

    protected int getTitleId() {
        return 0;
    }

    public EmpRequestParams getEmpRequestParams() {
        // A parent fragment takes priority over the activity, so the same fragment works embedded
        // in tabs or hosted directly.
        if (getParentFragment() != null) {
            return ((OnSubTabRefresh) getParentFragment()).getEmpRequestParams();
        } else {
            return ((OnSubTabRefresh) getActivity()).getEmpRequestParams();
        }
    }

    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {
        // The passed-in parameters are not read; the jobs are reloaded from the host's current
        // params.
        mViewModel.getLocationJobs(getEmpRequestParams());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video manager is global, so it must be paused, resumed and released in step with
        // this screen.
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
        // A back press first leaves full-screen video; CANCEL consumes it so the screen stays
        // open.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }
}
