/*
 * Opens the major-selection screen for a result and builds ResumeInfoSelectMajorFragment from the
 * inherited mBundle. Only the fragment overload sends a current major name; the activity overload
 * sends nothing.
 */
package bczp.activity.ui.personal.resume.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoSelectMajorFragment;

public class ResumeInfoSelectMajorActivity extends BaseDetailActivity {
    public static String ARGUMENT_STRING_MAJOR_NAME = "major_name";

    public static void show(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ResumeInfoSelectMajorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * In this overload the name comes before the request code, unlike the activity overload; a
     * null majorName is still put as an extra.
     */
    public static void show(Fragment fragment, String majorName,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoSelectMajorActivity.class);
        intent.putExtra(ARGUMENT_STRING_MAJOR_NAME, majorName);//传递专业名称数据
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoSelectMajorFragment.newInstance(mBundle);
    }
}
