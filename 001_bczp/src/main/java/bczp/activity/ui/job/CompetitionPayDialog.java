/*
 * A bottom-sheet dialog that lets the user pick a payment type and an optional coupon for one
 * preselected product, then requests an order and pays it. initView wires the pay-type group, the
 * close, VIP and buy buttons and the coupon row, then asks the view model for coupons for the
 * selected product. initLifeCycles registers an AppPayManager as a lifecycle observer and observes
 * two LiveData streams: a new order starts payment, and new coupon data refreshes the coupon row.
 * The payment result dismisses the dialog, and PayCallback is told only on success.
 * setSelectProduct must be called before initView runs, because initView reads the selected
 * product's sign.
 */
package bczp.activity.ui.job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.ui.job.bean.JobCompetitionProductBean;
import bczp.activity.ui.job.viewmodel.JobCompetinessViewModel;
import bczp.activity.ui.mission.CouponListDialog;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.utils.AppPayManager;

import cn.cytaria.framework.base.BaseBottomSheetDialogFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.ConstraintRadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class CompetitionPayDialog extends BaseBottomSheetDialogFragment<JobCompetinessViewModel> {

    ConstraintRadioGroup mRgPayTypeGroup;
    /**
     * The default pay type until the user taps another option. Ids not listed in the switch leave
     * it unchanged.
     */
    AppPayManager.PayType mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
    List<JobCompetitionProductBean> mProductList = new ArrayList<>();
    /**
     * initView and the buy button both call methods on this, so it must be set to a non-null
     * product through setSelectProduct first.
     */
    JobCompetitionProductBean mSelectProduct;
    AppPayManager mAppPayManager;
    PayCallback mPayCallback;
    CouponListDialog mCouponListDialog;
    LinearLayout llCoupon;
    TextView tvCouponTip;
    TextView tvCoupon;
    /**
     * The latest coupon list from the view model. It is null until the coupon LiveData first
     * delivers a value.
     */
    CouponListData mCouponListData;
    /**
     * The coupon picked in CouponListDialog. Null means no coupon, which is sent to the order
     * request as id 0.
     */
    CouponListData.CouponData mSelectCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.job_competition_pay_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        mRgPayTypeGroup = mRoot.findViewById(R.id.rg_pay_type_group);
        llCoupon = mRoot.findViewById(R.id.llCoupon);
        tvCouponTip = mRoot.findViewById(R.id.tvCouponTip);
        tvCoupon = mRoot.findViewById(R.id.tvCoupon);

        mRgPayTypeGroup.setItemCheckListener(new ConstraintRadioGroup.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                switch (id) {
                    case R.id.tv_ali_pay:
                        mPayType = AppPayManager.PayType.ALIPAY;
                        break;
                    case R.id.tv_ali_pay_credit:
                        mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
                        break;
                    case R.id.tv_wx_pay:
                        mPayType = AppPayManager.PayType.WXPAY;
                        break;
                }
            }
        });
        mRoot.findViewById(R.id.iv_vip_purchase_close).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                dismiss();
            }
        });
        mRoot.findViewById(R.id.tv_open_vip_action).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                AppJumpHelper.jumpVipServer(getContext());
            }
        });
        mRoot.findViewById(R.id.ll_bottom_button).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // With no coupon selected the call becomes loadProductOrder(type, sign, count, 0).
                // The order comes back through getOrderLiveData, whose observer starts the
                // payment.
                int couponId = mSelectCoupon == null ? 0 : mSelectCoupon.getCouponId();
                mViewModel.loadProductOrder(mPayType, getSelectProduct().getSign(), getSelectProduct().getCount(), couponId);
            }
        });
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This covers a tap before coupons have loaded (null) and a tap on an empty list;
                // in both cases a toast shows instead of the picker.
                if (mCouponListData == null || mCouponListData.getCount() == 0) {
                    AppToastHelper.error("当前无抵用券可用");
                    return;
                }
                // The picker is built once and reused. Its callback stores the chosen coupon and
                // redraws the row.
                if (mCouponListDialog == null) {
                    mCouponListDialog = new CouponListDialog(requireActivity());
                    mCouponListDialog.setCouponSelect(new CouponListDialog.CouponSelect() {
                        @Override
                        public void onCouponSelect(CouponListData.CouponData couponData) {
                            mSelectCoupon = couponData;
                            updateCouponStatus();
                        }
                    });
                }
                // The list is set again on every open so the picker shows the latest data.
                mCouponListDialog.setCouponListData(mCouponListData);
                mCouponListDialog.show();
            }
        });
        // Results arrive through getJobCouponLiveData, observed in initLifeCycles.
        mViewModel.loadJwCoupon(getSelectProduct().getSign());
    }

    public void setData(List<JobCompetitionProductBean> list) {
        mProductList = list;
    }

    public void setPayCallback(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置 BottomSheet 的初始高度为 View 的高度
        View view = getView();
        // Posting waits until after layout, so getHeight returns the measured height rather than
        // 0. The parent's CoordinatorLayout params are expected to carry a BottomSheetBehavior.
        // Setting the peek height to the full content height opens the sheet with all of its
        // content showing.
        view.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior behavior =
                        (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
                behavior.setPeekHeight(view.getHeight());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The manager is stored in mAppPayManager so the order observer below can call pay on it.
        // The dialog dismisses after any result, and paySuccess(true) runs only on success when a
        // callback is set.
        lifecycle.addObserver(mAppPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean isSuccess) {
                if (isSuccess && mPayCallback != null) {
                    mPayCallback.paySuccess(true);
                }
                dismiss();
            }
        }));
        // Each order that is emitted starts one payment with the host activity.
        mViewModel.getOrderLiveData().observe(this, new Observer<ConfirmData>() {
            @Override
            public void onChanged(ConfirmData confirmData) {
                mAppPayManager.pay(getActivity(), confirmData);
            }
        });
        mViewModel.getJobCouponLiveData().observe(this, new Observer<CouponListData>() {
            @Override
            public void onChanged(CouponListData couponListData) {
                mCouponListData = couponListData;
                updateCouponStatus();
            }
        });
    }

    /**
     * This has three display states. With coupons and a selection, the row shows price, name and
     * 抵用券 in the highlight colour. With coupons and no selection, it shows the count tip; a count
     * of 2 gives "2张抵扣券可用". With no coupons, it shows grey "none available" text. It reads
     * mCouponListData.getCount(), so the list must be non-null when this runs.
     */
    private void updateCouponStatus() {
        if (mCouponListData.getCount() > 0) {
            if (mSelectCoupon != null) {
                tvCouponTip.setVisibility(View.GONE);
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.read_dot_bg));
                tvCoupon.setText(String.format("%s元%s抵用券", mSelectCoupon.getPrice(), mSelectCoupon.getName()));
            } else {
                tvCouponTip.setVisibility(View.VISIBLE);
                tvCoupon.setVisibility(View.GONE);
                tvCouponTip.setText(String.format("%s张抵扣券可用", mCouponListData.getCount()));
            }
        } else {
            tvCouponTip.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_aaaaaa));
            tvCoupon.setText("当前无抵用券可用");
        }
    }

    public void setSelectProduct(JobCompetitionProductBean product) {
        mSelectProduct = product;
    }

    public JobCompetitionProductBean getSelectProduct() {
        return mSelectProduct;
    }


    /**
     * This is invoked only with true, after a successful payment.
     */
    public interface PayCallback {
        void paySuccess(boolean success);
    }
}
