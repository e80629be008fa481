/*
 * Hosts SelectIntentJobFragment as a detail screen, opened for a result with a job type string.
 * Both show overloads build the same bundle and differ only in which component receives the
 * result. finish is overridden to apply a custom transition when the screen closes.
 */
package cn.cytaria.framework.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.select.fragment.SelectIntentJobFragment;

/**
 * 选择求职工作 Activity
 */
public class SelectIntentJobActivity extends BaseDetailActivity {
    /**
     * Key under which show stores the job type.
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
        // Activity overload: the job type goes in a bundle attached as intent extras, and the
        // result returns to this activity with requestCode.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, jobType);
        Intent intent = new Intent(activity, SelectIntentJobActivity.class);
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
        // Fragment overload: the result is delivered to this fragment's onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_SELECT_JOB_TYPE, jobType);
        Intent intent = new Intent(mFragment.getContext(), SelectIntentJobActivity.class);
        intent.putExtras(bundle);
        mFragment.startActivityForResult(intent, requestCode);

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return SelectIntentJobFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
        // The call comes right after finish so that it applies to this exit, giving anim_stay to
        // the screen that returns and anim_right_out to this one.
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
    }
}
