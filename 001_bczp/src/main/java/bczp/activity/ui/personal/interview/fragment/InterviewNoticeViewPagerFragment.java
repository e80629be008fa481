/*
 * Shows five interview-notice lists as tabbed pages, each an InterviewNoticeFragment created with
 * a status code from "0" to "4". initView builds the pages and hands them to a pager adapter on
 * the child fragment manager. It then links the sliding tab strip to the pager, so the tab titles
 * come from mTitles.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.viewmodel.InterviewNoticeViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InterviewNoticeViewPagerFragment extends BaseViewModelFragment<InterviewNoticeViewModel> {
    public static final String ARGUMENT_INTERVIEW_NOTICE_STATUS="interview_notice_status";
     @BindView(R.id.sliding_tab_layout)
     SlidingTabLayout mSlidingTabLayout;
     @BindView(R.id.viewpager)
     ViewPager mViewPager;
     /**
      * Titles pair with mFragments by index, so both must keep the same length and order;
      * getPageTitle reads one title for each position that getCount allows.
      */
     String[] mTitles = {"全部", "已约面", "已取消", "已结束","已拒绝"};
    List<Fragment> mFragments = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    public static InterviewNoticeViewPagerFragment newInstance() {
        Bundle args = new Bundle();
        InterviewNoticeViewPagerFragment fragment = new InterviewNoticeViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.interview_notice_viewpager_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
    // State is deliberately not saved so the child pages are rebuilt instead of restored.
    @Override
    public void onSaveInstanceState(Bundle outState) {
     }
    @Override
    protected void initView() {
        super.initView();
        // Each status string sets which list the page shows, and its position must match the title
        // at the same index.
        mFragments.add(InterviewNoticeFragment.newInstance("0"));
        mFragments.add(InterviewNoticeFragment.newInstance("1"));
        mFragments.add(InterviewNoticeFragment.newInstance("2"));
        mFragments.add(InterviewNoticeFragment.newInstance("3"));
        mFragments.add(InterviewNoticeFragment.newInstance("4"));
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mViewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        // A limit of 4 with five pages keeps every other page alive from any tab; from page 0, for
        // example, pages 1 through 4 all stay in range, so no page is destroyed and reloaded when
        // switching.
        mViewPager.setOffscreenPageLimit(4);
     }
    class  ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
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
            // Returns the instances built in initView rather than creating a new one on each call.
            return mFragments.get(position);
        }
    }
}
