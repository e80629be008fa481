/*
 * Shows the resume top-placement items and opens a pay dialog for the one the user taps.
 * getContentData asks the view model for the items, and the first observer puts them in the
 * adapter and sets the tip panel's visibility. A tap saves the row index in mPosition and requests
 * the "resume_on_top" product list. The second observer then opens AppProductPayDialog with those
 * products and preselects the one at the saved index. The pay callback calls getRefreshContent.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.adapter.ResumeToTopAdapter;
import bczp.activity.ui.personal.resume.bean.ResumeToTopProduct;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.view.AppProductPayDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBaseHelperActivity;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 简历置顶
 */

public class ResumeToTopFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

    public static ResumeToTopFragment newInstance() {

        // The Bundle is empty, so the fragment gets no argument values.
        Bundle args = new Bundle();

        ResumeToTopFragment fragment = new ResumeToTopFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.tv_resume_totop_tips_title)
    TextView mTvResumeToTopTipTitle;
    @BindView(R.id.ll_resume_to_top_tip)
    ConstraintLayout mLLResumeToTopTip;
    @Override
    protected int getContentLayoutId() {

        return R.layout.resume_totop_fragment;
    }

    @Override
    protected void initTitleBar(View v) {
        super.initTitleBar(v);
        mRightTitle.setText("帮助");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBaseHelperActivity.show(getActivity(), R.layout.resume_totop_shade);

            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initView() {
        super.initView();
        // The list is kept out of nested scrolling and is not focusable in touch mode, and focus
        // is then requested on it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product at this same index is preselected later, so rows and products are
                // matched by position only.
                mPosition = position;
                mViewModel.getProductList("resume_on_top");

            }
        });
    }

    /**
     * Written by the item click handler and read by the product-list observer. It stays 0 until a
     * row is tapped.
     */
    int mPosition;

    @Override
    protected BaseQuickAdapter getListAdapter() {

        return new ResumeToTopAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getZhiDingsLiveData().observe(this, new Observer<ResumeToTopProduct>() {
            @Override
            public void onChanged(ResumeToTopProduct data) {
                mBaseAdapter.setNewData(data.getDatas());
                 // The tip panel shows only when the resume info has a non-empty city and is
                 // hidden otherwise, so an earlier VISIBLE state is cleared on each update.
                 if (!AppTextHelper.isEmpty(data.getResInfo().getCity())){
                     mLLResumeToTopTip.setVisibility(View.VISIBLE);
                 }else {
                     mLLResumeToTopTip.setVisibility(View.GONE);
                 }
            }
        });
        mViewModel.getAppProductsLiveData().observe(this, new Observer<ArrayList<AppProduct>>() {
            @Override
            public void onChanged(ArrayList<AppProduct> appProducts) {

                AppProductPayDialog dialog = new AppProductPayDialog();
                dialog.setData(appProducts);
                // If mPosition is past the end of the product list, get throws. The exception is
                // printed, setSelectData is skipped and the dialog still opens.
                try {
                    dialog.setSelectData(appProducts.get(mPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean paySuccess, String orderId) {


                        // Runs whatever the paySuccess flag holds.
                        getRefreshContent();
                    }
                });
                // The class's canonical name is used as the fragment tag.
                dialog.show(getChildFragmentManager(), ResumeToTopFragment.class.getCanonicalName());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The result arrives through the zhiDings observer registered in initLifeCycles.
        mViewModel.getResumeToTopProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
