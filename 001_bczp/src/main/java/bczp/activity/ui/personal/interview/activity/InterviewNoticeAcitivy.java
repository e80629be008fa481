/*
 * Interview notice screen with two tabs, schedule and all, each backed by a fragment in a
 * ViewPager and shown in a SlidingTabLayout. initView makes the back icon finish the activity.
 * initData builds both fragments, puts them into mFragments in the same order as mTitles, then
 * attaches the adapter and the tab layout. The inner adapter serves page count, titles and pages
 * by index from those two shared collections.
 */
package bczp.activity.ui.personal.interview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.fragment.InterviewNoticeScheduleFragment;
import bczp.activity.ui.personal.interview.fragment.InterviewNoticeViewPagerFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能: 面试指定
 **/
public class InterviewNoticeAcitivy extends BaseActivity {


    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_position)
    ViewPager mViewPager;


    /**
     * Titles are looked up by the same index as mFragments, so both must keep the same length and
     * order; a shorter array makes getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    String[] mTitles = {"日程", "全部"};

    List<Fragment> mFragments = new ArrayList<>();

    InterviewNoticeViewPagerFragment mResumeInterviewNoticeFragment;

    InterviewNoticeScheduleFragment mResumeInterviewScheduleFragment;


    ReceiverInterviewPagerAdapter mReceiverResumeAdapter;


    /**
     * The intent carries no extras, so the screen needs no input.
     */
    public static void show(Context context) {

        context.startActivity(new Intent(context,InterviewNoticeAcitivy.class));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
    }

    @Override
    protected void initData() {


        mResumeInterviewScheduleFragment = InterviewNoticeScheduleFragment.newInstance();
        mResumeInterviewNoticeFragment = InterviewNoticeViewPagerFragment.newInstance();


        // Insertion order sets the page order: index 0 is the schedule and index 1 the full list,
        // matching the titles.
        mFragments.add(mResumeInterviewScheduleFragment);
        mFragments.add(mResumeInterviewNoticeFragment);

        mReceiverResumeAdapter = new ReceiverInterviewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mReceiverResumeAdapter);

        //当前页面和相邻页面的缓存数量
        mViewPager.setOffscreenPageLimit(3);
        // Opens on the first page and jumps there without a smooth scroll.
        mViewPager.setCurrentItem(0, false);
        // The tab layout reads its page titles from the ViewPager's adapter, so the adapter must
        // be set first, as it is above.
        mSlidingTabLayout.setViewPager(mViewPager);

    }

    /**
     * super is not called, so nothing at all, including the fragment manager's state, is written
     * to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_interview_activity;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return super.onTurnBack();
    }


    /**
     * getItem hands back the instances already built in initData rather than creating new ones.
     * The page count always equals mFragments.size().
     */
    class ReceiverInterviewPagerAdapter extends FragmentPagerAdapter {

        public ReceiverInterviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
