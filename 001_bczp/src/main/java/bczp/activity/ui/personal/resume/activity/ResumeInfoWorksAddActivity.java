/*
 * Opens a screen for adding works, hosted by a fragment built from the base class's mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoWorksAddFragment;

public class ResumeInfoWorksAddActivity extends BaseDetailActivity {
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoWorksAddActivity.class);
        Bundle bundle = new Bundle();
        // Stores the resume key with a null value, so the key is present in the extras but holds
        // no resume. The screen is started without a result.
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, null);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoWorksAddFragment.newInstance(mBundle);
    }
}
