/*
 * Shows an unpaid order, passed in whole as an OrderLog, and lets the user pay it by Alipay,
 * Alipay credit or WeChat Pay. Three option rows act as a single-choice group that sets mPayType
 * and swaps the check icons, and the pay button then reads mPayType. For the Alipay types the
 * payment data comes straight from the OrderLog, while WeChat first requests prepay parameters
 * from the server by order number. Both paths hand a ConfirmData to an AppPayManager that is
 * created and attached to the lifecycle in initLifeCycles. Its result callback opens the paid
 * order's detail on success and closes the screen in every case.
 */
package bczp.activity.ui.personal.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.data.bean.OrderLog;
import bczp.activity.data.bean.WeiXinOrderBean;
import bczp.activity.ui.personal.order.activity.OrderDetailActivity;
import bczp.activity.ui.personal.order.activity.OrderUnpayDetailActivity;
import bczp.activity.utils.AppPayManager;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 订单未支付详情
 */
public class OrderUnPayDetailFragment extends BaseTitleFragment {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @BindView(R.id.iv_product_pic)
    ImageView mIvProductPic;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @BindView(R.id.iv_action_alipay)
    ImageView mIvActionAlipay;
    @BindView(R.id.ll_action_alipay)
    LinearLayout mLLActionAlipay;
    @BindView(R.id.iv_action_alipay_credit)
    ImageView mIvActionAlipayCredit;
    @BindView(R.id.ll_action_alipay_credit)
    LinearLayout mLLActionAlipayCredit;
    @BindView(R.id.iv_action_weinxin_pay)
    ImageView mIvActionWeixinPay;
    @BindView(R.id.ll_action_weixin_pay)
    LinearLayout mLLActionWeixinPay;
    @BindView(R.id.ll_action_pay)
    RoundTextView mLLActionPay;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_order_create_time_value)
    TextView mTvOrderCreateTimeValue;
    @BindView(R.id.tv_order_number_value)
    TextView mTvOrderNumberValue;
    @BindView(R.id.tv_product_total_price)
    TextView mTvProductTotalPrice;
    @BindView(R.id.tv_product_buy_number)
    TextView mTvProductBuyNumber;

    /**
     * Comes only from the arguments, never from the network; every field shown and every payment
     * request reads it.
     */
    private OrderLog mOrderLog;

    /**
     * Assigned in initLifeCycles, which must run before any pay click because both payment paths
     * call it.
     */
    AppPayManager mAppPayManager;
    /**
     * Alipay credit is used when the user taps no option row.
     */
    AppPayManager.PayType mPayType = AppPayManager.PayType.ALIPAY_CREDIT;

    public static OrderUnPayDetailFragment newInstance(Bundle bundle) {
        OrderUnPayDetailFragment fragment = new OrderUnPayDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // Reads the OrderLog serialized under the key that OrderUnpayDetailActivity defines; the
        // views below are filled from it straight away.
        mOrderLog = (OrderLog) bundle.getSerializable(OrderUnpayDetailActivity.ARGUMENT_CLASS_ORDER_LOG);
        GlideApp.with(getContext()).load(mOrderLog.getPayIcon()).into(mIvProductPic);
        mTvProductName.setText(mOrderLog.getProductName());
        mTvProductPrice.setText(String.format("￥%s", mOrderLog.getPay()));
        mTvOrderCreateTimeValue.setText(mOrderLog.getPostDate());
        mTvProductTotalPrice.setText(String.format("￥%s", mOrderLog.getTotalPrice()));
        // The count is formatted with %s, so it prints as x plus the value's string form; for
        // example, 2 becomes x2.
        mTvProductBuyNumber.setText(String.format("x%s", mOrderLog.getProductCount()));
        mTvOrderNumberValue.setText(mOrderLog.getOrderNum());


        // Each of the three listeners checks its own icon, unchecks the other two and stores its
        // pay type, so after any tap exactly one option looks selected and mPayType matches it.
        mLLActionAlipayCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvActionAlipayCredit.setImageResource(R.drawable.ic_app_item_check_2);
                mIvActionAlipay.setImageResource(R.drawable.ic_app_item_uncheck_2);
                mIvActionWeixinPay.setImageResource(R.drawable.ic_app_item_uncheck_2);

                mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
            }
        });
        mLLActionAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvActionAlipayCredit.setImageResource(R.drawable.ic_app_item_uncheck_2);
                mIvActionAlipay.setImageResource(R.drawable.ic_app_item_check_2);
                mIvActionWeixinPay.setImageResource(R.drawable.ic_app_item_uncheck_2);

                mPayType = AppPayManager.PayType.ALIPAY;
            }
        });
        mLLActionWeixinPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvActionAlipayCredit.setImageResource(R.drawable.ic_app_item_uncheck_2);
                mIvActionAlipay.setImageResource(R.drawable.ic_app_item_uncheck_2);
                mIvActionWeixinPay.setImageResource(R.drawable.ic_app_item_check_2);

                mPayType = AppPayManager.PayType.WXPAY;
            }
        });
        mLLActionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both Alipay variants share one path and differ only in mConfirmData.mPayType;
                // anything else, which here can only be WXPAY, goes to the server first.
                if (mPayType == AppPayManager.PayType.ALIPAY || mPayType == AppPayManager.PayType.ALIPAY_CREDIT) {

                    // Copies the merchant and signing fields that the order itself carries, so the
                    // Alipay path needs no extra request.
                    ConfirmData mConfirmData = new ConfirmData();
                    mConfirmData.ProName = mOrderLog.getProductName();
                    mConfirmData.OrderNum = mOrderLog.getOrderNum();
                    mConfirmData.Pay = mOrderLog.getPay();
                    mConfirmData.PARTNER = mOrderLog.getPARTNER();
                    mConfirmData.SELLER = mOrderLog.getSELLER();
                    mConfirmData.RSA_PRIVATE = mOrderLog.getRSA_PRIVATE();
                    mConfirmData.RETURNCALL_URL = mOrderLog.getRETURNCALL_URL();
                    mConfirmData.mPayType = mPayType;

                    mAppPayManager.pay(getActivity(), mConfirmData);
                } else {
                    getWeiXinData(mOrderLog.getOrderNum());
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.order_unpay_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Creating the manager inside addObserver both stores it for the click handlers and lets
        // it follow this fragment's lifecycle.
        lifecycle.addObserver(mAppPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean isSuccess) {
                // On success the detail screen opens with the same order number before this
                // activity finishes; on failure the activity simply finishes.
                if (isSuccess) {
                    OrderDetailActivity.show(getActivity(), mOrderLog.getOrderNum());
                }
                getActivity().finish();
            }
        }));
    }

    /**
     * Asks the WEIXINPAY endpoint for prepay data for the given order number and the app's
     * channel, then starts WeChat Pay with it; failures only show a toast.
     */
    private void getWeiXinData(String wxOrderNumber) {

        OkHttpUtils.get()
                .url(UrlHelper.WEIXINPAY)
                .addParams("OrderNo", wxOrderNumber)
                .addParams("channel", AppConfig.getChannel())
                .build().execute(new AppJsonCallback<AppResponse<WeiXinOrderBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport errors show the generic network message, and mPayType and the screen
                // stay as they were, so the user can retry.
                AppToastHelper.error(getActivity().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<WeiXinOrderBean> response, int id) {
                // A success code without data and a failure code both show the server's message;
                // only a success code with data goes on to payment.
                if (response.isSuccessCode()) {
                    if (response.Data != null) {
                        WeiXinOrderBean reqdata = response.getData();
                        ConfirmData mConfirmData = new ConfirmData();
                        // The app id comes from local config, while every other signed field is
                        // copied unchanged from the server response.
                        mConfirmData.appid = AppConfig.getWXAppId(); //应用appid
                        mConfirmData.partnerid = reqdata.partnerid; //商户号
                        mConfirmData.prepayid = reqdata.prepayid; //预支付id
                        mConfirmData.packagevalue = reqdata.packagevalue; //预支付的package字段
                        mConfirmData.noncestr = reqdata.noncestr; //随机字符串
                        mConfirmData.timestamp = reqdata.timestamp; //时间戳
                        mConfirmData.sign = reqdata.sign; //签名
                        mConfirmData.mPayType = AppPayManager.PayType.WXPAY;

                        mAppPayManager.pay(getActivity(), mConfirmData);

                    } else {
                        AppToastHelper.error(response.getMessage());
                    }

                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }
}
