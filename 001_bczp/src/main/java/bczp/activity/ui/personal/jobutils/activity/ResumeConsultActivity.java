/*
 * Opens the screen hosting ResumeConsultFragment: show starts this activity from any Context with
 * no extras, getFragment gives BaseDetailActivity a new fragment instance on every call, and
 * initStatusBar selects the TRANSPARENTDARK status bar style.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.ResumeConsultFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeConsultActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeConsultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ResumeConsultFragment.newInstance();
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
