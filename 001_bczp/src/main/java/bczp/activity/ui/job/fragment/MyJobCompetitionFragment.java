/*
 * Loads and shows the competitiveness analysis for one job, named by the job_sn argument, as a
 * vertical stack of section views. getContentData asks JobCompetinessViewModel for the data, and
 * each bean it posts rebuilds the container from scratch. The fragment wires its own title bar
 * from the content layout and tints the bar as the page scrolls. A RESULT_OK for request code 1012
 * reloads the data, and each back attempt reports RESULT_OK to the host activity.
 */
package bczp.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;
import bczp.activity.ui.job.viewholder.competition.JobCompetitionAdviceHolder;
import bczp.activity.ui.job.viewholder.competition.JobCompetitionEducateHolder;
import bczp.activity.ui.job.viewholder.competition.JobCompetitionHeaderHolder;
import bczp.activity.ui.job.viewholder.competition.JobCompetitionMatchHolder;
import bczp.activity.ui.job.viewholder.competition.JobCompetitionWorkHolder;
import bczp.activity.ui.job.viewmodel.JobCompetinessViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.view.AppScrollView;

public class MyJobCompetitionFragment extends BaseDetailFragment<JobCompetinessViewModel> {

    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;
    @BindView(R.id.ll_job_competiness_container)
    LinearLayout mLlJobCompetinessContainer;

    /**
     * Null if the arguments lack job_sn, and passed unchanged to loadMyJobCompetition.
     */
    private String mJobSn;

    public static MyJobCompetitionFragment newInstance(Bundle arguments) {
        MyJobCompetitionFragment fragment = new MyJobCompetitionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mJobSn = arguments.getString("job_sn");
    }

    /**
     * Returns 0. The title bar views are looked up from the content root in initView instead.
     */
    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar views are found under mRoot and stored in the inherited fields. The bar
        // starts transparent, so the content shows through it before any scrolling.
        mRvActivityTitle = (RelativeLayout) mRoot.findViewById(R.id.rv_activity_title);
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.transparent));
        mIvLeftBack = (ImageView) mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon goes through onTurnBack, so the OK result is set first. The
                // activity finishes only when the base logic answers CLOSE.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mTitle = (TextView) mRoot.findViewById(R.id.tv_activity_title);
        // The title copies the host activity's title.
        mTitle.setText(getActivity().getTitle());
        // Fade the title bar from transparent to the primary color while scrolling
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The vertical offset is used directly as the blend input, passed along with the
                // bar height. For example, y = 120 gives 120f, and Math.abs turns any negative
                // offset positive.
                float alpha = Math.abs(y) * 1.0f;
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, alpha,
                        mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobCompetitionLiveData().observe(this, new Observer<JobCompetitionBean>() {
            @Override
            public void onChanged(JobCompetitionBean bean) {
                // Clearing first stops a reload, such as the one after onActivityResult, from
                // stacking a second copy of every section.
                mLlJobCompetinessContainer.removeAllViews();
                // Sections are added in a fixed order: header, match, education, work, then
                // advice.
                JobCompetitionHeaderHolder headerHolder = new JobCompetitionHeaderHolder(getContext());
                headerHolder.setData(bean);
                mLlJobCompetinessContainer.addView(headerHolder.getView());

                JobCompetitionMatchHolder matchHolder = new JobCompetitionMatchHolder(getContext());
                matchHolder.setData(bean);
                mLlJobCompetinessContainer.addView(matchHolder.getView());

                JobCompetitionEducateHolder educateHolder = new JobCompetitionEducateHolder(getContext());
                educateHolder.setData(bean);
                mLlJobCompetinessContainer.addView(educateHolder.getView());

                JobCompetitionWorkHolder workHolder = new JobCompetitionWorkHolder(getContext());
                workHolder.setData(bean);
                mLlJobCompetinessContainer.addView(workHolder.getView());

                // The advice section appears only when AppConfig.isBaiCheng() is true, and its
                // holder receives the fragment instead of a context.
                if (AppConfig.isBaiCheng()) {
                    JobCompetitionAdviceHolder adviceHolder = new JobCompetitionAdviceHolder(MyJobCompetitionFragment.this);
                    adviceHolder.setData(bean);
                    mLlJobCompetinessContainer.addView(adviceHolder.getView());
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadMyJobCompetition(mJobSn);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_competiness_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Both the result code and the request code must match. A cancelled return or any other
        // request leaves the current data in place.
        if (resultCode == Activity.RESULT_OK && requestCode == ARGUMENT_REQUEST_CODE_RESUME_PERFECT_MANAGE) {
            getContentData();
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Sets RESULT_OK with an empty Intent on every back attempt, before the base decides
        // whether to close.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        return super.onTurnBack();
    }

    /**
     * The request code that onActivityResult checks to decide whether to reload.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_PERFECT_MANAGE = 1012;
}
