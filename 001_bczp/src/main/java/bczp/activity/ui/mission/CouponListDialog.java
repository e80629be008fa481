/*
 * Shows a full-width, bottom-anchored list of coupons and lets the user mark one by tapping it.
 * The confirm button passes the marked coupon to an optional listener and then closes the dialog.
 * setCouponListData must be called before the dialog is first shown, because onCreate calls
 * onViewCreated, which reads the list at once. The selection lives only in the inner adapter, and
 * the confirm handler reads it back through getSelect.
 */
package bczp.activity.ui.mission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bczp.activity.R;
import bczp.activity.data.bean.CouponListData;

import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.MultiplePageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponListDialog extends Dialog {
    /**
     * Must be set before onCreate runs; if it is null, onViewCreated throws when it calls
     * getDatas.
     */
    CouponListData mCouponListData;
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    PickCouponAdapter mBaseAdapter;
    MultiplePageView mMultiplePageView;
    TextView mTvConfirm;
    /**
     * Optional; when it is null, confirming still closes the dialog but reports nothing.
     */
    CouponSelect mCouponSelect;


    public void setCouponListData(CouponListData couponListData) {
        mCouponListData = couponListData;
    }

    public void setCouponSelect(CouponSelect couponSelect) {
        mCouponSelect = couponSelect;
    }

    public CouponListDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, which is where the platform requires window features to
        // be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getContext().getResources().getDisplayMetrics();

        Point size = new Point();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealSize includes the system bars, so size.x is the full physical screen width in
        // pixels, used as the content width below.
        wm.getDefaultDisplay().getRealSize(size);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT for both dimensions, so the window fills the screen and
        // Gravity.BOTTOM anchors it there.
        lp.width = -1;
        lp.height = -1;
        // Zero decor padding lets the content reach the screen edges instead of keeping the
        // default window inset.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.coupon_list_dialog, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size.x, -1);
        setContentView(view, layoutParams);
        // Wiring has to come after setContentView, because the findViewById calls need the
        // inflated layout.
        onViewCreated();
    }

    public void onViewCreated() {
        mRecyclerView = findViewById(R.id.rv_list);
        mTvConfirm = findViewById(R.id.tv_confirm);
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLayoutManager = new LinearLayoutManager(getContext());
        mBaseAdapter = new PickCouponAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseAdapter);
        // The list comes straight from mCouponListData, so a null data object throws here.
        mBaseAdapter.setNewData(mCouponListData.getDatas());
        mBaseAdapter.closeLoadAnimation();

        mMultiplePageView = (MultiplePageView) findViewById(R.id.multiplepageview);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any row selects it, even the one already selected; there is no way to
                // clear the selection.
                mBaseAdapter.setSelected(mBaseAdapter.getItem(position));
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponListData.CouponData select = mBaseAdapter.getSelect();
                // With nothing selected, an error toast appears and the dialog stays open.
                if (select == null) {
                    AppToastHelper.error("请选抵用券");
                    return;
                }
                if (mCouponSelect != null) {
                    mCouponSelect.onCouponSelect(select);
                }
                dismiss();
            }

        });
    }

    public interface CouponSelect {
        void onCouponSelect(CouponListData.CouponData couponData);
    }


    /**
     * Renders each coupon's name, price and description, and holds the single selected item by
     * reference.
     */
    class PickCouponAdapter extends BaseQuickAdapter<CouponListData.CouponData, BaseViewHolder> {

        private CouponListData.CouponData mCouponData;

        public PickCouponAdapter() {
            super(R.layout.coupon_list_item_view);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, CouponListData.CouponData item) {
            baseViewHolder.setText(R.id.tvName, item.getName());
            baseViewHolder.setText(R.id.tvValue, String.valueOf(item.getPrice()));
            baseViewHolder.setText(R.id.tvDesc, item.getDesc());
            // The comparison is by identity, so a row shows the selected icon only when its item
            // is the exact instance passed to setSelected. ic_job_apply_check0 marks the selected
            // row and check1 marks the rest.
            baseViewHolder.setImageResource(R.id.ivCheck, mCouponData == item ? R.drawable.ic_job_apply_check0 : R.drawable.ic_job_apply_check1);
        }


        public void setSelected(CouponListData.CouponData mCouponData) {
            this.mCouponData = mCouponData;
            // A full rebind is used so the previously selected row's icon is reset as well as the
            // new one.
            notifyDataSetChanged();
        }

        public CouponListData.CouponData getSelect() {
            return mCouponData;
        }
    }


}
