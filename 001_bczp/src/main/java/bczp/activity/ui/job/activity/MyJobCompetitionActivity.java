/*
 * Full-screen host for MyJobCompetitionFragment, built from the base class's mBundle. The two
 * launchers put a job serial number under ARGUMENT_STRING_JOB_SN: one starts the activity
 * directly, the other starts it for a result that is delivered back to the calling fragment with
 * its requestCode.
 */
package bczp.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.job.fragment.MyJobCompetitionFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MyJobCompetitionActivity extends BaseDetailActivity {

    /**
     * Also used by MyJobCompetitionGuideActivity to pass its job serial number.
     */
    public static final String ARGUMENT_STRING_JOB_SN = "job_sn";

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    public static void show(Context context, String jobSn) {
        Intent intent = new Intent(context, MyJobCompetitionActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_SN, jobSn);
        context.startActivity(intent);
    }

    public static void show(Fragment fragment, int requestCode, String jobSn) {
        Intent intent = new Intent(fragment.getContext(), MyJobCompetitionActivity.class);
        intent.putExtra(ARGUMENT_STRING_JOB_SN, jobSn);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return MyJobCompetitionFragment.newInstance(mBundle);
    }

}
