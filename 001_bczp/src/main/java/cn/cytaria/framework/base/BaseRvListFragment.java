/*
 * Base for list screens that pair a RecyclerView adapter with a list ViewModel, an optional
 * pull-to-refresh layout and a multi-state page view. initView wires the adapter's load-more
 * callback to getMoreContentData, the retry button to getContentData and the refresh header to
 * getRefreshContent. initLifeCycles observes two ViewModel streams: one drives the adapter's
 * load-more footer and the other drives the page state. The shared mIsRefresh flag is set by
 * getRefreshContent and cleared by the next result other than LOADING. While it is set, results
 * only end the refresh animation instead of swapping the whole page, and the loading dialog is
 * suppressed. The first load runs in initData, or on the first onResume when isLazyLoadMode
 * returns true.
 */
package cn.cytaria.framework.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Subclasses name their ViewModel type through T; every observer here casts mViewModel to
 * BaseListViewModel to reach the request, footer and dialog streams.
 */
public abstract class BaseRvListFragment<T extends BaseListViewModel> extends BaseViewModelFragment<T> {

    //RecyclerView实体类
    public RecyclerView mRecyclerView;

    //列表的布局
    protected LinearLayoutManager mLayoutManager;

    //自定义Adapter
    protected BaseQuickAdapter mBaseAdapter;

    //页面状态显示
    protected MultiplePageView mMultiplePageView;

    //下拉刷新布局
    public SmartRefreshLayout mRefreshLayout;

    //是否刷新
    protected boolean mIsRefresh = false;

