/*
 * Hosts the template mall fragment under a full dark status bar. The two show() overloads differ
 * only in whether a resume serial is put in the intent, and getFragment passes mBundle from the
 * base class to the fragment.
 */
package bczp.activity.ui.personal.template.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.template.fragment.ResumeTemplate1MallFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeTemplate1MallActivity extends BaseDetailActivity {
    public static final String ARGUMENT_STRING_RESUME_SN = "resume_sn";

    public static void show(Context context, String resumeSn) {
        Intent intent = new Intent(context, ResumeTemplate1MallActivity.class);
        // Unlike the export screen, a null or empty serial is stored as given.
        intent.putExtra(ARGUMENT_STRING_RESUME_SN, resumeSn);
        context.startActivity(intent);
    }

    /**
     * Without a serial the fragment's bundle has no resume_sn key.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeTemplate1MallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeTemplate1MallFragment.newInstance(mBundle);
    }
}
