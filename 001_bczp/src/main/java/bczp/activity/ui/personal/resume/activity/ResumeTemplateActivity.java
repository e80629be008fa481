/*
 * Hosts the resume-template screen. show starts this activity with no extras, and getFragment
 * supplies the fragment that fills it, under a transparent dark status bar.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeTemplateFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeTemplateActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // A new fragment is built on each call and takes no arguments, which matches show passing
        // no extras.
        return ResumeTemplateFragment.newInstance();
    }
}
