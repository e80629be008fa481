/*
 * Hosts two swipeable pages under a segmented tab bar: a salary lookup and a salary calculator web
 * page. initView builds the pager adapter from getPagers, then links the tabs and the pager both
 * ways. Tapping a tab moves the pager, and swiping updates the selected tab. The right title opens
 * a share dialog whose link carries the site code of the currently selected city.
 */
package bczp.activity.ui.home.salaryCalculator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.salaryCalculator.fragment.SalaryCalculatorFragment;
import bczp.activity.ui.home.salaryCalculator.fragment.SalaryConsultFragment;
import bczp.activity.view.AppShareBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查工资
 */

public class WorkPlaceExponentActivity extends BaseActivity {

    @BindView(R.id.ll_segment_tab)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;

    /**
     * Created in initView from the pages that getPagers lists.
     */
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    /**
     * Tab captions. Their order must match the page order from getPagers, because a tab position
     * and a page position are used as the same index.
     */
    private String[] mTitles = {"查工资", "工资计算器"};

    public static void show(Context context) {
        Intent intent = new Intent(context, WorkPlaceExponentActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.work_place_exponent_fragment;
    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(this, getSupportFragmentManager(), getPagers());
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        // Starts on page 0, the salary lookup.
        mViewPager.setCurrentItem(0, true);
        // Keeps one page on each side alive, so with two pages both fragments stay in memory while
        // switching.
        mViewPager.setOffscreenPageLimit(1);
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on tab position p moves the pager to page p.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Copies a swipe back into the tab bar. Together with onTabSelect, this keeps both
                // views on the same index.
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base URL is joined before formatting, so only %s is filled. The site code is
                // read at tap time, so a code X gives BASE_URL_WEB_URL/Vane/Calculator.aspx?sc=X
                // for the city chosen most recently.
                String jumpUrl = String.format(AppConfig.BASE_URL_WEB_URL + "/Vane/Calculator.aspx?sc=%s", AppConfig.getSelectSalaryConsultCitySiteCode());
                new AppShareBottomDialog(WorkPlaceExponentActivity.this).jumpUrl(jumpUrl)
                        .title("查一查,看看你的＂身价＂是什么水平")
                        .description("你的随身求职指南").show();
            }
        });
    }

    @Override
    protected void initData() {

    }

    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> list = new ArrayList<>();
        // The lookup page gets no argument bundle; the tag string goes to the adapter together
        // with the fragment class.
        list.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("查工资", "SalarySearchFragment", SalaryConsultFragment.class, null));

        // Uses the same keys as SalaryConsultWebViewActivity.show, with the calculator URL
        // carrying no site code and an empty title and description.
        Bundle bundle2 = new Bundle();
        bundle2.putString("webview_url", AppConfig.BASE_URL_WEB_URL + "/Vane/Calculator.aspx");
        bundle2.putString("webview_title", "");
        bundle2.putString("webview_descript", "");
        list.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("工资计算器", "SalaryCalculatorFragment", SalaryCalculatorFragment.class, bundle2));

        return list;
    }
}
