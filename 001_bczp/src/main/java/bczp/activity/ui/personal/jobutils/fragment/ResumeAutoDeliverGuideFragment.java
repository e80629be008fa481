/*
 * Shows the automatic resume delivery guide page and starts its purchase flow. Its title bar
 * starts transparent and turns white as the page scrolls, while a divider under it fades in. The
 * bottom button asks ResumeAutoViewModel to load the products. When they arrive through that view
 * model's LiveData, a ResumeAutoPayDialog is opened with them. A boolean in the bundle passed to
 * initArguments switches the action label to a "continue buying" text.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.ResumeAutoPayDialog;
import bczp.activity.ui.personal.jobutils.ResumeAutoViewModel;
import bczp.activity.ui.personal.jobutils.data.ResumeAutoProductData;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.view.AppScrollView;

public class ResumeAutoDeliverGuideFragment extends BaseDetailFragment<ResumeAutoViewModel> {
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;
    @BindView(R.id.view_title_divider)
    View mViewTitleDivider;
    @BindView(R.id.tv_resume_auto_action)
    TextView mTvResumeAutoAction;

    /**
     * The bundle is stored as the fragment's arguments unchanged, so callers put any
     * "resume_auto_is_buy" flag into it.
     */
    public static ResumeAutoDeliverGuideFragment newInstance(Bundle bundle) {
        ResumeAutoDeliverGuideFragment fragment = new ResumeAutoDeliverGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_auto_deliver_guide_fragment;
    }

    @Override
    protected int getTitleId() {
        // Returning 0 means no separate title layout is given; initView instead finds the title
        // bar views inside the fragment's own content layout.
        return 0;
    }

    /**
     * The title bar fields are assigned from mRoot here, so this has to run after the root view is
     * inflated and before the scroll listener reads mRvActivityTitle.
     */
    @Override
    protected void initView() {
        mRvActivityTitle = (RelativeLayout) mRoot.findViewById(R.id.rv_activity_title);
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mIvLeftBack = (ImageView) mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished only when onTurnBack reports CLOSE; any other result
                // leaves the page open.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mTitle = (TextView) mRoot.findViewById(R.id.tv_activity_title);
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Both the divider alpha and the title colour scale with the scroll offset
                // relative to the title bar height. For example, a title bar 150 px tall scrolled
                // by 75 px gives alpha 0.5 and a colour halfway from transparent to white.
                float absY = Math.abs(t) * 1f;
                float percent = absY / mRvActivityTitle.getHeight();
                mViewTitleDivider.setAlpha(percent);
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, absY, mRvActivityTitle.getHeight(), R.color.transparent, R.color.white);
            }
        });

        mRoot.findViewById(R.id.ll_bottom_button).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // The product list is not shown here; it arrives later through the observer set up
                // in initLifeCycles.
                mViewModel.loadResumeAutoProduct();
            }
        });
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // The flag is read from the bundle handed to this method.
        if (savedInstanceState.getBoolean("resume_auto_is_buy")) {
            mTvResumeAutoAction.setText("继续购买");
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this fragment's lifecycle, so it only delivers while the
        // fragment is active. Each new product list opens a fresh dialog, tagged with this class's
        // canonical name.
        mViewModel.getResumeAutoProductLiveData().observe(this,
                new Observer<ListResponse<ResumeAutoProductData>>() {
                    @Override
                    public void onChanged(ListResponse<ResumeAutoProductData> listResponse) {
                        ResumeAutoPayDialog resumeAutoPayDialog = new ResumeAutoPayDialog();
                        resumeAutoPayDialog.setData(listResponse.getDatas());
                        resumeAutoPayDialog.show(getChildFragmentManager(), getClass().getCanonicalName());
                    }
                });
    }
}
