/*
 * Opens the job utilities screen: show launches this activity with an intent that has no extras,
 * getFragment builds a new JobUtilsFragment each time it is called, and initStatusBar requests the
 * FULL status bar style from BaseDetailActivity.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.JobUtilsFragment;

import cn.cytaria.framework.base.BaseActivity;

public class JobUtilsActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, JobUtilsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return JobUtilsFragment.newInstance();
    }
}
