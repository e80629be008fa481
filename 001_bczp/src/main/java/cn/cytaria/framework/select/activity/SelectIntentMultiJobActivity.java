/*
 * Hosts SelectIntentMultiJobFragment, opened for a result with a job type and a select-mode flag.
 * The three-argument show overloads default the flag to true and delegate to the four-argument
 * ones, so every launch writes both keys. The fragment is built from the base class's mBundle.
 */
package cn.cytaria.framework.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.select.fragment.SelectIntentMultiJobFragment;

public class SelectIntentMultiJobActivity extends BaseDetailActivity {
    public static String ARGUMENT_SELECT_JOB_TYPE = "select_job_type";
    public static String ARGUMENT_SELECT_JOB_NAME = "select_job_name";
    /**
     * Key under which show stores the boolean selectMode flag.
     */
    public static String ARGUMENT_BOOLEAN_SELECT_MODE = "search_mode";//是否SelectMode

    /**
     * Defaults selectMode to true.
     */
    public static void show(Fragment fragment, int requestCode, String jobType) {
        show(fragment, requestCode, jobType, true);
    }

    /**
     * The result goes to this fragment's onActivityResult with requestCode.
     */
    public static void show(Fragment fragment, int requestCode, String jobType, boolean selectMode) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, jobType);
        bundle.putBoolean(ARGUMENT_BOOLEAN_SELECT_MODE, selectMode);
        Intent intent = new Intent(fragment.getContext(), SelectIntentMultiJobActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity activity, int requestCode, String jobType) {
        show(activity, requestCode, jobType, true);
    }

    /**
     * Activity counterpart of the overload above, so the result goes to the activity.
     */
    public static void show(Activity activity, int requestCode, String jobType, boolean selectMode) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, jobType);
        bundle.putBoolean(ARGUMENT_BOOLEAN_SELECT_MODE, selectMode);
        Intent intent = new Intent(activity, SelectIntentMultiJobActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return SelectIntentMultiJobFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public void finish() {
        // This only calls super, so the screen closes with the default transition, unlike
        // SelectIntentJobActivity.
        super.finish();
    }
}
