/*
 * Opens the job-application screen and hands it the job to apply for. Each show overload stores a
 * JobApplyInfo as a Serializable under ARGUMENT_CLASS_JOBAPPLYINFO. getFragment passes mBundle to
 * JobApplyFragment.newInstance, which reads the object back by that key.
 */
package bczp.activity.ui.personal.resume.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.JobApplyFragment;

import cn.cytaria.framework.base.BaseActivity;

public class JobApplyActivity extends BaseDetailActivity {

    /**
     * The key is the canonical class name of JobApplyInfo, so the sender and JobApplyFragment
     * agree as long as both use this constant.
     */
    public static String ARGUMENT_CLASS_JOBAPPLYINFO = JobApplyInfo.class.getCanonicalName();
    public static String ARGUMENT_STRING_JOBID = "job_id";

    public static void show(Activity context, JobApplyInfo bean) {
        Intent intent = new Intent(context, JobApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_JOBAPPLYINFO, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts for a result, so the calling fragment gets requestCode back; JobApplyFragment sets
     * RESULT_OK on the exits it handles.
     */
    public static void show(Fragment fragment, int requestCode, JobApplyInfo bean) {
        Intent intent = new Intent(fragment.getContext(), JobApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_JOBAPPLYINFO, bean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return JobApplyFragment.newInstance(mBundle);
    }
}
