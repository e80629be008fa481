/*
 * Shows a job-recommendation feed beneath a header of banner and horizontal-menu holders, with all
 * data coming from HomeViewModel. getContentData requests the banner/menu and the first list page,
 * and getMoreContentData appends further pages. LiveData observers in initLifeCycles push the
 * results into the header holders and the list adapter. A second request-state stream drives
 * mMultiplePageView2, and mIsRefresh decides whether each state replaces the page or only stops
 * the pull-to-refresh spinner. The refresh layout is supplied from outside through
 * setRefreshLayout.
 */
package bczp.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.home.home.adapter.HomeJobItemAdapter;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.ui.home.home.viewholder.HomeBannerViewHolder;
import bczp.activity.ui.home.home.viewholder.HomeHorizontalHolder;
import bczp.activity.ui.home.home.viewmodel.HomeViewModel;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import bczp.activity.ui.job.bean.JobDetailsRequestParams;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.view.RvItemDecoration;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomeSubLikeFragment extends BaseRvListFragment<HomeViewModel> implements MainNavigateTabBar.OnRefreshListener {

    @BindView(R.id.ll_home_header)
    LinearLayout mLLHomeHeader;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    @BindView(R.id.multiplepageview2)
    MultiplePageView mMultiplePageView2;

    /**
     * Created in initView and observed in initLifeCycles, so initView must have run before
     * initLifeCycles or the addObserver call gets null.
     */
    HomeBannerViewHolder mHomeBannerViewHolder;
    HomeHorizontalHolder mHomeHorizontalHolder;
    public static HomeSubLikeFragment newInstance() {
        HomeSubLikeFragment fragment = new HomeSubLikeFragment();
        return fragment;
    }

    @Override
    protected void getContentData() {
        mViewModel.getBannerAndMenu();
        mViewModel.getGuessYouLikeData(false);
    }

    /**
     * The SmartRefreshLayout belongs to the caller. Until this is called mRefreshLayout may be
     * null, which is why the state observer checks it before finishRefresh.
     */
    public void setRefreshLayout(final SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRefreshContent();
            }
        });
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Runs after the base class's own load-more handling, then asks the view model for the
        // next page, which arrives through getMoreGuessYouLikeDatasLiveData and is appended.
        mViewModel.getMoreGuessYouLikeData(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_sub_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new HomeJobItemAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        XLog.e("初始化布局HomeSubLikeFragment");
        mHomeBannerViewHolder = new HomeBannerViewHolder(getActivity());
        mHomeHorizontalHolder = new HomeHorizontalHolder(getActivity());
        mLLHomeHeader.addView(mHomeBannerViewHolder.getView());
        mLLHomeHeader.addView(mHomeHorizontalHolder.getView());
        //job详情
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ad entries open their app URL; every other entry opens the job details screen.
                Job job = (Job) adapter.getData().get(position);
                //广告点击
                if (job.isAd()){
                    AppJumpHelper.jumpToActivity(HomeSubLikeFragment.this.getActivity(),job.getAppUrl());
                }else {
                    JobDetailsRequestParams paramsjob = new JobDetailsRequestParams();
                    // The adapter's whole job list is stored in AppConfig so the details screen
                    // can reuse it, and the clicked job's index in that list becomes the starting
                    // position. indexOf gives -1 if the job is not in the list.
                    ArrayList<Job> dataList = ((HomeJobItemAdapter) mBaseAdapter).getJobList();
                    //数据与详情复用

                    AppConfig.setSearchJobs(dataList);
                    paramsjob.mPosition = dataList.indexOf(job);
                    // The URL, parameters, current page and a page size of 10 let the details
                    // screen request further pages the same way this list does.
                    paramsjob.mRequestUrl  = UrlHelper.GET_HOME_INTEREST_DATA;
                    paramsjob.mRequestParams = mViewModel.getJobParams();
                    paramsjob.mPage = mViewModel.getPageMutableLiveData().getValue();
                    paramsjob.mPageCount =  10;

                    JobDetailsActivity.show(getContext(),paramsjob);

                }

            }
        });
        // Retry and empty actions on the base page view: retry reloads through getRefreshContent,
        // and tapping the empty view opens keyword search.
        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshContent();
            }
        });
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchKeyWordActivity.show(getActivity());
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and negative as it
                // collapses, so the posted flag is true only when fully expanded. For example, an
                // offset of -40 gives -(-40) = 40, which is not <= 0, so false is posted.
                LiveEventBus.get("home_refresh_enable").post(-verticalOffset<=0);  //true时允许下拉刷新
                if (mIvToTop!=null)
                    if (-verticalOffset>=appBarLayout.getHeight()){
                        mIvToTop.setVisibility(View.VISIBLE);
                    }else {
                        mIvToTop.setVisibility(View.INVISIBLE);
                    }
            }
        });
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both steps are needed: scrolling the list alone would leave the header
                // collapsed.
                mRecyclerView.scrollToPosition(0);
                mAppBarLayout.setExpanded(true);
            }
        });
        // Adds list spacing of 9dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false,UIHelper.dpToPx(getContext(),9),0,UIHelper.dpToPx(getContext(),9)));

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        lifecycle.addObserver(mHomeBannerViewHolder);
        mViewModel.getBannerAndMenuMutableLiveData().observe(this, new Observer<BannerAndMenu>() {
            @Override
            public void onChanged(BannerAndMenu bannerAndMenu) {
                mHomeBannerViewHolder.setData(bannerAndMenu);
                mHomeHorizontalHolder.setData(bannerAndMenu);
                // The banner/menu data is also broadcast on the event bus, so other screens can
                // react without holding this view model.
                LiveEventBus.get(LiveEventConfig.EVENT_CLASS_HOME_MENU_BANNER_DATA).post(bannerAndMenu);
            }
        });
        mViewModel.getGuessYouLikeDatasLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                // A new first page replaces the adapter's data, while the observer below appends
                // load-more pages.
                mBaseAdapter.setNewData(jobs);
            }
        });
        mViewModel.getMoreGuessYouLikeDatasLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                mBaseAdapter.addData(jobs);
            }
        });

        //多变布局初始化的请求
        mMultiplePageView2.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContentData();
            }
        });
        mViewModel.getRequestTypeMutableLiveData2().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                // mIsRefresh separates a pull-to-refresh from a first load. During a refresh,
                // loading shows no overlay because the spinner is already visible. Success and
                // empty still update the page. The error states keep the current page and only
                // stop the spinner. Resetting mIsRefresh lets later loads show their overlays
                // again.
                switch (requestType) {
                    case TYPE_LOADING:
                        if (!mIsRefresh) {
                            mMultiplePageView2.showLoading();
                        }
                        break;
                    case TYPE_SUCCESS:
                        if (!mIsRefresh) {
                            mMultiplePageView2.showContent();
                        } else {//下拉刷新的状态管理
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView2.showContent();
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView2.showError();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_NET_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView2.showNoNetwork();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_LOCATION:
                        if (!mIsRefresh) {
                            mMultiplePageView2.showLocationError();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_EMPTY:
                        if (!mIsRefresh) {
                            mMultiplePageView2.showEmpty();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView2.showEmpty();
                            mIsRefresh = false;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onTabRefresh() {
        // A repeat tap on this tab in the bottom navigation bar triggers the same refresh path as
        // pulling down.
        getRefreshContent();
    }
}
