/*
 * Hosts SelectIntentPTMultiJobFragment, opened for a result with a job type stored under
 * ARGUMENT_SELECT_JOB_TYPE. Both show overloads build the same one-key bundle, and the screen
 * closes with the default transition because finish is not overridden.
 */
package cn.cytaria.framework.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.select.fragment.SelectIntentPTMultiJobFragment;

public class SelectIntentPTMultiJobActivity extends BaseDetailActivity {
    /**
     * These hold the same string values as the keys of the other job screens.
     */
    public static String ARGUMENT_SELECT_JOB_TYPE = "select_job_type";
    public static String ARGUMENT_SELECT_JOB_NAME = "select_job_name";

    /**
     * 显示页面
     *
     * @param activity    当前页面
     * @param requestCode 请求代码
     * @param jobType     类型
     */
    public static void show(Activity activity, int requestCode, String jobType) {
        // Activity overload: the result returns to this activity with requestCode.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, jobType);
        Intent intent = new Intent(activity, SelectIntentPTMultiJobActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示页面
     *
     * @param mFragment   当前页面
     * @param requestCode 请求代码
     * @param jobType     类型
     */
    public static void show(Fragment mFragment, int requestCode, String jobType) {
        // Fragment overload: the result goes to this fragment's onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, jobType);
        Intent intent = new Intent(mFragment.getContext(), SelectIntentPTMultiJobActivity.class);
        intent.putExtras(bundle);
        mFragment.startActivityForResult(intent, requestCode);

    }

    @Override
    public Fragment getFragment() {
        // mBundle is passed to the fragment unchanged.
        return SelectIntentPTMultiJobFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
