/*
 * Launches the resume management screen, whose content is a fragment built from the base class's
 * mBundle. The five show overloads differ in three ways. The caller may be a Context, a fragment
 * or an activity. A result may or may not be requested. The extras may be none, a resume
 * identifier string, or that string plus a boolean flag.
 */
package bczp.activity.ui.personal.resume.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeManageFragment;

public class ResumeManageActivity extends BaseDetailActivity {
    /**
     * Key for the resume identifier string; the first two overloads leave it out.
     */
    public static final String ARGUMENT_STRING_RESUME_RESSN = "resume_ressn";
    /**
     * Boolean flag key, set only by the four-argument activity overload.
     */
    public static final String ARGUMENT_BOOLEAN_RESUME_TIP_INDUSTRY = "tip_industry";

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeManageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Requests a result but sends no extras, so the fragment sees neither key.
     */
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeManageActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment fragment, int requestCode, String ressn) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(fragment.getContext(), ResumeManageActivity.class);
        bundle.putString(ARGUMENT_STRING_RESUME_RESSN, ressn);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity activity, int requestCode, String ressn) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_RESUME_RESSN, ressn);
        Intent intent = new Intent(activity, ResumeManageActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the three-argument activity overload plus the flag; the result reaches the
     * activity's onActivityResult under requestCode.
     */
    public static void show(Activity activity, int requestCode, String ressn, boolean isTipIndustry) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_RESUME_RESSN, ressn);
        bundle.putBoolean(ARGUMENT_BOOLEAN_RESUME_TIP_INDUSTRY, isTipIndustry);
        Intent intent = new Intent(activity, ResumeManageActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return ResumeManageFragment.newInstance(mBundle);
    }
}
