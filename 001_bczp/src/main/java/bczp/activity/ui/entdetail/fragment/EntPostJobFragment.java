/*
 * Builds a tabbed pager of a company's posted jobs, with one tab per department. getContentData
 * requests the job list for the "entSn" company. When the list arrives through the view model's
 * LiveData, the observer splits the jobs by department name into one EntDetailJobListFragment per
 * title and installs a new pager adapter. That inner adapter reads mTitles, mFragments and
 * mPageIdBase live from this fragment, so initData must create the lists before any job list
 * arrives.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EntPostJobFragment extends BaseDetailFragment<JobDetailViewModel> {

    private AppSlidingTabLayout mTabLayout;
    private ViewPager           mViewPager;
    private List<String>        mTitles;
    private List<Fragment>      mFragments;
    private JobListPagerAdapter mJobListPagerAdapter;
    /**
     * Offset added to page ids so that each reload uses ids no earlier page used;
     * FragmentPagerAdapter reuses its cached fragment when an id repeats. For example, a first
     * load of 3 tabs uses ids 0 to 2, and the next load raises the base to 3, so its tabs use 3
     * onward.
     */
    private long                mPageIdBase = 0;

    private String mEntSn = "";

    public static EntPostJobFragment newInstance(Bundle bundle) {
        EntPostJobFragment fragment = new EntPostJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_postjob_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mTabLayout = (AppSlidingTabLayout) mRoot.findViewById(R.id.ll_tab_layout);
        mViewPager = (ViewPager) mRoot.findViewById(R.id.vp_entdetail);
    }

    @Override
    protected void initLifeCycles(Lifecycle pLifecycle) {
        super.initLifeCycles(pLifecycle);

        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            @Override
            public void onChanged(EntJobList pEntJobList) {

                mTitles = pEntJobList.getDeptData();
                // This must run before clear, because the old page count is what advances the
                // base.
                mPageIdBase += mFragments.size();
                mFragments.clear();

                for (String title : mTitles) {
                    ArrayList<EntJobItem> entJobItems = new ArrayList<>();
                    EntJobList entSplitJobList = new EntJobList();

                    for (EntJobItem item : pEntJobList.getJobData()) {
                        // Department names match case-insensitively. A job whose DeptName matches
                        // no title lands only in the 所有部门 tab, if that tab exists.
                        if (title.equalsIgnoreCase(item.DeptName)) {
                            entJobItems.add(item);
                        }
                    }

                    entSplitJobList.JobData = entJobItems;

                    // The tab titled 所有部门 gets the full, unfiltered job list instead of only the
                    // matching jobs.
                    if ("所有部门".equalsIgnoreCase(title)) {
                        entSplitJobList.JobData = pEntJobList.getJobData();
                        mFragments.add(EntDetailJobListFragment.newInstance(entSplitJobList));
                    } else {
                        mFragments.add(EntDetailJobListFragment.newInstance(entSplitJobList));
                    }
                }

                // A new adapter is set on every emission, and the tab strip is rebound to the
                // pager afterwards so it picks up the new titles.
                mJobListPagerAdapter = new JobListPagerAdapter(getChildFragmentManager());
                mViewPager.setAdapter(mJobListPagerAdapter);
                mTabLayout.setViewPager(mViewPager);
            }
        });
    }

    class JobListPagerAdapter extends FragmentPagerAdapter {

        public JobListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mPageIdBase + position;
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and fragments are built one per title in the same order, so their positions
            // line up.
            return mTitles.get(position);
        }
    }

    @Override
    protected void initArguments(Bundle pBundle) {
        super.initArguments(pBundle);

        mEntSn = pBundle.getString("entSn");
    }

    @Override
    protected void initData() {
        super.initData();

        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Requests the company's posted jobs, with an empty string as the second argument.
        mViewModel.getEntAccountPostJobs(mEntSn, "");
    }
}
