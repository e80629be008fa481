/*
 * Entry point for the job detail screen. The show overloads wrap a job id in
 * JobDetailRequestParams and pass it under JOB_PARAMS. When the APP_CHANNEL meta-data equals
 * "bczppad", they launch JobPadDetailActivity instead, with the same extras. getFragment builds
 * JobDetailFragment from the inherited mBundle.
 */
package bczp.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.job.fragment.JobDetailFragment;
import bczp.activity.ui.pad.JobPadDetailActivity;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.utils.AppSystemHelper;

/**
 * 职位详情
 */
public class JobDetailActivity extends BaseDetailActivity {
    /**
     * The extras key for the JobDetailRequestParams, shared by the phone and pad targets.
     */
    public static final String ARGUMENT_CLASS_JOB_PARAMS = "JOB_PARAMS";

    public static final int ARGUMENT_REQUEST_CODE_ADD_JOB_COLLECT = 3;
    /**
     * The fragment overload uses this request code, so the calling fragment gets the result in
     * onActivityResult.
     */
    public static final int ARGUMENT_REQUEST_CODE_APPLY_JOB = 101;

    public static void show(Context context, String jobId) {
        show(context, new JobDetailRequestParams(jobId));
    }

    public static void show(Context context, JobDetailRequestParams jobParams) {
        // The channel is read from manifest meta-data on each call. Any other value, including
        // null, opens the phone activity.
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"))) {
            Intent intent = new Intent(context, JobPadDetailActivity.class);
            intent.putExtra(ARGUMENT_CLASS_JOB_PARAMS, jobParams);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, JobDetailActivity.class);
            intent.putExtra(ARGUMENT_CLASS_JOB_PARAMS, jobParams);
            context.startActivity(intent);
        }
    }

    /**
     * Unlike the Context overloads, this one turns off viewpager mode, attaches a resume id, and
     * starts for a result with code 101 in both branches.
     */
    public static void show(Fragment fragment, String jobId, String resumeId) {
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(fragment.getContext(), "APP_CHANNEL"))) {
            JobDetailRequestParams jobParams = new JobDetailRequestParams(jobId);
            jobParams.isViewpagerMode = false;
            jobParams.mResumeId = resumeId;
            Intent intent = new Intent(fragment.getContext(), JobPadDetailActivity.class);
            intent.putExtra(ARGUMENT_CLASS_JOB_PARAMS, jobParams);
            fragment.startActivityForResult(intent, ARGUMENT_REQUEST_CODE_APPLY_JOB);
        } else {
            JobDetailRequestParams jobParams = new JobDetailRequestParams(jobId);
            jobParams.isViewpagerMode = false;
            jobParams.mResumeId = resumeId;
            Intent intent = new Intent(fragment.getContext(), JobDetailActivity.class);
            intent.putExtra(ARGUMENT_CLASS_JOB_PARAMS, jobParams);
            fragment.startActivityForResult(intent, ARGUMENT_REQUEST_CODE_APPLY_JOB);
        }
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return JobDetailFragment.newInstance(mBundle);
    }
}
