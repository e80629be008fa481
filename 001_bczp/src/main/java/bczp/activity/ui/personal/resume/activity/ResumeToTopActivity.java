/*
 * Launches a detail screen that holds a new ResumeToTopFragment under a transparent dark status
 * bar; show passes no extras, and the fragment is created without arguments.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeToTopFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeToTopActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeToTopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeToTopFragment.newInstance();
    }
}
