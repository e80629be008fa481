/*
 * A detail-fragment base with pull-to-refresh. initView sets up the SmartRefreshLayout and the
 * multi-state page and observes the ViewModel's request state. initData starts a normal load
 * through getContentData, and a pull gives getRefreshContent, which sets mIsRefresh first so the
 * same getContentData call is handled as a refresh. In refresh mode the observer stops the refresh
 * header instead of covering the page with loading or error views, then clears the flag.
 */
package cn.cytaria.framework.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.view.MultiplePageView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseDetailAndRefreshFragment<T extends BaseListViewModel> extends BaseViewModelFragment<T> {

    public SmartRefreshLayout mRefreshLayout;
    protected MultiplePageView mMultiplePageView;
    /**
     * Set by getRefreshContent and cleared by the observer on any final state, so it lasts only
     * for one request.
     */
    protected boolean mIsRefresh = false;   //是否是刷新


    @Override
    protected int getContentLayoutId() {
        return R.layout.app_base_detail_fragment;
    }

    @Override
    protected void initView() {
        // The refresh layout and page view come from app_base_detail_fragment, the layout returned
        // by getContentLayoutId.
        mRefreshLayout = mRoot.findViewById(R.id.refreshLayout);
        //修改刷新头部属性
        MaterialHeader header = new MaterialHeader(getContext());
        mRefreshLayout.setRefreshHeader(header);
        // Only pull-down refresh is on: overscroll drag and load-more are turned off.
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefreshContent();
            }
        });
        //获取到布局view,设置主容器属性
        mMultiplePageView = mRoot.findViewById(R.id.multiplepageview);
        //设置加载失败时重试点击事件
        mMultiplePageView.setOnRetryClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                getContentData();
            }
        });

        //获取到布局view,设置主容器属性
        mMultiplePageView = mRoot.findViewById(R.id.multiplepageview);
        //设置加载失败时重试点击事件
        mMultiplePageView.setOnRetryClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                getContentData();
            }
        });

        //监听请求网络时的数据变化
        mViewModel.getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                switch (requestType) {
                    case TYPE_LOADING:
                        // During a refresh the header spinner already shows progress, so the page
                        // is left as it is.
                        if (!mIsRefresh) {
                            mMultiplePageView.showLoading();
                        }
                        break;
                    case TYPE_SUCCESS:
                        if (!mIsRefresh) {
                            mMultiplePageView.showContent();
                        } else {
                            // Stops the header animation and shows content, which also replaces
                            // any error page shown before the pull.
                            mRefreshLayout.finishRefresh();
                            mMultiplePageView.showContent();
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showError();
                        } else {
                            // A failed refresh only stops the header and leaves the page as it
                            // was, for example content from the previous load.
                            mRefreshLayout.finishRefresh();
                            mIsRefresh = false;
                        }

                        break;
                    case TYPE_NET_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showNoNetwork();
                        } else {
                            mRefreshLayout.finishRefresh();
                            mIsRefresh = false;
                        }

                        break;
                    case TYPE_EMPTY:
                        if (!mIsRefresh) {
                            mMultiplePageView.showEmpty();
                        } else {
                            mRefreshLayout.finishRefresh();
                            // An empty result on refresh swaps the page to the empty view, unlike
                            // the error cases.
                            mMultiplePageView.showEmpty();
                            mIsRefresh = false;
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Cleared so the first load uses the full-page loading state.
        mIsRefresh = false;
        getContentData();
    }


    protected void getRefreshContent() {
        // Set before the request so the observer sees refresh mode when the first state arrives.
        mIsRefresh = true;
        getContentData();
    }

    /**
     * Subclasses start their request here; it serves the first load, retry and refresh alike.
     */
    protected void getContentData() {


    }

    protected void getMoreContentData() {


    }
}
