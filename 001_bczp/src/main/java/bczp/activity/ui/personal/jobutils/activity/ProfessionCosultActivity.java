/*
 * Opens the screen hosting ProfessionConsultFragment: show launches this activity from any Context
 * with no extras, getFragment returns a new instance of that fragment on each call, and
 * initStatusBar selects the TRANSPARENTDARK status bar style for BaseDetailActivity.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.ProfessionConsultFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ProfessionCosultActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ProfessionCosultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ProfessionConsultFragment.newInstance();
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
