/*
 * Shows jobs near the user's current location as a list tab nested inside a search screen. Loading
 * content starts a location lookup rather than a job request. The location callbacks write a
 * status or place description into the shared EmpRequestParams and post it on the
 * "empRequestParams" LiveEventBus channel. On success they ask the view model for the first page
 * of nearby jobs. The view model's first-page LiveData replaces the adapter data and its more-jobs
 * LiveData appends to it. The request parameters are not owned here but read on every use from the
 * parent fragment or host activity, which must implement OnSubTabRefresh.
 */
package bczp.activity.ui.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.component.AppLocationComponent;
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
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecorator;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class HomeNearByListFragment extends BaseRvListFragment<SearchResultListViewModel> implements OnSubTabRefresh {

    /**
     * Factory with an empty argument bundle; this fragment reads nothing from its arguments.
     */
    public static HomeNearByListFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeNearByListFragment fragment = new HomeNearByListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.addItemDecoration(new RvItemDecorator(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on the row's ll_item view opens details; clicks on other child
                // views are ignored here.
                if (view.getId() == R.id.ll_item) {
                    Job item = (Job) adapter.getData().get(position);
                    JobDetailsRequestParams jobRequestParams = new JobDetailsRequestParams();
                    // The adapter's whole job list is stored in AppConfig before opening details,
                    // and mPosition is the clicked job's index in that list (indexOf gives -1 if
                    // the item is not in it).
                    ArrayList<Job> jobs = ((SearchJobNearAdapter) mBaseAdapter).getJobList();
                    AppConfig.setSearchJobs(jobs);
                    jobRequestParams.mPosition = jobs.indexOf(item);
                    // The details request carries the search URL, the view model's job parameters,
                    // the keyword and the current page value, together with a fixed page count.
                    jobRequestParams.mRequestUrl = UrlHelper.SEARCH_JOB;
                    jobRequestParams.mRequestParams = mViewModel.getJobParams();
                    jobRequestParams.mKeyWord = getEmpRequestParams().getKeyWord();
                    jobRequestParams.mPage = mViewModel.getPageMutableLiveData().getValue();
                    jobRequestParams.mPageCount = 10;
                    JobDetailsActivity.show(getContext(), jobRequestParams);

                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows arrive only through setNewData and addData in the
        // observers below.
        return new SearchJobNearAdapter(null);
    }

    /**
     * Created in initLifeCycles and started in getContentData, so initLifeCycles must have run
     * before any content load.
     */
    AppLocationComponent mLocationComponent;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Registering the component as a lifecycle observer lets it receive this fragment's
        // lifecycle events; the callbacks below react to its location results.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(),new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                // Before a fix arrives, the shared params get a "locating" description, which is
                // posted so the parent's header label updates, and the list is put into the
                // loading state.
                EmpRequestParams empRequestParams=getEmpRequestParams();
                empRequestParams.setLocationDescribe("定位中...");
                LiveEventBus.get("empRequestParams").post(empRequestParams);
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                // The place description from the fix is posted, then the first page is requested
                // with the same shared params object.
                getEmpRequestParams().setLocationDescribe(location.getLocationDescribe());
                LiveEventBus.get("empRequestParams").post(getEmpRequestParams());
                mViewModel.getLocationJobs(getEmpRequestParams());
            }

            @Override
            public void onReceiveLocationFail(BDLocation location) {
                // Failure and permission refusal are handled identically: a "location failed"
                // description is posted and the list switches to the TYPE_LOCATION state.
                EmpRequestParams empRequestParams=getEmpRequestParams();
                empRequestParams.setLocationDescribe("定位失败");
                LiveEventBus.get("empRequestParams").post(empRequestParams);
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
            }

            @Override
            public void onPermissionRefuse() {
                EmpRequestParams empRequestParams=getEmpRequestParams();
                empRequestParams.setLocationDescribe("定位失败");
                LiveEventBus.get("empRequestParams").post(empRequestParams);
                mViewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOCATION);
            }
        }));


        // The keyword is set on the adapter before new data so freshly bound rows use it;
        // scrolling to 0 keeps a replaced list from opening mid-way.
        mViewModel.getNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> models) {
                ((SearchJobNearAdapter) mBaseAdapter).setKeyWord(getEmpRequestParams().getKeyWord());
                mBaseAdapter.setNewData(models);
                mRecyclerView.scrollToPosition(0);
            }
        });
        // Later pages are appended to the current rows rather than replacing them.
        mViewModel.getMoreNearbyJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> models) {
                mBaseAdapter.addData(models);
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();

        // A content load does not request jobs directly; the first-page request happens only in
        // onReceiveLocationSuccess.
        mLocationComponent.start();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Loading more reuses the current shared params and does not locate again.
        mViewModel.getMoreLocationJobs(getEmpRequestParams());
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_result_nearyby_list_fragment;
    }


    @Override
    public EmpRequestParams getEmpRequestParams() {
        // Nested in a parent fragment, such as SearchHopeJobTabFragment, the parent's params
        // object is used; otherwise the activity's. A host that does not implement OnSubTabRefresh
        // causes a ClassCastException here.
        if(getParentFragment()!=null)
        {
            return ((OnSubTabRefresh)getParentFragment()).getEmpRequestParams();
        }else {
            return ((OnSubTabRefresh)getActivity()).getEmpRequestParams();
        }

    }

    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {
        // The argument is ignored and the params are read again from the host;
        // SearchHopeJobTabFragment stores the same object before calling, so both refer to it.
        mViewModel.getLocationJobs(getEmpRequestParams());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Video playback follows the fragment: resumed and paused with it, and every video
        // released on destroy.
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
        // When a video is full screen, back only leaves full screen and the back press is
        // cancelled.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }
}
