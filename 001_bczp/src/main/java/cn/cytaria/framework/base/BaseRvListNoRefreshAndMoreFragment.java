/*
 * Simpler list base with no pull-to-refresh and no load-more footer. initView sets up the
 * RecyclerView with the subclass's adapter, binds retry to getContentData and observes the
 * ViewModel's request state to switch the MultiplePageView. initData loads once. getRefreshContent
 * sets mIsRefresh so that a reload started by a subclass keeps the current page on error instead
 * of showing the error views.
 */
package cn.cytaria.framework.base;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.view.MultiplePageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * T must be a BaseListViewModel because initView casts mViewModel to reach
 * getRequestTypeMutableLiveData.
 */
public abstract class BaseRvListNoRefreshAndMoreFragment<T extends BaseListViewModel> extends BaseViewModelFragment<T> {

    //RecyclerView实体类
    public RecyclerView mRecyclerView;

    //列表的布局
    protected LinearLayoutManager mLayoutManager;

    //自定义Adapter
    protected BaseQuickAdapter mBaseAdapter;

    //页面状态显示
    protected MultiplePageView mMultiplePageView;

    //是否刷新
    protected boolean mIsRefresh = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_base_list_no_refresh_and_more_fragment;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        // The layout from getContentLayoutId must provide rv_list and multiplepageview; no refresh
        // layout is looked up.
        mRecyclerView = mRoot.findViewById(R.id.rv_list);
        //关闭item变更动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置RecyclerView基本属性
        mLayoutManager = new LinearLayoutManager(getContext());
        // The adapter is requested once and gets no load-more listener, so the whole list has to
        // arrive in one response.
        mBaseAdapter = getListAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseAdapter);
        //关闭加载动画
        mBaseAdapter.closeLoadAnimation();
        //初始化页面
        mMultiplePageView = mRoot.findViewById(R.id.multiplepageview);
        mMultiplePageView.setOnRetryClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                getContentData();
            }
        });
        ((BaseListViewModel) mViewModel).getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                // There is no TYPE_LOCATION case here, so that value falls to default and leaves
                // the page unchanged.
                switch (requestType) {
                    case TYPE_LOADING:
                        // A LOADING result during a reload keeps the current content instead of
                        // covering it with the loading view.
                        if (!mIsRefresh) {
                            mMultiplePageView.showLoading();
                        }
                        break;
                    case TYPE_SUCCESS:
                        if (!mIsRefresh) {
                            mMultiplePageView.showContent();
                        } else {
                            mMultiplePageView.showContent();
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_ERROR:
                        // During a reload an error only clears the flag, so the previous list
                        // stays on screen.
                        if (!mIsRefresh) {
                            mMultiplePageView.showError();
                        } else {
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_NET_ERROR:
                        if (!mIsRefresh) {
                            mMultiplePageView.showNoNetwork();
                        } else {
                            mIsRefresh = false;
                        }
                        break;
                    case TYPE_EMPTY:
                        if (!mIsRefresh) {
                            mMultiplePageView.showEmpty();
                        } else {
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
        // The data is always loaded here because this class has no lazy mode.
        getContentData();
    }

    /**
     * 获取数据体,分页
     */
    protected void getContentData() {
    }

    /**
     * 获取数据体,下拉刷新
     */
    protected void getRefreshContent() {
        // Nothing in this class calls this method; a subclass that does gets the reload behaviour
        // of the observer in initView.
        mIsRefresh = true;
        getContentData();
    }

    /**
     * 返回adapter
     */
    protected abstract BaseQuickAdapter getListAdapter();

}
