/*
 * Opens a school-selection screen with no input. Both show overloads start it for a result, one
 * from an activity and one from a fragment, and getFragment builds ResumeInfoSchoolFragment
 * without arguments.
 */
package bczp.activity.ui.personal.resume.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoSchoolFragment;

public class ResumeInfoSchoolActivity extends BaseDetailActivity {
    /**
     * Holds an extra key for a school name; the two launches here send no extras at all.
     */
    public static String ARGUMENT_STRING_SCHOOL_NAME="school_name";

    public static void show(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ResumeInfoSchoolActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoSchoolActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoSchoolFragment.newInstance();
    }
}
