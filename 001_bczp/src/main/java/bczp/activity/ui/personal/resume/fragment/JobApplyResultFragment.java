/*
 * Shows jobs recommended after an application and lets several be applied for at once.
 * initArguments reads the job and resume ids; getContentData asks the ViewModel for
 * recommendations for that job, and the observer set up in initLifeCycles puts whatever the
 * LiveData delivers into the adapter. Ticking a row flips the bean's mIsCheck flag. The header's
 * button gathers the ticked beans through the adapter and sends them in one request, and only
 * after a success does it have the adapter mark each one as applied.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.resume.activity.JobApplyResultActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeRecommendAdapter;
import bczp.activity.ui.personal.resume.bean.ResumeRecommendBean;
import bczp.activity.ui.personal.resume.viewmodel.ResumeAppliedViewModel;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 投递成功: after applying for a job, jobs like it are recommended (/jw/GetApplyRecommendJob.ashx).
 * The ticked ones can be applied for with the same resume in one go (/Jw/ApplyJob.ashx); applied
 * rows are marked so.
 */
public class JobApplyResultFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeAppliedViewModel> {

    /**
     * The job just applied for; recommendations are requested for it.
     */
    private String mJobSn;
    /**
     * The resume used for the batch apply; null is sent as an empty string.
     */
    private String mResumeId;

    public static JobApplyResultFragment newInstance(Bundle bundle) {
        JobApplyResultFragment fragment = new JobApplyResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeRecommendAdapter();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The keys are defined by JobApplyResultActivity, which builds this bundle.
        mJobSn = bundle.getString(JobApplyResultActivity.ARGUMENT_STRING_JOB_SN);
        mResumeId = bundle.getString(JobApplyResultActivity.ARGUMENT_STRING_APPLY_RESUME_ID);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("投递成功");
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated without a parent and added as the adapter's header, so the apply-ticked button
        // scrolls with the list.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.job_apply_result_header, null);
        TextView applyAll = header.findViewById(R.id.tv_action_apply_checked);
        applyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyChecked();
            }
        });
        mBaseAdapter.addHeaderView(header);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeRecommendBean bean = (ResumeRecommendBean) adapter.getData().get(position);
                // String.valueOf turns the bean's job serial into the string that
                // JobDetailActivity takes.
                JobDetailActivity.show(getContext(), String.valueOf(bean.getJobSn()));
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_resume_recommend_check) {
                    ResumeRecommendBean bean = (ResumeRecommendBean) adapter.getData().get(position);
                    // The tick lives on the bean, so it survives row recycling;
                    // notifyDataSetChanged redraws every row to show it.
                    bean.mIsCheck = !bean.mIsCheck;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getApplyJobRecommendLiveData().observe(this, new Observer<List<ResumeRecommendBean>>() {
            @Override
            public void onChanged(List<ResumeRecommendBean> beans) {
                // Each emission replaces the whole list, ticks included.
                mBaseAdapter.setNewData(beans);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.applyRecommendJobs(mJobSn);
    }

    /**
     * Applies with the same resume for every ticked job; none ticked is refused.
     */
    private void applyChecked() {
        // The callback marks exactly this list as applied when the response arrives.
        final List<ResumeRecommendBean> checked = ((ResumeRecommendAdapter) mBaseAdapter).getCheckList();
        if (checked.isEmpty()) {
            AppToastHelper.error("请选择要投递的职位");
            return;
        }
        // Example: ticked jobs 101 and 205 give "101,205"; the comma goes in before every serial
        // except the first.
        StringBuilder jobSns = new StringBuilder();
        for (ResumeRecommendBean bean : checked) {
            if (jobSns.length() > 0) {
                jobSns.append(",");
            }
            jobSns.append(bean.getJobSn());
        }
        OkHttpUtils.get().url(UrlHelper.APPLY_JOB)
                .addParams("ResSn", mResumeId == null ? "" : mResumeId)
                .addParams("JobSns", jobSns.toString())
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // On failure nothing is marked and the ticks stay, so the same selection
                        // can be sent again.
                        if (response.isSuccessCode()) {
                            for (ResumeRecommendBean bean : checked) {
                                ((ResumeRecommendAdapter) mBaseAdapter).applyJob(String.valueOf(bean.getJobSn()));
                            }
                            AppToastHelper.success("投递成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }
}
