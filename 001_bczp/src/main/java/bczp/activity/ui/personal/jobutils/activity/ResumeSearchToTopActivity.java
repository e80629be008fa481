/*
 * Opens the screen hosting ResumeSearchToTopFragment: show launches this activity with a plain
 * intent, getFragment supplies a newly built fragment instance on each call, and initStatusBar
 * asks BaseDetailActivity for the FULL status bar style.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.ResumeSearchToTopFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeSearchToTopActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeSearchToTopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return ResumeSearchToTopFragment.newInstance();
    }
}
