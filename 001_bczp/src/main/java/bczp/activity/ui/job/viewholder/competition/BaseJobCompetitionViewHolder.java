/*
 * Stores the JobCompetitionBean last given to setData in a protected field, so subclasses can read
 * it later from click handlers; initView does nothing here.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.content.Context;

import bczp.activity.ui.job.bean.JobCompetitionBean;

import cn.cytaria.framework.base.BaseViewHolder;

public abstract class BaseJobCompetitionViewHolder extends BaseViewHolder {

    protected JobCompetitionBean mJobCompetitionBean;

    public BaseJobCompetitionViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    public void setData(JobCompetitionBean data) {
        mJobCompetitionBean = data;
    }
}
