/*
 * Shows city job search results in a lazily loaded list and keeps the list, the detail screens it
 * opens and the list's video playback in step. getContentData and getMoreContentData send the
 * host's current request params to the view model. The LiveData observers set up in initLifeCycles
 * then write into the shared adapter data. The first page replaces the rows, and later pages and
 * recommended jobs are appended. Two recommendation feeds are spliced in near the top, and a
 * banner goes in at a random slot. Child clicks open job, enterprise or web screens, and clicks on
 * recommendations also post a statistic. Lifecycle callbacks and scrolling pause, resume or
 * release the shared video manager.
 */
package bczp.activity.ui.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.job.bean.JobDetailsRequestParams;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.search.activity.OnSubTabRefresh;
import bczp.activity.ui.search.adapter.SearchJobCityAdapter;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.utils.UrlHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Random;

public class SearchResultCityListFragment extends BaseRvListFragment<SearchResultListViewModel> implements OnSubTabRefresh {

    /**
     * Creates the fragment with an empty argument bundle. The search params do not come from
     * arguments; they are read from the host through getEmpRequestParams on every load.
     */
    public static SearchResultCityListFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultCityListFragment fragment = new SearchResultCityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SearchJobCityAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds 9dp spacing, converted to pixels for the current screen density, on two sides of
        // each row.
        mRecyclerView.addItemDecoration(new
                RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        // One listener serves all clickable child views. Each branch first checks the view id and
        // then casts the row at that position to the type that id belongs to, so a new row type
        // needs its own id check before its cast.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_jump_resume_top) {
                    Job job = (Job) adapter.getData().get(position);
                    // A jump URL that starts with "http" opens in the in-app web view with sharing
                    // turned off. Any other value is handed to the in-app router together with the
                    // ad extra.
                    if (job.getAdJumpUrl().startsWith("http")) {
                        AppWebViewParams params = new AppWebViewParams();
                        params.setJumpUrl(job.getAdJumpUrl());
                        params.setNeedShare(false);
                        AppShareWebViewActivity.show(getActivity(), params);
                    } else {
                        AppJumpHelper.jumpToActivity(getActivity(), job.getAdJumpUrl(), job.getAdExtra());
                    }
                }
                if (view.getId() == R.id.ll_item) {
                    Job job = (Job) adapter.getData().get(position);
                    JobDetailsRequestParams params = new JobDetailsRequestParams();
                    // The adapter data can also hold inserted recommendation and banner rows. The
                    // job list is therefore stored for the details screen, and the clicked job's
                    // index is looked up in that list rather than taken from the adapter position.
                    ArrayList<Job> jobList = ((SearchJobCityAdapter) mBaseAdapter).getJobList();
                    AppConfig.setSearchJobs(jobList);
                    params.mPosition = jobList.indexOf(job);
                    params.mRequestUrl = UrlHelper.SEARCH_JOB;
                    params.mRequestParams = mViewModel.getJobParams();
                    params.mKeyWord = getEmpRequestParams().getKeyWord();
                    // Passes the current page, the page size of 20 and the same request URL and
                    // params, so the details screen can go on loading further search pages itself.
                    params.mPage = mViewModel.getPageMutableLiveData().getValue();
                    params.mPageCount = 20;
                    JobDetailsActivity.show(getContext(), params);
                }
                /**
                 * @describe 职位智能推荐点击
                 */
                if (view.getId() == R.id.ll_intelligent_job_recommend_item) {
                    AttractTalentJobItem attractTalentJobItem = (AttractTalentJobItem) adapter.getData().get(position);
                    JobDetailRequestParams params = new JobDetailRequestParams(attractTalentJobItem.getJobSn());
                    params.mKeyWord = getEmpRequestParams().getKeyWord();
                    JobDetailActivity.show(getActivity(), params);
                    // Opens the job detail first and then records the click. The statistic
                    // combines the item's advertisement and today ids with the signed-in account's
                    // serial, name and sex, port type 3 and the device IP.
                    AttractTalentStatistical attractTalentStatistical = new AttractTalentStatistical();
                    attractTalentStatistical.setAdvertisementId(attractTalentJobItem.getAdvertisementId());
                    attractTalentStatistical.setTodayId(attractTalentJobItem.getTodayId());
                    attractTalentStatistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                    attractTalentStatistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                    attractTalentStatistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                    attractTalentStatistical.setPortType(3);
                    attractTalentStatistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                    mViewModel.postHomeRecommendStatistical(attractTalentStatistical);
                }
                /**
                 * @describe 单位智能推荐点击
                 */
                if (view.getId() == R.id.ll_intelligent_ent_recommend_item) {
                    // Enterprise recommendation rows open the enterprise detail by its serial,
                    // then post the same kind of click statistic as job recommendations.
                    AttractTalentEntItem attractTalentEntItem = (AttractTalentEntItem) adapter.getData().get(position);
                    EntDetailActivity.show(getActivity(), attractTalentEntItem.getEntSN());
                    AttractTalentStatistical attractTalentStatistical = new AttractTalentStatistical();
                    attractTalentStatistical.setAdvertisementId(attractTalentEntItem.getAdvertisementId());
                    attractTalentStatistical.setTodayId(attractTalentEntItem.getTodayId());
                    attractTalentStatistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                    attractTalentStatistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                    attractTalentStatistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                    attractTalentStatistical.setPortType(3);
                    attractTalentStatistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                    mViewModel.postHomeRecommendStatistical(attractTalentStatistical);
                }
            }
        });
        /** 视频播放滑动控制 */
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the playing position can be compared with the visible
            // range.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // A negative play position means no row is playing, so only an active player is
                // checked against the visible range.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(SearchJobCityAdapter.TAG)
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //滑出可见范围且不是全屏时释放视频
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds all rows after the release so the row that was playing
                            // redraws its player in its idle state.
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // The header view is inflated only once and kept in a field. The resume observer later
        // toggles its tip and hides the whole header.
        if (mResumeTipHeadView == null) {
            mResumeTipHeadView = LayoutInflater.from(getContext()).inflate(R.layout.resume_tip_item_view, null);
        }
        mBaseAdapter.addHeaderView(mResumeTipHeadView);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCityJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                ((SearchJobCityAdapter) mBaseAdapter).setKeyWord(getEmpRequestParams().getKeyWord());
                mBaseAdapter.setNewData(jobs);
                mRecyclerView.scrollToPosition(0);
            }
        });
        /**
         * @describe 职位智能推荐人才
         */
        mViewModel.getIntelligentJobRecommendsLiveData().observe(this, new Observer<ArrayList<AttractTalentJobItem>>() {
            @Override
            public void onChanged(ArrayList<AttractTalentJobItem> jobs) {
                // On the "bczppad" channel, recommendation rows are never inserted.
                if ("bczppad".equals(AppSystemHelper.getAppMetaData(getContext(), "APP_CHANNEL"))) {
                    return;
                }
                // With more than 3 rows, the recommendations go in from index 2. For example, 10
                // rows plus 2 items puts them at indices 2 and 3. With 3 rows or fewer they are
                // appended, so 3 rows plus 2 items puts them at 3 and 4.
                if (((SearchJobCityAdapter) mBaseAdapter).getData().size() > 3) {
                    mBaseAdapter.getData().addAll(2, jobs);
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    mBaseAdapter.getData().addAll(jobs);
                    mBaseAdapter.notifyDataSetChanged();
                }
            }
        });
        /**
         * @describe 单位智能推荐人才
         */
        mViewModel.getIntelligentEntRecommendsLiveData().observe(this, new Observer<ArrayList<AttractTalentEntItem>>() {
            @Override
            public void onChanged(ArrayList<AttractTalentEntItem> jobs) {
                if ("bczppad".equals(AppSystemHelper.getAppMetaData(getContext(), "APP_CHANNEL"))) {
                    return;
                }
                // Same placement rule as the job recommendations: from index 2 when there are more
                // than 3 rows, otherwise at the end.
                if (((SearchJobCityAdapter) mBaseAdapter).getData().size() > 3) {
                    mBaseAdapter.getData().addAll(2, jobs);
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    mBaseAdapter.getData().addAll(jobs);
                    mBaseAdapter.notifyDataSetChanged();
                }
            }
        });
        mViewModel.getMoreCityJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                // Later pages are appended after the rows already shown, including any inserted
                // recommendations and banners.
                mBaseAdapter.addData(jobs);
            }
        });
        //推荐职位
        mViewModel.getCityRecommendJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                // Recommended jobs are appended after the current rows rather than replacing them.
                mBaseAdapter.addData(jobs);
            }
        });
        mViewModel.getResumeOpenLiveData().observe(this, new Observer<Resume>() {
            @Override
            public void onChanged(Resume resume) {
                if (null != resume) {
                    // The tip is shown only when the resume is hidden and the host has set
                    // showResumeTip. A null resume leaves the tip as it was. Tapping it hides the
                    // whole header and opens resume management.
                    if (resume.isHidden() && showResumeTip) {
                        mResumeTipHeadView.findViewById(R.id.llHideTipView).setVisibility(View.VISIBLE);
                        mResumeTipHeadView.findViewById(R.id.llHideTipView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mResumeTipHeadView.setVisibility(View.GONE);
                                ResumeManageActivity1.show(getActivity());
                            }
                        });
                    } else {
                        mResumeTipHeadView.findViewById(R.id.llHideTipView).setVisibility(View.GONE);
                    }
                }
            }
        });
        mViewModel.getBannerLiveData().observe(this, new Observer<Banner>() {
            @Override
            public void onChanged(Banner banner) {
                // Banners are inserted only for a logged-in user, and only into a list that holds
                // rows. Position is 1..size, never the first slot. For example, 5 items give 1..5,
                // and 5 appends at the end.
                if (AppAccountHelper.isLogin() && !mBaseAdapter.getData().isEmpty()) {
                    Random random = new Random();
                    int randomPosition = random.nextInt(mBaseAdapter.getData().size()) + 1;
                    // The banner is wrapped in a Job with item type 2 so the adapter can render it
                    // as an ad row. Its jump URL is later read by the ll_jump_resume_top click
                    // branch.
                    Job job = new Job();
                    job.setAdUrl(banner.getImgUrl());
                    job.setAdExtra(banner.getExtIntro());
                    job.setAdJumpUrl(banner.getMobileUrl());
                    // For banners that point to an app page, the app URL replaces the mobile URL
                    // as the jump target.
                    if (banner.isAppPage()) {
                        job.setAdJumpUrl(banner.getAppUrl());
                    }
                    job.setItemType(2);
                    try {
                        mBaseAdapter.getData().add(randomPosition, job);
                        mBaseAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the resume state, which the resume observer uses to decide whether the tip
        // header is shown.
        mViewModel.getOpenResume();
    }

    @Override
    protected int getTitleId() {
        // Returns 0, so no title layout id is supplied for this list.
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_result_city_list_fragment;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Loads the first page with the params the host holds at call time. A sub-tab refresh goes
        // through this same path.
        mViewModel.getCityJobs(getEmpRequestParams());
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Requests the next page with the current host params, and the result arrives through the
        // more-jobs observer.
        mViewModel.getMoreCityJobs(getEmpRequestParams());
    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        // When the fragment is nested, the params come from the parent fragment, otherwise from
        // the activity. Whichever host is used must implement OnSubTabRefresh, or the cast throws
        // ClassCastException.
        if (getParentFragment() != null) {
            return ((OnSubTabRefresh) getParentFragment()).getEmpRequestParams();
        }
        return ((OnSubTabRefresh) getActivity()).getEmpRequestParams();
    }

    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {
        // The passed params are not used. getContentData reads fresh params from the host instead.
        getContentData();
    }

    @Override
    protected boolean isLazyLoadMode() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared video manager is resumed, paused or released only when the adapter reports
        // that its rows contain video.
        if (((SearchJobCityAdapter) mBaseAdapter).isHasVideo()) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (((SearchJobCityAdapter) mBaseAdapter).isHasVideo()) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (((SearchJobCityAdapter) mBaseAdapter).isHasVideo()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // If a video is full screen, back leaves full screen and the press is consumed. Otherwise
        // the base class handles it.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }

    /**
     * Defaults to false, which keeps the hidden-resume tip off. It is read each time resume data
     * arrives, so it must be set before that data is delivered.
     */
    public boolean showResumeTip = false;

    private View mResumeTipHeadView;
}
