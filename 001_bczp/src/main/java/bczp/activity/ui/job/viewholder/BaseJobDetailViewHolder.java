/*
 * Base for job-detail sections. setData copies the job detail bean and the request params out of
 * the JobDetailViewModel, then runs the initLifeCycle hook so that subclasses start observing only
 * after those fields are set.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;

import androidx.fragment.app.Fragment;

import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import cn.cytaria.framework.base.BaseViewHolder;

public abstract class BaseJobDetailViewHolder extends BaseViewHolder {

    public BaseJobDetailViewHolder(Context context) {
        super(context);
    }

    /**
     * Keeps the fragment so subclasses can use it as the lifecycle owner for LiveData observers;
     * the Context constructor leaves it null.
     */
    public BaseJobDetailViewHolder(Fragment fragment) {
        super(fragment.getContext());
        this.mFragment = fragment;
    }

    @Override
    protected void initView() {

    }

    public boolean setData(JobDetailViewModel jobModel) {
        mJobModel = jobModel;
        mJobDetail = jobModel.mJobDetailBean;
        mJobParams = jobModel.mJobParams;
        initLifeCycle();
        return true;
    }

    protected void initLifeCycle(){

    }

    public Fragment mFragment;
    protected JobDetailViewModel mJobModel;
    protected JobDetailBean mJobDetail;
    protected JobDetailRequestParams mJobParams;
}
