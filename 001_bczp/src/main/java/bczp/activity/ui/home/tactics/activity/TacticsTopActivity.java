/*
 * Launches the ranking screen. show starts it from any Context with no extras, and getFragment
 * supplies a new TacticsTopFragment. It is the only screen in this group that uses the FULL status
 * bar style.
 */
package bczp.activity.ui.home.tactics.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.tactics.fragment.TacticsTopFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 排行
 */

public class TacticsTopActivity extends BaseDetailActivity {

    /**
     * Nothing is passed in, so the fragment relies only on its own defaults.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, TacticsTopActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TacticsTopFragment.newInstance();
    }
}
