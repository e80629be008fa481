/*
 * Screen that hosts JobApplyResultFragment under a transparent dark status bar. show() packs a job
 * sn and an applied-resume id as string extras. getFragment passes mBundle to the fragment's
 * factory.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.JobApplyResultFragment;

import cn.cytaria.framework.base.BaseActivity;

public class JobApplyResultActivity extends BaseDetailActivity {

    /**
     * Keys under which show() stores its two strings; reading under any other key finds nothing.
     */
    public static final String ARGUMENT_STRING_JOB_SN = "job_sn";
    public static final String ARGUMENT_STRING_APPLY_RESUME_ID = "apply_resume_id";

    /**
     * Wraps both values in a Bundle before putExtras, so they arrive as plain string extras.
     * Either may be null, since no check is made.
     */
    public static void show(Context context, String jobSn, String applyResumeId) {
        Intent intent = new Intent(context, JobApplyResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_JOB_SN, jobSn);
        bundle.putString(ARGUMENT_STRING_APPLY_RESUME_ID, applyResumeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return JobApplyResultFragment.newInstance(mBundle);
    }

}
