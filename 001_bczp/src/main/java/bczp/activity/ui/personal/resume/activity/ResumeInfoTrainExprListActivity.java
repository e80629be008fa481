/*
 * Opens the training-experience list for a Resume. show serializes the Resume into a bundle and
 * starts for a result from a fragment, and getFragment passes the inherited mBundle on to
 * ResumeInfoTrainExprListFragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoTrainExprListFragment;

public class ResumeInfoTrainExprListActivity extends BaseDetailActivity {
    /**
     * The key is the Resume class's fully qualified name, the same string as any other key derived
     * from Resume the same way.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode,Resume bean1) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoTrainExprListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, bean1);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoTrainExprListFragment.newInstance(mBundle);
    }
}
