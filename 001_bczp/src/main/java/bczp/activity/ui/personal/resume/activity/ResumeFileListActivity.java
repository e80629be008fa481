/*
 * Opens the resume file list screen from a fragment, hosting ResumeFileListFragment in the app's
 * detail container with a dark status bar style and no extras.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeFileListFragment;

public class ResumeFileListActivity extends BaseDetailActivity {
    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ResumeFileListActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeFileListFragment.newInstance();
    }
}
