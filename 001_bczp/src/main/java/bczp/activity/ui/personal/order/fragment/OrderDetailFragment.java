/*
 * Shows the full detail of one paid order, looked up by its order number. The number is read from
 * the arguments before any data is requested. getContentData then asks OrderViewModel for that
 * order, and the LiveData result fills the bound views with picture, name, dates, count, unit
 * price and total. When this fragment is hosted by ResumeTemplatePaySuccessActivity, back handling
 * is left to that activity.
 */
package bczp.activity.ui.personal.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.OrderLog;
import bczp.activity.ui.personal.order.activity.OrderDetailActivity;
import bczp.activity.ui.personal.order.viewmodel.OrderViewModel;
import bczp.activity.ui.personal.template.activity.ResumeTemplatePaySuccessActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseDetailFragment<OrderViewModel> {

    @BindView(R.id.iv_product_pic)
    ImageView mIvProductPic;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_product_buy_number)
    TextView mTvProductBuyNumber;
    @BindView(R.id.tv_product_total_price)
    TextView mTvProductTotalPrice;
    @BindView(R.id.tv_order_create_time_value)
    TextView mTvOrderCreateTimeValue;
    @BindView(R.id.tv_order_number_value)
    TextView mTvOrderNumberValue;
    @BindView(R.id.ll_order_time)
    TextView mLLOrderTime;

    /**
     * Set in initArguments and read in getContentData, so arguments must be handled first; a
     * bundle without the key leaves it null, and that null is what gets requested.
     */
    private String mOrderNumber;

    public static OrderDetailFragment newInstance(Bundle arguments) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Reads the key constant of OrderDetailActivity, so the sender and this fragment must both
        // use that same key.
        mOrderNumber = bundle.getString(OrderDetailActivity.ARGUMENT_STRING_ORDER_NUMBER);
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getOrderLiveData().observe(this, new Observer<OrderLog>() {
            @Override
            public void onChanged(OrderLog orderLog) {
                GlideApp.with(getContext()).load(orderLog.getPayIcon()).into(mIvProductPic);
                mTvProductName.setText(orderLog.getProductName());
                mTvOrderCreateTimeValue.setText(orderLog.getPostDate());
                mTvOrderNumberValue.setText(orderLog.getOrderNum());
                // This label shows the payment success date, not the creation date, which goes to
                // mTvOrderCreateTimeValue.
                mLLOrderTime.setText(orderLog.getPaySuccessDate());
                mTvProductBuyNumber.setText("x" + orderLog.getProductCount());
                mTvProductPrice.setText(String.format("￥%s", orderLog.getPay()));
                // Unlike the list row, the total here has no 总计 prefix; only the currency sign is
                // added.
                mTvProductTotalPrice.setText(String.format("￥%s", orderLog.getTotalPrice()));
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getOrder(mOrderNumber);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.order_sucess_fragment;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // The pay-success activity can embed this fragment, and then its own back logic decides;
        // otherwise the base fragment's default applies.
        if (getActivity() instanceof ResumeTemplatePaySuccessActivity) {
            return ((ResumeTemplatePaySuccessActivity) getActivity()).onTurnBack();
        } else {
            return super.onTurnBack();
        }
    }
}
