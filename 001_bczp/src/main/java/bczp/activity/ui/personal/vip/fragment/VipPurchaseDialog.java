/*
 * Bottom sheet that shows one card offer, lets the user set a quantity and pay method, and submits
 * the purchase through the view model. setVipCard or setBlackVipCard must run before the view is
 * built, because initView and onCountChange read the card. When the view model emits an order, it
 * is handed to AppPayManager. The payment callback then opens the order detail on success and
 * closes the sheet in every case.
 */
package bczp.activity.ui.personal.vip.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.ui.personal.order.activity.OrderDetailActivity;
import bczp.activity.ui.personal.vip.bean.VipProductBean;
import bczp.activity.ui.personal.vip.viewmodel.VipViewModel;
import bczp.activity.utils.AppPayManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseBottomSheetDialogFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.ConstraintRadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 购买VIP-弹框
 */
@Deprecated
public class VipPurchaseDialog extends BaseBottomSheetDialogFragment<VipViewModel> {

    @BindView(R.id.iv_vip_purchase_card)
    ImageView mIvVipPurchaseCard;
    @BindView(R.id.tv_vip_purchase_title)
    TextView mTvVipPurchaseTitle;
    @BindView(R.id.tv_vip_purchase_origin_price)
    TextView mTvVipPurchaseOriginPrice;
    @BindView(R.id.tv_vip_purchase_count)
    TextView mTvVipPurchaseCount;
    @BindView(R.id.tv_vip_purchase_amount)
    TextView mTvVipPurchaseAmount;
    @BindView(R.id.tv_vip_purchase_amount_save)
    TextView mTvVipPurchaseAmountSave;
    @BindView(R.id.rg_pay_type)
    ConstraintRadioGroup mRgPayType;

    /**
     * Offer being bought. It is dereferenced without a null check in initView, onCountChange and
     * the pay click.
     */
    private VipProductBean.VipCardBean mVipCardBean;

    /**
     * Starts at 0. The onCountChange(true) call in initView lifts it to 1 before the user can act.
     */
    private int mDefaultCount = 0;
    /**
     * Set only by setBlackVipCard. Selects the black or gold card image.
     */
    private boolean mIsBlackCard;

    /**
     * Stays null until an item in the pay group is checked, and is passed to purchaseVip as is.
     */
    AppPayManager.PayType mPayType;
    AppPayManager mAppPayManager;
    /**
     * Last order from the view model, kept so the payment callback can read its order number.
     */
    ConfirmData mConfirmData;

    public void setVipCard(VipProductBean.VipCardBean vipCardBean) {
        mVipCardBean = vipCardBean;
    }

    public void setBlackVipCard(VipProductBean.VipCardBean vipCardBean) {
        mVipCardBean = vipCardBean;
        mIsBlackCard = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 将BottomSheetBehavior的高度更新为视图的实际高度
        final View view = getView();
        // Posting defers the read until after layout, so getHeight returns the measured height
        // rather than 0. The peek height then shows the whole sheet.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The content view's parent is the sheet container, whose CoordinatorLayout params
                // carry the BottomSheetBehavior.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior mBehavior = (BottomSheetBehavior) behavior;
                mBehavior.setPeekHeight(view.getHeight());
            }
        });
    }


    @Override
    public void initView() {
        mIvVipPurchaseCard.setImageResource(mIsBlackCard ? R.drawable.ic_vip_purchase_black_card : R.drawable.ic_vip_purchase_gold_card);

        mTvVipPurchaseTitle.setText(mVipCardBean.getName());
        mTvVipPurchaseOriginPrice.setText("原价 ￥" + mVipCardBean.getOriginalPrice() + "/" + mVipCardBean.getUnit());
        mTvVipPurchaseOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Moves the count from 0 to 1 and fills the count, total and saving texts for the first
        // time.
        onCountChange(true);

        mRgPayType.setItemCheckListener(new ConstraintRadioGroup.OnItemClickListener() {
            @Override
            public void onItemClick(View ConstraintRadioGroup, int checkedId) {
                // Any checked id other than the WeChat item maps to ALIPAY.
                mPayType = checkedId == R.id.tv_vip_purchase_wxpay ? AppPayManager.PayType.WXPAY: AppPayManager.PayType.ALIPAY;
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Each emitted order is stored, then paid through the manager with the hosting activity.
        mViewModel.getVipOrderLiveData().observe(this, new Observer<ConfirmData>() {
            @Override
            public void onChanged(ConfirmData confirmData) {
                mConfirmData = confirmData;
                mAppPayManager.pay(getActivity(), confirmData);
            }
        });

        // Success with a stored order opens its detail page by OrderNum. Failure or success both
        // dismiss the sheet.
        mAppPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean isSuccess) {
                if (isSuccess && mConfirmData != null) {
                    OrderDetailActivity.show(getContext(), mConfirmData.OrderNum);
                }
                dismiss();
            }
        });

        // The manager receives this dialog's lifecycle events.
        lifecycle.addObserver(mAppPayManager);
    }

    /**
     * Example: price 30, original 50 and count 2 give "￥60" and "节省￥40元". Minus at count 1 keeps 1
     * and shows a toast. Plus has no upper limit.
     */
    private void onCountChange(boolean isAdd) {
        if (isAdd) {
            ++mDefaultCount;
        } else if (mDefaultCount <= 1) {
            mDefaultCount = 1;
            AppToastHelper.show("数量不能低于1");
        } else {
            --mDefaultCount;
        }
        mTvVipPurchaseCount.setText(String.valueOf(mDefaultCount));
        mTvVipPurchaseAmount.setText("￥" + mVipCardBean.getPrice() * mDefaultCount);
        mTvVipPurchaseAmountSave.setText("节省￥" + (mVipCardBean.getOriginalPrice() - mVipCardBean.getPrice()) * mDefaultCount + "元");
    }

    /**
     * The count view is bound here, but no case matches its id, so tapping it does nothing.
     */
    @OnClick({R.id.iv_vip_purchase_close, R.id.iv_vip_purchase_minus, R.id.iv_vip_purchase_plus, R.id.tv_vip_purchase_pay, R.id.tv_vip_purchase_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vip_purchase_close:
                dismiss();
                break;
            case R.id.iv_vip_purchase_minus:
                onCountChange(false);
                break;
            case R.id.iv_vip_purchase_plus:
                onCountChange(true);
                break;
            case R.id.tv_vip_purchase_pay:
                // Sends the pay type, card sign and count. The resulting order arrives through the
                // getVipOrderLiveData observer.
                mViewModel.purchaseVip(mPayType, mVipCardBean.getSign(), mDefaultCount);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_purchase_dialog;
    }
}
