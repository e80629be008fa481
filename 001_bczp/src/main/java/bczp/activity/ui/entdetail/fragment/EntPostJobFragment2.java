/*
 * Shows a company's posted jobs as swipeable tabs, one per department, on a HorizontalViewPager.
 * getContentData asks the view model for the "entSn" company's jobs. When the list arrives through
 * LiveData, the observer builds an EntDetailJobListFragment for each department title, holding
 * that department's jobs, then sets a new pager adapter. The inner adapter reads the title list,
 * the fragment list and the id base live from this fragment, so initData must create both lists
 * before data arrives.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.view.HorizontalViewPager;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EntPostJobFragment2 extends BaseDetailFragment<JobDetailViewModel> {

    private AppSlidingTabLayout mTabLayout;
    private HorizontalViewPager mViewPager;
    private List<String>        mTitles;
    private List<Fragment>      mFragments;
    private JobListPagerAdapter mJobListPagerAdapter;
    /**
     * Added to page ids so each reload uses unused ids; FragmentPagerAdapter reuses its cached
     * fragment when an id repeats. For example, with 4 tabs loaded and then a reload, the first
     * set uses ids 0 to 3 and the second uses 4 onward.
     */
    private long                mPageIdBase = 0;

    private String mEntSn = "";

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_postjob_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mTabLayout = (AppSlidingTabLayout) mRoot.findViewById(R.id.ll_tab_layout);
        // The vp_entdetail view in ent_postjob_fragment must be a HorizontalViewPager, or this
        // cast throws.
        mViewPager = (HorizontalViewPager) mRoot.findViewById(R.id.vp_entdetail);
    }

    @Override
    protected void initLifeCycles(Lifecycle pLifecycle) {
        super.initLifeCycles(pLifecycle);

        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            @Override
            public void onChanged(EntJobList pEntJobList) {

                mTitles = pEntJobList.getDeptData();
                // The old page count is read before clearing, since it is what advances the id
                // base.
                mPageIdBase += mFragments.size();
                mFragments.clear();

                for (String title : mTitles) {
                    ArrayList<EntJobItem> entJobItems = new ArrayList<>();
                    EntJobList entSplitJobList = new EntJobList();

                    for (EntJobItem item : pEntJobList.getJobData()) {
                        // Jobs are grouped by case-insensitive match of DeptName against the tab
                        // title; a job with an unlisted department appears only under 所有部门, if
                        // that tab exists.
                        if (title.equalsIgnoreCase(item.DeptName)) {
                            entJobItems.add(item);
                        }
                    }

                    entSplitJobList.JobData = entJobItems;

                    // The 所有部门 tab gets every job rather than the filtered subset.
                    if ("所有部门".equalsIgnoreCase(title)) {
                        entSplitJobList.JobData = pEntJobList.getJobData();
                        mFragments.add(EntDetailJobListFragment.newInstance(entSplitJobList));
                    } else {
                        mFragments.add(EntDetailJobListFragment.newInstance(entSplitJobList));
                    }
                }

                // Each emission installs a new adapter, then rebinds the tab strip so its titles
                // follow the new pages.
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
        public int getCount() {
            // Reports zero pages until initData has created the fragment list.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public long getItemId(int position) {
            return mPageIdBase + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions line up with mFragments because one fragment is added per title, in title
            // order.
            return mTitles.get(position);
        }
    }

    @Override
    protected void initArguments(Bundle pBundle) {
        super.initArguments(pBundle);

        // Returns null if the bundle lacks "entSn", replacing the empty-string default.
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

        mViewModel.getEntAccountPostJobs(mEntSn, "");
    }
}
