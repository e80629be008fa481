/*
 * Hosts the resume-template protocol fragment under a full dark status bar. It takes no arguments:
 * show() starts it with an empty intent, and getFragment builds the fragment without a bundle.
 */
package bczp.activity.ui.personal.template.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.template.fragment.ResumeTemplateProtocolFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeTemplateProtocolActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, ResumeTemplateProtocolActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeTemplateProtocolFragment.newInstance();
    }
}
