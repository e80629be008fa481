/*
 * An activity base that shows a ViewModel's request state on the multi-state page of
 * app_base_detail_fragment. initView wires the retry click and the request-state observer, and
 * initData starts the load through getContentData. Every state is shown directly on the page, with
 * no separate refresh handling.
 */
package cn.cytaria.framework.base;

import android.view.View;

import androidx.lifecycle.Observer;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.view.MultiplePageView;

public abstract class BaseDetailViewModelActivity<VM extends BaseViewModel> extends BaseViewModelActivity<VM> {

    protected MultiplePageView mMultiplePageView;
    protected boolean mIsRefresh = false;   //是否是刷新


    @Override
    protected int getLayoutId() {
        return R.layout.app_base_detail_fragment;
    }

    @Override
    protected void initView() {
        //获取到布局view,设置主容器属性
        mMultiplePageView = findViewById(R.id.multiplepageview);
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
                        mMultiplePageView.showLoading();
                        break;
                    case TYPE_SUCCESS:
                        mMultiplePageView.showContent();
                        break;
                    case TYPE_ERROR:
                        mMultiplePageView.showError();
                        break;
                    case TYPE_NET_ERROR:
                        mMultiplePageView.showNoNetwork();
                        break;
                    case TYPE_EMPTY:
                        mMultiplePageView.showEmpty();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes any loading dialog still open before the activity is destroyed.
        if (mAppLoadingDialog2 != null) {
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Starts the first load as soon as data setup runs.
        getContentData();
    }


    /**
     * Subclasses start their request here; the retry click calls it as well.
     */
    protected void getContentData() {


    }
}
