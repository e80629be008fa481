/*
 * A detail-fragment base that shows the ViewModel's request state on a multi-state page inside
 * app_base_detail_fragment. initView wires the retry click and the request-state observer, and
 * initData starts the first load through getContentData. getRefreshContent sets mIsRefresh so the
 * next states are shown with the inherited loading dialog instead of the full-page loading and
 * error views. The observer closes that dialog and clears the flag on any final state.
 */
package cn.cytaria.framework.base;

import android.view.View;

import androidx.lifecycle.Observer;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;

public abstract class BaseDetailFragment<T extends BaseViewModel> extends BaseViewModelFragment<T> {

    protected MultiplePageView mMultiplePageView;
    /**
     * True only between getRefreshContent and the next final request state.
     */
    protected boolean mIsRefresh = false;   //是否是刷新

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_base_detail_fragment;
    }

    @Override
    protected void initView() {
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
                        if (!mIsRefresh) {
                            mMultiplePageView.showLoading();
                        } else {
                            // Created only when none exists, so repeated loading events during one
                            // refresh open a single dialog.
                            if (mAppLoadingDialog2 == null) {
                                mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                                mAppLoadingDialog2.show();
                            }
                        }

                        break;
                    case TYPE_SUCCESS:
                        if (!mIsRefresh) {
                            mMultiplePageView.showContent();
                        } else {
                            if (mAppLoadingDialog2 != null) {
                                mAppLoadingDialog2.dismiss();
                                mAppLoadingDialog2 = null;
                            }
                            // Clearing the flag returns later requests to the full-page states.
                            // For example, refresh then SUCCESS closes the dialog and keeps the
                            // current page.
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showError();
                        } else {
                            // A failed refresh closes the dialog but leaves the page as it was.
                            if (mAppLoadingDialog2 != null) {
                                mAppLoadingDialog2.dismiss();
                                mAppLoadingDialog2 = null;
                            }
                            mIsRefresh = false;
                        }

                        break;
                    case TYPE_NET_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showNoNetwork();
                        } else {
                            if (mAppLoadingDialog2 != null) {
                                mAppLoadingDialog2.dismiss();
                                mAppLoadingDialog2 = null;
                            }
                            mIsRefresh = false;
                        }

                        break;
                    case TYPE_EMPTY:
                        if (!mIsRefresh) {
                            mMultiplePageView.showEmpty();
                        } else {
                            if (mAppLoadingDialog2 != null) {
                                mAppLoadingDialog2.dismiss();
                                mAppLoadingDialog2 = null;
                            }
                            mIsRefresh = false;
                            // Unlike the error cases, an empty refresh result replaces the page
                            // with the empty view.
                            mMultiplePageView.showEmpty();
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Cleared so the first load shows the full-page loading state.
        mIsRefresh = false;
        getContentData();
    }


    protected void getRefreshContent() {
        // Set before the request so the observer treats its states as a refresh.
        mIsRefresh = true;
        getContentData();
    }

    /**
     * Subclasses start their request here; it serves the first load, retry and refresh alike.
     */
    protected void getContentData() {


    }
}
