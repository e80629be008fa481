/*
 * Shows the user's unpaid orders as a paged list and routes taps on them. Data comes from
 * OrderViewModel: the base list fragment's content and load-more hooks call getOrders(false) and
 * getMoreOrders(false). The observers registered in initLifeCycles then push the results into the
 * adapter, either as a fresh list or as an appended page. A tap on an order with the long pay type
 * asks the view model for a payment URL, and another observer opens that URL in a web page. An
 * event on the "WX_PAY_RESULT_EVENT" channel reloads the list.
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

public class OrderUnPayFragment extends BaseRvListFragment<OrderViewModel> {

    public static OrderUnPayFragment newInstance() {
        Bundle args = new Bundle();
        OrderUnPayFragment fragment = new OrderUnPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows arrive only through the list observers set up in
        // initLifeCycles.
        return new OrderAdapter(null);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }

    @Override
    protected void initView() {
        super.initView();
        mMultiplePageView.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.order_empty_view, null));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, so the position must match
                // the list last set or appended.
                OrderLog orderLog = (OrderLog) adapter.getData().get(position);
                // Closed orders take no action; only open orders reach the paid or unpaid
                // branches.
                if (orderLog.isClosed()) {
                    return;
                }
                if (orderLog.isPay()) {
                    OrderDetailActivity.show(getActivity(), orderLog.getOrderNum());
                } else {
                    // Orders with the LONG pay type do not open a detail screen. Instead the view
                    // model fetches a URL, and the long-pay observer below handles the result.
                    if (orderLog.getPayType() == AppPayManager.PayType.LONG.getPayType()) {
                        mViewModel.getLongPayUrl(String.valueOf(orderLog.getId()));
                    } else {
                        OrderUnpayDetailActivity.show(getActivity(), orderLog);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Refreshes on every event, whatever the Boolean carries, so a failed payment also reloads
        // the list.
        LiveEventBus.get("WX_PAY_RESULT_EVENT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // 刷新列表
                getRefreshContent();
            }
        });
        mViewModel.getOrdersLiveData().observe(this, new Observer<List<OrderLog>>() {
            @Override
            public void onChanged(List<OrderLog> orderLogs) {
                mBaseAdapter.setNewData(orderLogs);
            }
        });
        mViewModel.getMoreOrdersLiveData().observe(this, new Observer<List<OrderLog>>() {
            @Override
            public void onChanged(List<OrderLog> orderLogs) {
                mBaseAdapter.addData(orderLogs);
            }
        });
        // Each URL posted opens a web page titled 支付 with sharing turned off.
        mViewModel.getLongPayUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String longPayUrl) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setJumpUrl(longPayUrl);
                appWebViewParams.setTitle("支付");
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // false makes the view model send state "1". Load-more passes the same value, so both
        // pages use one filter.
        mViewModel.getOrders(false);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreOrders(false);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
