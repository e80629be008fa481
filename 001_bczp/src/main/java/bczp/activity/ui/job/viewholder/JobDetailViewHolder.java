/*
 * Job detail holder that gives BaseJobDetailViewHolder the job_detail_view layout and returns true
 * from setData without reading the model.
 */
package bczp.activity.ui.job.viewholder;

import androidx.fragment.app.Fragment;

import bczp.activity.R;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

public class JobDetailViewHolder extends BaseJobDetailViewHolder{

    public JobDetailViewHolder(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_view;
    }

    @Override
    public boolean setData(JobDetailViewModel jobModel) {
        return true;
    }
}
