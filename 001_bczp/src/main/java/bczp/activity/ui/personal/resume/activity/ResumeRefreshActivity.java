/*
 * Shows two resume-refresh tabs, a manual page and an automatic page, in a ViewPager tied to a
 * SlidingTabLayout. initView builds the pager from getPagers and links the tabs to it.
 * initArguments switches to the automatic page when the AUTO_REFRESH extra is true. The back icon
 * finishes the activity, and the right title text is hidden.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.fragment.ResumeRefreshAutoFragment;
import bczp.activity.ui.personal.resume.fragment.ResumeRefreshHandFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ResumeRefreshActivity extends BaseActivity {

    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpage)
    ViewPager mViewPager;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;

    public static final String ARGUMENT_BOOLEAN_AUTO_REFRESH = "AUTO_REFRESH";

    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;

    /**
     * Sends no flag; getBoolean then returns false, so the manual page stays selected.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeRefreshActivity.class);
        context.startActivity(intent);
    }

    public static void show(Context context, boolean isAutoRefresh) {
        Intent intent = new Intent(context, ResumeRefreshActivity.class);
        intent.putExtra(ARGUMENT_BOOLEAN_AUTO_REFRESH, isAutoRefresh);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(
                this,
                getSupportFragmentManager(),
                getPagers()
        );
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(0, true);
        // With two pages, a limit of 1 keeps the unselected page alive while the other is shown.
        mViewPager.setOffscreenPageLimit(1);

        // Tapping a tab moves the pager to that page; reselecting a tab does nothing.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter.
        mSlidingTabLayout.setViewPager(mViewPager);
        mTvRightTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing extra reads as false. Page 1 is the automatic tab by its position in
        // getPagers. ViewPager ignores the jump while it has no adapter, so this only works once
        // initView has set one.
        boolean isAuto = bundle.getBoolean(ARGUMENT_BOOLEAN_AUTO_REFRESH);
        if (isAuto) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * List order fixes the page indices: 0 is ResumeRefreshHandFragment and 1 is
     * ResumeRefreshAutoFragment, which initArguments relies on. Both pages get null arguments.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> fragmentPageInfos = new ArrayList<>();
        fragmentPageInfos.add(
                new BaseViewPagerFragmentAdapter.FragmentPageInfo(
                        "手动刷新",
                        "ResumeHandRefreshFragment",
                        ResumeRefreshHandFragment.class,
                        null
                )
        );
        fragmentPageInfos.add(
                new BaseViewPagerFragmentAdapter.FragmentPageInfo(
                        "自动刷新",
                        "ResumeAutoRefreshFragment",
                        ResumeRefreshAutoFragment.class,
                        null
                )
        );
        return fragmentPageInfos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_refresh_fragment;
    }
}
