/*
 * Opens the gold-resume screen hosted by ResumeInfoGoldTagFragment, without extras and without
 * requesting a result.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoGoldTagFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:黄金简历
 */
public class ResumeInfoGoldTagActivity extends BaseDetailActivity {

    public static void show(Context context){
        Intent intent = new Intent(context,ResumeInfoGoldTagActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        // Returns FULL. The other screens in this package use TRANSPARENTDARK or FULLDARK.
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoGoldTagFragment.newInstance();
    }
}
