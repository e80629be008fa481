/*
 * Opens the screen hosting ResumeApplyToTopFragment: show starts this activity with a plain intent
 * carrying no extras, getFragment builds a new instance of that fragment per call, and
 * initStatusBar asks BaseDetailActivity for the FULL status bar style.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.ResumeApplyToTopFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeApplyTopActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeApplyTopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return ResumeApplyToTopFragment.newInstance();
    }
}
