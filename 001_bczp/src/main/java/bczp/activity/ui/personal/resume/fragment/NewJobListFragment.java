/*
 * Lists jobs in a SearchJobNearAdapter fed by the SearchResultListViewModel. getContentData asks
 * the view model for the new job list, and the observer in initLifeCycles replaces the adapter's
 * rows with each list it posts. Tapping a row's item view opens the job detail for that row's job
 * serial number.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.search.adapter.SearchJobNearAdapter;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 新职位: the newly published jobs that match the user (/Jw/GetNewPublishJob.ashx), opened from
 * the new-job system chat; a row opens its job.
 */
public class NewJobListFragment extends BaseRvListNoRefreshAndMoreFragment<SearchResultListViewModel> {

    public static NewJobListFragment newInstance() {
        NewJobListFragment fragment = new NewJobListFragment();
        // An empty Bundle is still set, so getArguments() returns a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no rows; the list arrives later through the new-jobs LiveData.
        return new SearchJobNearAdapter(null);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("新职位");
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the whole-row view opens the job; clicks on other child views of the row
                // are ignored here.
                if (view.getId() == R.id.ll_item) {
                    Job job = (Job) adapter.getData().get(position);
                    JobDetailActivity.show(getContext(), job.getJobSn());
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getNewJobsLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                // Each post replaces the whole list; there is no paging, since the base class has
                // neither refresh nor load more.
                mBaseAdapter.setNewData(jobs);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getNewJobList();
    }
}
