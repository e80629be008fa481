/*
 * Bottom sheet that lets the user pick a product, a pay type and an optional coupon, then places
 * an order and pays for it. The caller supplies products through setData and setSelectData before
 * the view is built, and initView binds them to a three-column grid and requests coupons for the
 * selected product's sign. Coupon results come back through the view model's coupon LiveData into
 * updateCouponStatus. The bottom button asks the view model for an order; initLifeCycles observes
 * that order and hands it to AppPayManager, whose result goes to PayCallback before the sheet is
 * dismissed.
 */
package bczp.activity.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.ui.job.viewmodel.JobCompetinessViewModel;
import bczp.activity.ui.mission.CouponListDialog;
import bczp.activity.ui.verify.AppProductAdapter;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.AppPayManager;

import cn.cytaria.framework.base.BaseBottomSheetDialogFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.ConstraintRadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class AppProductPayDialog extends BaseBottomSheetDialogFragment<JobCompetinessViewModel> {

    /**
     * Stays at this value until an item in the pay-type group is clicked, or until initView hides
     * the Alipay options.
     */
    AppPayManager.PayType mPayType = AppPayManager.PayType.ALIPAY_CREDIT;

    /**
     * Receives the pay outcome; when it is null, a finished payment only dismisses the sheet.
     */
    PayCallback mPayCallback;

    AppProductAdapter mAppProductAdapter;

    RecyclerView mRvProductList;
    /**
     * Filled by setData; initView passes it to the adapter once, so it must be set before the view
     * is built.
     */
    List<AppProduct> mProductList = new ArrayList<>();
    /**
     * Optional preselection, applied in initView after the product list is bound.
     */
    AppProduct mSelectAppProduct;
    AppPayManager mAppPayManager;
    /**
     * Set from the order LiveData just before paying, so the pay result callback can read its
     * OrderNum.
     */
    ConfirmData mConfirmData;

    TextView tvCouponTip;
    TextView tvCoupon;

    LinearLayout llCoupon;

    ConstraintRadioGroup mRgPayTypeGroup;
    CouponListDialog mCouponListDialog;
    /**
     * Latest coupon list for the selected product; stays null until the first coupon response
     * arrives.
     */
    CouponListData mCouponListData;
    /**
     * Coupon chosen in CouponListDialog; reset to null whenever another product is picked, since
     * coupons are loaded per product.
     */
    CouponListData.CouponData mSelectCoupon;


    @Override
    public void initView() {
        super.initView();
        mRvProductList = mRoot.findViewById(R.id.rv_product_list);
        mRgPayTypeGroup = mRoot.findViewById(R.id.rg_pay_type_group);
        mRgPayTypeGroup = mRoot.findViewById(R.id.rg_pay_type_group);
        llCoupon = mRoot.findViewById(R.id.llCoupon);
        tvCouponTip = mRoot.findViewById(R.id.tvCouponTip);
        tvCoupon = mRoot.findViewById(R.id.tvCoupon);
        // Outside the BaiCheng configuration both Alipay options are hidden, which leaves WeChat
        // as the remaining choice and the default pay type.
        if (!AppConfig.isBaiCheng()) {
            mRoot.findViewById(R.id.tv_ali_pay).setVisibility(View.GONE);
            mRoot.findViewById(R.id.tv_ali_pay_credit).setVisibility(View.GONE);
            mPayType = AppPayManager.PayType.WXPAY;
        }
        mAppProductAdapter = new AppProductAdapter();
        mAppProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppProduct appProduct = mAppProductAdapter.getItem(position);
                mAppProductAdapter.setSelectProduct(appProduct);
                // The previous coupon may not apply to the new product; clearing it before the
                // reload keeps updateCouponStatus from showing a stale coupon.
                mSelectCoupon = null;
                // 更新优惠券流程
                mViewModel.loadJwCoupon(mAppProductAdapter.getSelectProduct().getSign());
            }
        });
        mRvProductList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 10 dp spacing for a 3-column layout, matching the grid span set just above.
        mRvProductList.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 10), 3));
        mRvProductList.setAdapter(mAppProductAdapter);
        mAppProductAdapter.setNewData(mProductList);
        if (mSelectAppProduct != null) {
            mAppProductAdapter.setSelectProduct(mSelectAppProduct);
        }
        mRgPayTypeGroup.setItemCheckListener(new ConstraintRadioGroup.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewId) {
                // Clicks on any other view id leave mPayType unchanged.
                switch (viewId) {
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
            public void onFastClick(View view) {
                dismiss();
            }
        });

        mRoot.findViewById(R.id.ll_bottom_button).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                int couponId;
                // No selection is sent as coupon id 0, so an order without a coupon carries
                // couponId 0.
                if (mSelectCoupon == null) {
                    couponId = 0;
                } else {
                    couponId = mSelectCoupon.getCouponId();
                }
                // Needs a selected product. The order comes back asynchronously through
                // getOrderLiveData, observed in initLifeCycles, and that observer starts the
                // payment.
                mViewModel.loadProductOrder(mPayType, mAppProductAdapter.getSelectProduct().getSign(), mAppProductAdapter.getSelectProduct().getCount(), couponId);
            }
        });

        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first coupon response, or when the list is empty, only a toast is
                // shown.
                if (mCouponListData == null || mCouponListData.getCount() == 0) {
                    AppToastHelper.error("当前无抵用券可用");
                    return;
                }
                // The coupon dialog is created once and reused; its data is reset on every open so
                // it reflects the current product's coupons.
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

        // Initial coupon request for the product selected at build time; getSelectProduct must be
        // non-null here, so a selection has to exist by now.
        mViewModel.loadJwCoupon(mAppProductAdapter.getSelectProduct().getSign());

    }


    /**
     * 传递数据
     */
    public <T extends AppProduct> void setData(List<T> objs) {

        mProductList = new ArrayList<>();
        mProductList.addAll(objs);
    }

    public void setSelectData(AppProduct appProduct) {
        mSelectAppProduct = appProduct;
    }

    public void setPayCallback(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_pay_dialog2;
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        // Posting defers the work until after layout, when the view has a measured height. Setting
        // the peek height to that full height makes the collapsed sheet show the whole dialog. The
        // casts require the parent to sit in a CoordinatorLayout with a BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setPeekHeight(view.getHeight());

            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The pay manager is registered as an observer of this dialog's lifecycle. Its result is
        // forwarded with the paid order's number, and the sheet is dismissed whether the payment
        // succeeded or not.
        mAppPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean success) {
                if (mPayCallback != null) {
                    mPayCallback.paySuccess(success, mConfirmData.OrderNum);
                }
                dismiss();
            }
        });
        lifecycle.addObserver(mAppPayManager);
        mViewModel.getOrderLiveData().observe(AppProductPayDialog.this, new Observer<ConfirmData>() {
            @Override
            public void onChanged(ConfirmData confirmData) {
                // Stored before pay is called so that payResult finds the order that was just
                // paid.
                mConfirmData = confirmData;
                mAppPayManager.pay(getActivity(), confirmData);
            }
        });

        mViewModel.getJobCouponLiveData().observe(AppProductPayDialog.this, new Observer<CouponListData>() {
            @Override
            public void onChanged(CouponListData couponListData) {
                mCouponListData = couponListData;
                updateCouponStatus();
            }
        });
    }


    /**
     * Chooses among three states and requires mCouponListData to be non-null. With coupons and a
     * selection, it shows the chosen coupon's price and name in the highlight color. With, for
     * example, 3 coupons and none selected, it shows the count tip "3张抵扣券可用". With zero coupons,
     * it shows the grey unavailable text.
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

    /**
     * Gets the pay outcome and the OrderNum of the order that was paid.
     */
    public interface PayCallback {
        void paySuccess(boolean success, String orderId);
    }


}
