/*
 * Shows a list of education verification entries and routes purchases through a product payment
 * dialog. getContentData asks the view model for the list, and the info observer fills the adapter
 * and sets the bottom button's label and action from the returned count. Requesting the
 * "education_verify" product list, from the empty view or from the button, makes the products
 * observer open a pay dialog. When that dialog reports a payment, the list reloads after 300 ms.
 * onResume does a full load the first time and a delayed refresh on every later return, such as
 * coming back from the edit screen.
 */
package bczp.activity.ui.verify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.job.fragment.MyJobCompetitionGuideFragment;
import bczp.activity.ui.verify.VerifyProductViewModel;
import bczp.activity.ui.verify.activity.EduVerifyEditActivity;
import bczp.activity.ui.verify.adapter.EduVerifyAdapter;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.ui.verify.bean.EduVerificationInfo;
import bczp.activity.view.AppProductPayDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBaseHelperActivity;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class EduVerifyListFragment extends BaseRvListNoRefreshAndMoreFragment<VerifyProductViewModel> {

    @BindView(R.id.ll_action_add)
    RoundTextView mLLActionAdd;

    /**
     * Always attaches an empty arguments Bundle, so getArguments() on this fragment never returns
     * null.
     */
    public static EduVerifyListFragment newInstance() {
        Bundle args = new Bundle();

        EduVerifyListFragment fragment = new EduVerifyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.edu_verify_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        // The right title text "帮助" is shown only on this screen, and tapping it opens the helper
        // overlay built from the education_verify_shade layout.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("帮助");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseHelperActivity.show(getActivity(), R.layout.education_verify_shade);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an EduVerify. The tapped entry is passed
                // to the edit screen, unlike the add button, which opens it with no entry.
                EduVerificationInfo.EduVerify eduVerify = (EduVerificationInfo.EduVerify) adapter.getData().get(position);
                EduVerifyEditActivity.show(getContext(), eduVerify);
            }
        });

        // Inflated with a null parent, so the empty layout's root layout params are dropped.
        // Tapping it fetches products instead of reloading the list, which leads to the pay
        // dialog.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.edu_verify_list_empty_view, null);
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.getProductList("education_verify");
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with null data, so the list stays empty until the info observer calls setNewData.
        return new EduVerifyAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getEdtVerifyInfoLiveData().observe(this, new Observer<EduVerificationInfo>() {
            @Override
            public void onChanged(EduVerificationInfo eduVerificationInfo) {
                // setNewData replaces the whole list with each emission instead of appending to
                // it.
                mBaseAdapter.setNewData(eduVerificationInfo.getDatas());

                // A count above zero turns the button into "添加学历认证", which opens an empty edit
                // screen. A count of 0 turns it into "购买更多", which fetches products. Each emission
                // replaces the previous click listener, so only one action is active at a time.
                if (eduVerificationInfo.getCount() > 0) {
                    mLLActionAdd.setText("添加学历认证");
                    mLLActionAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EduVerifyEditActivity.show(getActivity());
                        }
                    });
                } else {
                    mLLActionAdd.setText("购买更多");
                    mLLActionAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.getProductList("education_verify");
                        }
                    });
                }
            }
        });
        mViewModel.getAppProductsLiveData().observe(this, new Observer<ArrayList<AppProduct>>() {
            @Override
            public void onChanged(ArrayList<AppProduct> appProductArrayList) {
                // A new dialog is built for every product-list emission, so each fetch shows its
                // own dialog.
                AppProductPayDialog appProductPayDialog = new AppProductPayDialog();
                appProductPayDialog.setData(appProductArrayList);
                appProductPayDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean success, String data) {
                        // Waits 300 ms on the root view's handler before reloading the list after
                        // the dialog reports a payment.
                        mRoot.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.getEduVerifyList();
                            }
                        }, 300);
                    }
                });

                appProductPayDialog.show(getChildFragmentManager(), MyJobCompetitionGuideFragment.class.getCanonicalName());
            }
        });
    }

    /**
     * Separates the first resume (full load) from later resumes (refresh).
     */
    boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads through getContentData and clears the flag. Every later resume
        // waits 300 ms and then calls the base refresh.
        if (isFirst) {
            getContentData();
            isFirst = false;
            return;
        }

        mRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                getRefreshContent();
            }
        }, 300);
    }

    @Override
    protected void getContentData() {
        // Runs the base loading step first, then asks the view model for the verification list,
        // whose result reaches the info observer.
        super.getContentData();
        mViewModel.getEduVerifyList();
    }
}
