/*
 * Shows a horizontal pager of job detail pages, one JobDetailFragment per job, built from the
 * shared search job list held in AppConfig and extended whenever the view model delivers another
 * batch. initArguments takes that list and hands the launch parameters to the view model. initData
 * then builds a page for each existing job and jumps to the requested position. The LiveData
 * observer in initLifeCycles appends pages for each new batch. The collect, share and report
 * buttons forward to whichever fragment the adapter last made primary, while showTitle, showMenu
 * and hideMenu update the toolbar for that page.
 */
package bczp.activity.ui.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.job.bean.JobDetailsRequestParams;
import bczp.activity.ui.job.fragment.JobDetailFragment;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class JobDetailsActivity extends BaseViewModelActivity<JobDetailViewModel> {

    /**
     * Static, so it is reached from outside this instance; it is first taken from AppConfig, then
     * grows as the observer appends each loaded batch.
     */
    public static ArrayList<Job> mJobList;

    private TextView mTitle;
    private ImageView mViewCollect;
    private ImageView mViewShare;
    private ImageView mViewReport;
    private ViewPager mViewPager;
    private View mVTitleLine;

    /**
     * Backing list for the adapter: getCount and getItem read it directly, so appending fragments
     * and then calling notifyDataSetChanged is what adds pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private JobPageAdapter mViewPagerAdapter;
    /**
     * Fragment of the previously selected page, scrolled back to the top when the user swipes away
     * from it.
     */
    private JobDetailFragment mLastFragment;

    public static final String ARGUMENT_CLASS_JOBS_PARAMS = "JOBS_PARAMS";

    /**
     * The parameters travel as a Serializable extra under ARGUMENT_CLASS_JOBS_PARAMS and are read
     * back in initArguments.
     */
    public static void show(Context context, JobDetailsRequestParams item) {
        Intent intent = new Intent(context, JobDetailsActivity.class);
        intent.putExtra(ARGUMENT_CLASS_JOBS_PARAMS, item);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_details_activity;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = findViewById(R.id.tv_activity_title);
        mVTitleLine = findViewById(R.id.v_title_line);
        mViewCollect = findViewById(R.id.iv_job_detail_collect);
        mViewReport = findViewById(R.id.iv_job_detail_report);
        mViewShare = findViewById(R.id.iv_job_detail_share);
        mViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerShare();
            }
        });
        mViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerCollect();
            }
        });
        mViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerReport();
            }
        });
        mViewPager = findViewById(R.id.view_pager);
        mViewPagerAdapter = new JobPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps up to five pages on each side attached, so nearby fragments are not torn down and
        // rebuilt during quick swipes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mLastFragment != null) {
                    mLastFragment.scrollToTop();
                }
                // Fires only on the last page: with 10 pages, position 9 > 8 requests the next
                // batch, while position 8 does not.
                if (position > mViewPagerAdapter.getCount() - 2) {
                    mViewModel.loadJobList();
                }
                JobDetailFragment fragment = (JobDetailFragment) mFragmentList.get(position);
                mLastFragment = fragment;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a swipe settles on a page other than the recorded one, the previous job's
                // buttons are hidden until showMenu runs again for the new job.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    if (mViewPager.getCurrentItem() != mCurrentPosition) {
                        hideMenu();
                        mCurrentPosition = mViewPager.getCurrentItem();
                    }
                }
            }
        });
    }

    /**
     * Page index recorded the last time a swipe settled on a different page; it starts at 0 and is
     * not changed by the initial setCurrentItem in initData.
     */
    int mCurrentPosition = 0;

    /**
     * Shows the job name and divider once the page has scrolled past 50dp, and otherwise blanks
     * the title. It returns early while the current fragment has no detail loaded. The cast
     * expects the adapter to already have a primary JobDetailFragment.
     */
    public void showTitle(float scrollY) {
        JobDetailBean jobDetailBean = ((JobDetailFragment) mViewPagerAdapter.getCurFragment()).getJobDetail();
        if (jobDetailBean == null) {
            return;
        }
        if (scrollY > UIHelper.dpToPx(this, 50)) {
            mTitle.setText(jobDetailBean.getJobName());
            mVTitleLine.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText("");
            mVTitleLine.setVisibility(View.GONE);
        }
    }

    /**
     * Share appears only when ShareMsg is non-empty. The collect icon switches between collected
     * and uncollected according to IsFavor. Report and collect are always made visible.
     */
    public void showMenu(JobDetailBean jobDetailBean) {
        if (!AppTextHelper.isEmpty(jobDetailBean.ShareMsg)) {
            mViewShare.setVisibility(View.VISIBLE);
        } else {
            mViewShare.setVisibility(View.GONE);
        }
        mViewCollect.setVisibility(View.VISIBLE);
        if (jobDetailBean.IsFavor) {
            mViewCollect.setImageResource(R.drawable.ic_job_detail_collected);
        } else {
            mViewCollect.setImageResource(R.drawable.ic_job_detail_collect);
        }
        mViewReport.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the title and hides all three buttons, so nothing from the previous job stays on
     * screen between pages.
     */
    public void hideMenu() {
        mTitle.setText("");
        mViewCollect.setVisibility(View.GONE);
        mViewShare.setVisibility(View.GONE);
        mViewReport.setVisibility(View.GONE);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The view model receives the launch parameters here; initData later relies on them and on
        // this list being non-empty.
        mJobList = AppConfig.getSearchJobs();
        mViewModel.initJobListParams((JobDetailsRequestParams) bundle.getSerializable(ARGUMENT_CLASS_JOBS_PARAMS));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each emitted batch is appended to mJobList, and each job gets a fragment whose
        // parameters copy its serial number, competition id and flag plus the current keyword,
        // with back hidden and pager mode on.
        mViewModel.getJobDatasLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                mJobList.addAll(jobs);
                for (int i = 0; i < jobs.size(); i++) {
                    Job job = jobs.get(i);
                    JobDetailRequestParams jobDetailRequestParams = new JobDetailRequestParams(job.getJobSn());
                    jobDetailRequestParams.mCompeteId = job.getCompeteId();
                    jobDetailRequestParams.mIsCompete = job.isIsCompete();
                    jobDetailRequestParams.mKeyWord = mViewModel.mJobListParams.mKeyWord;
                    jobDetailRequestParams.mShowBack = false;
                    jobDetailRequestParams.isViewpagerMode = true;
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("JOB_PARAMS", jobDetailRequestParams);
                    JobDetailFragment fragment = JobDetailFragment.newInstance(arguments);
                    mFragmentList.add(fragment);
                }
                mViewPagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Pages are built only when both launch parameters and jobs exist. mPosition must then be
        // a valid index into mJobList, or the get below throws.
        if (mViewModel.mJobListParams != null && !AppCollectionHelper.isEmpty(mJobList)) {
            for (int i = 0; i < mJobList.size(); i++) {
                Job job = mJobList.get(i);
                JobDetailRequestParams jobDetailRequestParams = new JobDetailRequestParams(job.getJobSn());
                jobDetailRequestParams.mCompeteId = job.getCompeteId();
                jobDetailRequestParams.mIsCompete = job.isIsCompete();
                jobDetailRequestParams.mKeyWord = mViewModel.mJobListParams.mKeyWord;
                jobDetailRequestParams.mShowBack = false;
                jobDetailRequestParams.isViewpagerMode = true;
                Bundle arguments = new Bundle();
                arguments.putSerializable("JOB_PARAMS", jobDetailRequestParams);
                JobDetailFragment fragment = JobDetailFragment.newInstance(arguments);
                mFragmentList.add(fragment);
            }

            mViewPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(mViewModel.mJobListParams.mPosition);
            mLastFragment = (JobDetailFragment) mFragmentList.get(mViewModel.mJobListParams.mPosition);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK's result handler is reached only for RESULT_OK; other results return after
        // the superclass has handled them.
        super.onActivityResult(requestCode, resultCode, data);
        //分享
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards to the current page. The null and type checks cover the time before the adapter has
     * made any page primary.
     */
    public void triggerCollect() {
        if (mViewPagerAdapter.getCurFragment() != null && mViewPagerAdapter.getCurFragment() instanceof JobDetailFragment) {
            ((JobDetailFragment) mViewPagerAdapter.getCurFragment()).triggerCollect();
        }
    }

    /**
     * Same guard as triggerCollect, forwarding the share action to the current page's fragment.
     */
    public void triggerShare() {
        if (mViewPagerAdapter.getCurFragment() != null && mViewPagerAdapter.getCurFragment() instanceof JobDetailFragment) {
            ((JobDetailFragment) mViewPagerAdapter.getCurFragment()).triggerShare();
        }
    }

    /**
     * Same guard again, forwarding the report action to the current page's fragment.
     */
    public void triggerReport() {
        if (mViewPagerAdapter.getCurFragment() != null && mViewPagerAdapter.getCurFragment() instanceof JobDetailFragment) {
            ((JobDetailFragment) mViewPagerAdapter.getCurFragment()).triggerReport();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the shared search list with an empty one, so a later launch finds no jobs
        // unless something fills AppConfig again.
        AppConfig.setSearchJobs(new ArrayList<Job>());
    }

    /**
     * State pager adapter over mFragmentList that also remembers the page currently shown.
     */
    class JobPageAdapter extends FragmentStatePagerAdapter {
        private Fragment mCurFragment;

        public JobPageAdapter(FragmentManager fm) {
            // Only the primary page's fragment is resumed; the others are held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The ViewPager calls this as the primary page changes, so mCurFragment stays null
            // until the first page has been set up.
            if (object instanceof Fragment) {
                mCurFragment = (Fragment) object;
            }
        }

        public Fragment getCurFragment() {
            return mCurFragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the fragment's tag, which can be null.
            return mFragmentList.get(position).getTag();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from the list rather than creating a new one.
            return mFragmentList.get(position);
        }
    }

}
