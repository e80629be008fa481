/*
 * Hosts the resume-visibility detail fragment under a full dark status bar. show either starts it
 * plainly from a Context, or from a fragment with requestCode so that a result can come back to
 * that fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeVisibleDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeVisibleDetailActivity extends BaseDetailActivity {
    public static void show(Context ctx) {
        Intent intent = new Intent(ctx, ResumeVisibleDetailActivity.class);
        ctx.startActivity(intent);
    }

    public static void show(Fragment ctx, int requestCode) {
        // Neither overload attaches extras. getContext() must be non-null, so the fragment must be
        // attached.
        Intent intent = new Intent(ctx.getContext(), ResumeVisibleDetailActivity.class);
        ctx.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        // FULLDARK differs from the TRANSPARENTDARK style used by most resume screens in this
        // package.
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeVisibleDetailFragment.newInstance();
    }
}
