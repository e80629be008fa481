/*
 * Opens the company name screen for a result and hosts ResumeInfoCompanyFragment with the base
 * class's mBundle. It can be started from an activity with no prefilled text, or from a fragment
 * with a company name extra.
 */
package bczp.activity.ui.personal.resume.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoCompanyFragment;

public class ResumeInfoCompanyActivity extends BaseDetailActivity {
    /**
     * Extra key for the text passed by the fragment overload; the activity overload leaves it out.
     */
    public static String ARGUMENT_STRING_COMPANY_NAME = "company_name";

    /**
     * Both overloads use startActivityForResult, so the caller gets requestCode back in
     * onActivityResult.
     */
    public static void show(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ResumeInfoCompanyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment fragment, String text, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoCompanyActivity.class);
        intent.putExtra(ARGUMENT_STRING_COMPANY_NAME, text);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoCompanyFragment.newInstance(mBundle);
    }
}
