/*
 * Opens the project-experience list for a Resume. show serializes the Resume into a bundle and
 * starts this activity for a result from a fragment, and getFragment builds
 * ResumeInfoProjectExprListFragment from the inherited mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoProjectExprListFragment;

public class ResumeInfoProjectExprListActivity extends BaseDetailActivity {
    /**
     * The key is Resume's fully qualified name, so any key built the same way from Resume holds
     * the same string.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode,Resume resume) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoProjectExprListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, resume);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoProjectExprListFragment.newInstance(mBundle);
    }
}
