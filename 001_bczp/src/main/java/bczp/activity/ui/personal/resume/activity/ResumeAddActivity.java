/*
 * Screen for adding a resume that hosts ResumeAddFragment under a transparent dark status bar. Two
 * launchers store a resume type int under job_type, one starting plainly and one from a fragment
 * for a result. getFragment passes mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeAddFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 添加简历
 */
public class ResumeAddActivity extends BaseDetailActivity{

    /**
     * Values intended for the type argument of show(). show() itself accepts any int and stores it
     * unchanged.
     */
    public static int ARGUMENT_INT_NORMALRESUME = 0;//普通简历
    public static int ARGUMENT_INT_PTRESUME = 1;//计时简历

    public static final String ARGUMENT_STRING_JOB_TYPE = "job_type";//简历类型

    public static void show(Context context,int type){
        Intent intent = new Intent(context,ResumeAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_STRING_JOB_TYPE,type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Fragment variant: startActivityForResult sends the outcome back to this fragment's
     * onActivityResult, tagged with requestCode.
     */
    public static void show(Fragment fragment, int requestCode,int type) {
        Intent intent = new Intent(fragment.getContext(), ResumeAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_STRING_JOB_TYPE,type);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeAddFragment.newInstance(mBundle);
    }
}
