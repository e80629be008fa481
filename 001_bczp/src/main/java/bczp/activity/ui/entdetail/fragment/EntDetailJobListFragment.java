/*
 * Shows one company's jobs as a flat list taken entirely from an EntJobList passed in the fragment
 * arguments, with no loading of its own. newInstance stores the list, initArguments reads it back
 * into mEntJob, initData fills the adapter, and a tap opens the job detail screen for that row.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.view.View;

import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.entdetail.adapter.EntDetailJobListAdapter;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.ui.job.activity.JobDetailActivity;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 企业招聘职位列表表单
 **/
public class EntDetailJobListFragment extends BaseRvListNoRefreshAndMoreFragment<EntDetailViewModel> {

    /**
     * Bundle key shared by newInstance and initArguments; if they used different keys,
     * getSerializable would return null and mEntJob would stay unset.
     */
    public static final String ENTJOB = "ENTJOB";
    private EntJobList mEntJob;

    public static EntDetailJobListFragment newInstance(EntJobList entJob) {
        EntDetailJobListFragment fragment = new EntDetailJobListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ENTJOB, entJob);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntDetailJobListAdapter();
    }

    @Override
    protected void initView() {
        super.initView();

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes mEntJob.JobData by adapter position, so it matches the tapped row only
                // while the adapter holds that same list in that same order.
                JobDetailActivity.show(getActivity(),mEntJob.JobData.get(position).JobSn);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEntJob = (EntJobList) bundle.getSerializable(ENTJOB);

    }

    @Override
    protected void initData() {
        super.initData();
        // Needs mEntJob from initArguments; the list is set once here and nothing in this class
        // reloads it.
        mBaseAdapter.setNewData(mEntJob.getJobData());
    }
}
