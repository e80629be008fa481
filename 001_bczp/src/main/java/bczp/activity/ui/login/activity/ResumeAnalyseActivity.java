/*
 * Hosts resume analysis in ResumeAnalyseFragment, which is created with no arguments, so this
 * class forwards no launch extras to it.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.login.fragment.ResumeAnalyseFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class ResumeAnalyseActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_FILE= "file_path";

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeAnalyseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns the bare Intent so the caller can add extras or start it for a result, instead of
     * the plain start in show.
     */
    public static Intent intent(Context context) {
        return new Intent(context, ResumeAnalyseActivity.class);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeAnalyseFragment.newInstance();
    }
}
