/*
 * Opens the basic resume info editor from a fragment, either for a result with a request code or
 * as a plain start, and hosts ResumeInfoBasicModifyFragment without arguments.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoBasicModifyFragment;

public class ResumeInfoBasicModifyActivity extends BaseDetailActivity {
    /**
     * Use this overload when the caller needs onActivityResult with requestCode.
     */
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoBasicModifyActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoBasicModifyActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoBasicModifyFragment.newInstance();
    }
}
