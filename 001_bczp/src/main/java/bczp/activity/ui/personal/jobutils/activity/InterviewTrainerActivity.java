/*
 * Opens the interview trainer screen: show starts this activity with an intent carrying no extras,
 * getFragment hands BaseDetailActivity a new InterviewTrainerFragment for its content, and
 * initStatusBar selects the TRANSPARENTDARK status bar style.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.InterviewTrainerFragment;

import cn.cytaria.framework.base.BaseActivity;

public class InterviewTrainerActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, InterviewTrainerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return InterviewTrainerFragment.newInstance();
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
