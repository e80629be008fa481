/*
 * Shows a bottom sheet where the user picks a resume auto-delivery product, a payment channel and
 * optionally a coupon, then asks the view model to create an order. initView passes mProductList
 * to the adapter and at once loads coupons for the adapter's selected product, so setData must
 * come before the view is built for the products to show. Coupon results arrive through a LiveData
 * observer that stores them and redraws the coupon row. Order results go to AppPayManager, and a
 * successful payment posts an event, finishes the host activity and opens the delivery screen.
 * Picking another product clears the chosen coupon and reloads coupons for it.
 */
package bczp.activity.ui.personal.jobutils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.ui.mission.CouponListDialog;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverActivity;
import bczp.activity.ui.personal.jobutils.adapter.ResumeAutoPayAdapter;
import bczp.activity.ui.personal.jobutils.data.ResumeAutoProductData;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.utils.AppPayManager;
import bczp.activity.view.AppRvSpaceDecorator;

import cn.cytaria.framework.base.BaseBottomSheetDialogFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.ConstraintRadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class ResumeAutoPayDialog extends BaseBottomSheetDialogFragment<ResumeAutoViewModel> {
    RecyclerView mRvProductList;
    ResumeAutoPayAdapter mAdapter;
    /**
     * setData replaces this reference with the caller's list, and initView hands that same list to
     * the adapter.
     */
    List<ResumeAutoProductData> mProductList = new ArrayList<>();
    ConstraintRadioGroup mRgPayTypeGroup;
    /**
     * 支付类型
     */
    AppPayManager.PayType mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
    /**
     * 支付
     */
    AppPayManager mAppPayManager;
    LinearLayout llCoupon;
    TextView tvCouponTip, tvCoupon;
    /**
     * Stays null until the first coupon response arrives, which is why the coupon row's click
     * handler checks for null.
     */
    CouponListData mCouponListData;
    /**
     * Null means no coupon is chosen, and the order is then sent with coupon id 0.
     */
    CouponListData.CouponData mSelectCoupon;
    CouponListDialog mCouponListDialog;

    public void setData(List<ResumeAutoProductData> mProductList) {
        this.mProductList = mProductList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_auto_pay_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        mRvProductList = (RecyclerView) mRoot.findViewById(R.id.rv_product_list);
        mRgPayTypeGroup = mRoot.findViewById(R.id.rg_pay_type_group);

        llCoupon = mRoot.findViewById(R.id.llCoupon);
        tvCouponTip = mRoot.findViewById(R.id.tvCouponTip);
        tvCoupon = mRoot.findViewById(R.id.tvCoupon);

        mAdapter = new ResumeAutoPayAdapter();

        // The span count of 3 is also passed to the spacing decorator below, so the two must
        // change together.
        mRvProductList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvProductList.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 10), 3));

        mRvProductList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeAutoProductData data = mAdapter.getItem(position);
                mAdapter.setSelectProduct(data);
                // A chosen coupon belongs to the previous product's list, so it is dropped before
                // coupons are reloaded for the new product.
                mSelectCoupon = null;

                mViewModel.loadJwCoupon(mAdapter.getSelectProduct().getSign());
            }
        });

        mAdapter.setNewData(mProductList);

        mRgPayTypeGroup.setItemCheckListener(new ConstraintRadioGroup.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position argument is compared against view ids, so each case maps a button
                // id to a pay type, and any other value keeps the current type.
                switch (position) {
                    case R.id.tv_ali_pay:
                        mPayType = AppPayManager.PayType.ALIPAY;
                        break;
                    case R.id.tv_ali_pay_credit:
                        mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
                        break;
                    case R.id.tv_wx_pay:
                        mPayType = AppPayManager.PayType.WXPAY;
                        break;
                    default:
                        break;
                }
            }
        });

        mRoot.findViewById(R.id.iv_vip_purchase_close)
                .setOnClickListener(new AppOnQuickClickListener() {
                    @Override
                    public void onFastClick(View view) {
                        dismiss();
                    }
                });


        mRoot.findViewById(R.id.tv_open_vip_action)
                .setOnClickListener(new AppOnQuickClickListener() {
                    @Override
                    public void onFastClick(View view) {
                        AppJumpHelper.jumpVipServer(getContext());
                    }
                });

        mRoot.findViewById(R.id.ll_bottom_button)
                .setOnClickListener(new AppOnQuickClickListener() {
                    @Override
                    public void onFastClick(View view) {
                        // Zero is sent when no coupon has been chosen.
                        int id = 0;
                        if (mSelectCoupon != null) {
                            id = mSelectCoupon.getCouponId();
                        }
                        mViewModel.loadProductOrder(mPayType, mAdapter.getSelectProduct().getSign(), id);
                    }
                });

        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both the time before coupons have loaded (null) and a product with no
                // coupons.
                if (mCouponListData == null || mCouponListData.getCount() == 0) {
                    AppToastHelper.error("当前无抵用券可用");
                    return;
                }

                // The coupon dialog is built once and reused, with its selection listener attached
                // only at creation, while its data is refreshed on every open to show the latest
                // list.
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

                mCouponListDialog.setCouponListData(mCouponListData);
                mCouponListDialog.show();
            }
        });

        // Loads coupons for the product the adapter has preselected, before the user touches the
        // grid.
        mViewModel.loadJwCoupon(mAdapter.getSelectProduct().getSign());
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        // Posting waits until the view has been laid out and has a real height. Using that full
        // height as the peek height makes the sheet show all its content when it first appears.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setPeekHeight(view.getHeight());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getOrderLiveData().observe(this, new Observer<ConfirmData>() {
            @Override
            public void onChanged(ConfirmData confirmData) {
                // Each order returned by the view model is handed to the pay manager together with
                // the host activity.
                mAppPayManager.pay(getActivity(), confirmData);
            }
        });

        // The pay manager is registered as a lifecycle observer, so it follows this fragment's
        // lifecycle.
        lifecycle.addObserver(mAppPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean is) {
                // On a failed or cancelled payment nothing happens and the dialog stays open, so
                // the user can try again.
                if (is) {
                    // The event is posted before the host activity finishes, so other listeners
                    // learn of the payment; the delivery screen then opens in place of the host
                    // activity.
                    LiveEventBus.get("RESUME_AUTO_PAY_SUCCESS").post("");
                    getActivity().finish();
                    ResumeAutoDeliverActivity.show(getContext());
                }
            }
        }));

        mViewModel.getJobCouponLiveData().observe(this, new Observer<CouponListData>() {
            @Override
            public void onChanged(CouponListData couponListData) {
                mCouponListData = couponListData;
                updateCouponStatus();
            }
        });
    }

    /**
     * 更新优惠券信息
     */
    private void updateCouponStatus() {
        // Both callers run only after mCouponListData has been set. With 3 coupons and none chosen
        // the tip reads "3张抵扣券可用"; after a coupon with price 5 is chosen, the tip is hidden and
        // tvCoupon shows "5元" followed by the coupon name and "抵用券", in the highlight colour.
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
            // With no coupons, tvCoupon takes over in a grey colour and shows the "none available"
            // text instead of a count.
            tvCouponTip.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.VISIBLE);

            tvCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_aaaaaa));
            tvCoupon.setText("当前无抵用券可用");
        }
    }
}