    //是否已加载数据
    protected boolean mIsDataGet = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_base_list_fragment;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // The layout from getContentLayoutId must contain rv_list and multiplepageview;
        // refreshLayout may be absent, which the later null checks allow.
        mRecyclerView = mRoot.findViewById(R.id.rv_list);
        //关闭item变更动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置RecyclerView基本属性
        mLayoutManager = new LinearLayoutManager(getContext());
        // getListAdapter is called only here, and the observers in initLifeCycles call
        // mBaseAdapter, so they rely on this assignment having happened.
        mBaseAdapter = getListAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseAdapter);
        //关闭加载动画
        mBaseAdapter.closeLoadAnimation();
        // When the list scrolls to its end, the adapter calls getMoreContentData, which does
        // nothing by default; paging subclasses override it and report the outcome through the
        // footer stream.
        mBaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreContentData();
            }
        }, mRecyclerView);
        //初始化页面
        mMultiplePageView = mRoot.findViewById(R.id.multiplepageview);
        // Retry reloads through getContentData with mIsRefresh unchanged, so its results go to the
        // full-page state views.
        mMultiplePageView.setOnRetryClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                getContentData();
            }
        });
        //设置ReFreshView
        if (mRefreshLayout == null) {
            XLog.e("设置ReFreshView");
            mRefreshLayout = mRoot.findViewById(R.id.refreshLayout);
            MaterialHeader header = new MaterialHeader(getContext());
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshHeader(header);
                mRefreshLayout.setEnableOverScrollDrag(false);
                // Load-more on the refresh layout is turned off because paging is handled by the
                // adapter's footer.
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        getRefreshContent();
                    }
                });
            }
        }else {
            XLog.e("不设置ReFreshView");
        }
    }

    /**
     * 初始化生命周期
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        ((BaseListViewModel) mViewModel).getRequestFootTypeMutableLiveData().observe(this, new Observer<RequestFootType>() {
            @Override
            public void onChanged(RequestFootType requestFootType) {
                // ERROR and NET_ERROR both mark the footer as failed; NO_MORE_AND_GONE_VIEW passes
                // true to loadMoreEnd, which in BaseQuickAdapter hides the footer instead of
                // showing the end state.
                switch (requestFootType) {
                    case TYPE_SUCCESS:
                        mBaseAdapter.loadMoreComplete();
                        break;
                    case TYPE_ERROR:
                        mBaseAdapter.loadMoreFail();
                        break;
                    case TYPE_NET_ERROR:
                        mBaseAdapter.loadMoreFail();
                        break;
                    case TYPE_NO_MORE:
                        mBaseAdapter.loadMoreEnd();
                        break;
                    case TYPE_NO_MORE_AND_GONE_VIEW:
                        mBaseAdapter.loadMoreEnd(true);
                        break;
                    default:
                        break;
                }
            }
        });
        ((BaseListViewModel) mViewModel).getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                // When not refreshing, each result swaps the MultiplePageView state. During a
                // refresh only SUCCESS and EMPTY change the page; the error cases just stop the
                // header, so the list already on screen stays visible.
                switch (requestType) {
                    case TYPE_LOADING:
                        // During a refresh the header already shows progress, so LOADING leaves
                        // the page alone and keeps mIsRefresh set until a result arrives.
                        if (!mIsRefresh) {
                            mMultiplePageView.showLoading();
                        }
                        break;
                    case TYPE_SUCCESS:
                        if (!mIsRefresh) {
                            mMultiplePageView.showContent();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView.showContent();
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showError();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_NET_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showNoNetwork();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mIsRefresh = false;
                        }
                        break;
                    // TYPE_LOCATION follows the same pattern as the other error cases, using its
                    // own location-error view.
                    case TYPE_LOCATION:
                        if (!mIsRefresh) {
                            mMultiplePageView.showLocationError();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_EMPTY:
                        if (!mIsRefresh) {
                            mMultiplePageView.showEmpty();
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            mMultiplePageView.showEmpty();
                            mIsRefresh = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Resetting the flag makes the first load report through the full-page loading, error and
        // empty views.
        mIsRefresh = false;
        // In lazy mode the first load is left to onResume.
        if (!isLazyLoadMode()) {
            getContentData();
        }
    }

    /**
     * 获取数据体,分页
     */
    protected void getContentData() {
    }

    /**
     * 获取更多数据,分页时调用
     */
    protected void getMoreContentData() {
    }

    /**
     * 获取数据体,下拉刷新
     */
    protected void getRefreshContent() {
        // The flag is set before loading so that a LOADING value posted during getContentData is
        // already filtered.
        mIsRefresh = true;
        getContentData();
    }

    /**
     * 返回adapter
     */
    protected abstract BaseQuickAdapter getListAdapter();

    /**
     * 是否设置懒加载模式
     */
    protected boolean isLazyLoadMode() {
        // Returning true moves the first load from initData to the first onResume.
        return false;
    }

    /**
     * Unlike the activity version, the dialog is skipped while refreshing, because the refresh
     * header already shows progress.
     */
    @Override
    protected void initDialogAction() {
        ((BaseListViewModel) mViewModel).getDialogActionMutableLiveData().observe(this, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction dialogAction) {
                switch (dialogAction) {
                    case SHOW:
                        // The return exits onChanged, so a SHOW during a refresh creates no
                        // dialog.
                        if (mIsRefresh) {
                            return;
                        }
                        // A dialog is created and shown only when none exists, so repeated SHOW
                        // values don't stack dialogs.
                        if (mAppLoadingDialog2 == null) {
                            mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                            mAppLoadingDialog2.show();
                        }
                        break;
                    case DISMISS:
                        // DISMISS is ignored during a refresh, matching the SHOW that was skipped.
                        if (mIsRefresh) {
                            return;
                        }
                        if (mAppLoadingDialog2 != null) {
                            mAppLoadingDialog2.dismiss();
                            mAppLoadingDialog2 = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 懒加载模式下，首次onResume时加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // mIsDataGet makes the lazy load run only on the first resume; later resumes, such as
        // returning from another screen, don't reload.
        if (isLazyLoadMode() && !mIsDataGet) {
            mIsDataGet = true;
            getContentData();
        }
    }
}
