/*
 * Hosts a JobCollectGroupFragment in a detail screen and offers three ways to start it. The
 * Context overload opens it with an empty extras bundle. The Activity and Fragment overloads put a
 * job id under ARGUMENT_JOB_ID and start it for a result, so the caller's onActivityResult
 * receives whatever the screen returns. The inherited mBundle is handed unchanged to the fragment.
 */
package bczp.activity.ui.personal.attention.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.attention.fragment.JobCollectGroupFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 功能描述：我收藏的岗位（分组）
 */
public class JobCollectGroupActivity extends BaseDetailActivity {

    /**
     * Extras key for the job id; it is absent when the screen is opened through the Context
     * overload.
     */
    public static final String ARGUMENT_JOB_ID = "job_id";
    public static final String ARGUMENT_ACTION_JOB_COLLECT_ADD_STATE = "job_collect_add_state";

    public static void show(Context context) {
        Intent intent = new Intent(context, JobCollectGroupActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Activity context, int requestCode, String jobId) {
        Intent intent = new Intent(context, JobCollectGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_JOB_ID, jobId);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting from the Fragment routes the result to that fragment's onActivityResult rather than
     * only to its host activity.
     */
    public static void show(Fragment context, int requestCode, String jobId) {
        Intent intent = new Intent(context.getContext(), JobCollectGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_JOB_ID, jobId);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return JobCollectGroupFragment.newInstance(mBundle);
    }
}
