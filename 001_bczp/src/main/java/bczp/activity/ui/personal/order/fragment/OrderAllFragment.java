/*
 * Shows all of the user's orders in a paged list and sends a tapped order to the screen that fits
 * its state. The first page and later pages are requested from OrderViewModel, whose two LiveData
 * streams replace or extend the adapter's data, and a WeChat pay result event triggers a full
 * refresh. Closed orders ignore taps and paid ones open the detail screen by order number. Unpaid
 * yearly-fee orders ask the view model for a payment URL, which comes back through a third
 * LiveData and opens in a web page. Other unpaid orders open the unpaid detail screen with the
 * whole OrderLog.
 */
package bczp.activity.ui.personal.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.OrderLog;
import bczp.activity.ui.personal.order.activity.OrderDetailActivity;
import bczp.activity.ui.personal.order.activity.OrderUnpayDetailActivity;
import bczp.activity.ui.personal.order.adapter.OrderAdapter;
import bczp.activity.ui.personal.order.viewmodel.OrderViewModel;
import bczp.activity.utils.AppPayManager;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * 全部 订单
 */
public class OrderAllFragment extends BaseRvListFragment<OrderViewModel> {

    public static OrderAllFragment newInstance() {
        Bundle args = new Bundle();
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();

        // This custom empty view is what the page view shows when no orders come back.
        mMultiplePageView.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.order_empty_view, null));

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds only OrderLog items
                // because getListAdapter supplies an OrderAdapter.
                OrderLog mOrderLog = (OrderLog) adapter.getData().get(position);

                if (mOrderLog.isClosed()) {
                    return;
                }
                if (mOrderLog.isPay()) {
                    OrderDetailActivity.show(getActivity(), mOrderLog.getOrderNum());
                } else {
                    //未支付状态,跳转支付界面
                    if (mOrderLog.getPayType() == AppPayManager.PayType.LONG.getPayType()) { //包年费
                        // Nothing is opened here; the URL arrives later through
                        // getLongPayUrlLiveData, observed in initLifeCycles.
                        mViewModel.getLongPayUrl(String.valueOf(mOrderLog.getId()));

                    } else {
                        OrderUnpayDetailActivity.show(getActivity(), mOrderLog);
                    }
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Any value on this event, true or false, reloads from the first page so that paid orders
        // show their new state.
        LiveEventBus.get("WX_PAY_RESULT_EVENT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean payInfo) {
                getRefreshContent();
            }
        });
        mViewModel.getOrdersLiveData().observe(this, new Observer<List<OrderLog>>() {
            @Override
            public void onChanged(List<OrderLog> list) {
                // Replaces the rows, so a refresh drops earlier pages instead of duplicating them.
                mBaseAdapter.setNewData(list);
            }
        });
        mViewModel.getMoreOrdersLiveData().observe(this, new Observer<List<OrderLog>>() {
            @Override
            public void onChanged(List<OrderLog> list) {
                mBaseAdapter.addData(list);
            }
        });

        mViewModel.getLongPayUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                AppWebViewParams mWebViewParams = new AppWebViewParams();
                mWebViewParams.setNeedShare(false);
                mWebViewParams.setJumpUrl(url);
                mWebViewParams.setTitle("支付");

                AppShareWebViewActivity.show(getActivity(), mWebViewParams);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        mViewModel.getOrders(true);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();

        mViewModel.getMoreOrders(true);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with null data; rows arrive only through the LiveData observers.
        return new OrderAdapter(null);
    }
}
