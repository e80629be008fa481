/*
 * Shows a screen that sells job-competitiveness analysis packages, with the remaining analysis
 * count, a VIP price, and shortcuts to the VIP page and to a city-wide job search. initData asks
 * JobCompetinessViewModel for the remaining count, the product list and the VIP list. Each result
 * comes back through a LiveData observer registered in initLifeCycles, which fills a text view or
 * the list adapter. Tapping a product opens CompetitionPayDialog, whose payment callback either
 * moves on to MyJobCompetitionActivity for the job serial from the arguments or reloads the
 * remaining count.
 */
package bczp.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.job.CompetitionPayDialog;
import bczp.activity.ui.job.activity.MyJobCompetitionActivity;
import bczp.activity.ui.job.adapter.JobCompetitionProductAdapter;
import bczp.activity.ui.job.bean.JobCompetitionProductBean;
import bczp.activity.ui.job.viewmodel.JobCompetinessViewModel;
import bczp.activity.ui.personal.vip.bean.VipProductBean;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.utils.AppJumpHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.AppScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundFrameLayout;

import java.util.ArrayList;

public class MyJobCompetitionGuideFragment extends BaseRvListNoRefreshAndMoreFragment<JobCompetinessViewModel> {

    @BindView(R.id.scroll_view)
     AppScrollView mScrollView;
    @BindView(R.id.tv_job_competition_count)
     TextView mTvCompetitionCount;
    @BindView(R.id.tv_vip_price)
     TextView mTvVipPrice;
    @BindView(R.id.ll_jump_job_search)
     TextView mLLJumpJobSearch;

    @BindView(R.id.ll_jump_vip_page)
     RoundFrameLayout mLLJumpVipPage;

    /**
     * Job serial read from the "job_sn" argument. When it is non-empty, a finished payment jumps
     * to that job's competition page instead of refreshing this one.
     */
    String mJobSn;

    /**
     * The bundle is what initArguments reads later. Without "job_sn" the screen still works, but a
     * payment only refreshes the remaining count.
     */
    public static MyJobCompetitionGuideFragment newInstance(Bundle args){
        MyJobCompetitionGuideFragment f = new MyJobCompetitionGuideFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar comes from the layout returned by getTitleId, so its views are looked up
        // on mRoot by hand rather than bound through the annotated fields.
        mRvActivityTitle = mRoot.findViewById(R.id.rv_activity_title);
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mIvLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onTurnBack so the OK result is always set, and it
                // finishes the activity only when that call answers CLOSE.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mTitle = mRoot.findViewById(R.id.tv_activity_title);
        // The list sits inside mScrollView. Nested scrolling is off so it scrolls with the page
        // instead of on its own, and it is kept from taking focus in touch mode.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the list pushed in by the product LiveData observer, so
                // each item is a JobCompetitionProductBean.
                JobCompetitionProductBean bean = (JobCompetitionProductBean) adapter.getData().get(position);
                CompetitionPayDialog dialog = new CompetitionPayDialog();
                dialog.setSelectProduct(bean);
                dialog.setPayCallback(new CompetitionPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean isSuccess) {
                        // With a job serial, the callback opens MyJobCompetitionActivity for it
                        // and closes this screen; without one, it reloads the remaining count so
                        // the counter text updates in place.
                        if(!AppTextHelper.isEmpty(mJobSn)){
                            MyJobCompetitionActivity.show(getContext(), mJobSn);
                            getActivity().finish();
                        } else {
                            mViewModel.loadCompetitionLeftTime();
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), MyJobCompetitionGuideFragment.class.getCanonicalName());
            }
        });
        mLLJumpVipPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJumpHelper.jumpVipServer(getContext());
            }
        });
        mLLJumpJobSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search opens with an empty keyword and the currently selected city used as
                // both city and area, in full search mode, with the fixed work-experience and
                // bidding filter codes shown.
                EmpRequestParams requestParams = new EmpRequestParams();
                requestParams.setKeyWord("");
                requestParams.setWorkCity(AppConfig.getSelectCityCode());
                requestParams.setWorkCityName(AppConfig.getSelectCityName());
                requestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                requestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
                requestParams.setSearchMode(EmpRequestParams.SearchMode.FULL);
                requestParams.setWorkExpr("-1");
                requestParams.setHideBidding("0");
                SearchJobTabActivity.show(getActivity(), requestParams);
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_competition_scan2;
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // getString gives null when the key is absent, leaving mJobSn null.
        mJobSn = args.getString("job_sn");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobCompetitionLeftTimeLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //竞争力分析 x 5次
                String content = String.format("竞争力分析 x %d次", integer);
                mTvCompetitionCount.setText(content);
            }
        });
        mViewModel.getCompetitionProductListLiveData().observe(this, new Observer<ArrayList<JobCompetitionProductBean>>() {
            @Override
            public void onChanged(ArrayList<JobCompetitionProductBean> jobCompetitionProductBeans) {
                // Each response replaces the whole adapter list rather than appending to it.
                mBaseAdapter.setNewData(jobCompetitionProductBeans);
            }
        });
        mViewModel.getVipProductLiveData().observe(this, new Observer<VipProductBean>() {
            @Override
            public void onChanged(VipProductBean productBean) {
                // Price and unit come from the first black-gold card entry; for example, price 30
                // and unit month give ￥30/month.
                mTvVipPrice.setText("￥" + productBean.getBlackGoldCard().get(0).getPrice() + "/" + productBean.getBlackGoldCard().get(0).getUnit());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These are three independent requests, and their results reach the views only through the
        // observers set in initLifeCycles.
        mViewModel.loadCompetitionLeftTime();
        mViewModel.loadCompetitionProduct();
        mViewModel.getVipList();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new JobCompetitionProductAdapter();
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // RESULT_OK is set with an empty intent on every back action so the launching screen gets
        // an OK result. The base class then decides whether to close.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        return super.onTurnBack();
    }
}
