/*
 * Launches the theme screen. show starts it with no extras, and getFragment supplies a new
 * TacticsThemeFragment. Unlike the search screens, it uses the FULLDARK status bar style.
 */
package bczp.activity.ui.home.tactics.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.tactics.fragment.TacticsThemeFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 主题
 */

public class TacticsThemeActivity extends BaseDetailActivity {


    /**
     * No extras are sent, so the fragment gets no launch arguments.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, TacticsThemeActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TacticsThemeFragment.newInstance();
    }


}
