/*
 * Fills the job requirement section of a detail screen with the job's Requirement text, with
 * keyword highlights in the app's primary colour when a search keyword is set. setData calls the
 * base setData first and only then reads the inherited mJobParams, mJobDetail and mContext, so
 * that call must stay first.
 */
package bczp.activity.ui.pad;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import bczp.activity.R;
import bczp.activity.ui.job.viewholder.BaseJobDetailViewHolder;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

public class JobPadDetailRequireViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.tv_job_detail_require_info)
    TextView mTvJobDetailRequireInfo;


    public JobPadDetailRequireViewHolder(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void initLifeCycle() {
        super.initLifeCycle();
    }

    @Override
    public boolean setData(JobDetailViewModel jobDetail) {
        super.setData(jobDetail);

        // The check uses the single mKeyWord field, while the highlighting is driven by the
        // getKeywords() result; with no keyword the text is shown unstyled.
        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            mTvJobDetailRequireInfo.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), mJobDetail.Requirement, mJobParams.getKeywords()));
        } else {
            mTvJobDetailRequireInfo.setText(mJobDetail.Requirement);
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_requirment_view;
    }

}
