/*
 * Opens a full-screen container, with no extras, whose only content is the resume refresh
 * fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeRefreshFragment;

public class ResumeAutoRefreshActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeAutoRefreshActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    /**
     * Returns a new argument-free refresh fragment on every call.
     */
    @Override
    public Fragment getFragment() {
        return ResumeRefreshFragment.newInstance();
    }
}
