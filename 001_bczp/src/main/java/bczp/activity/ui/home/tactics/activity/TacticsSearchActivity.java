/*
 * Launches the search entry screen. show starts it from any Context with no extras, and
 * getFragment supplies a new TacticsSearchFragment with no arguments. The base detail activity
 * hosts that fragment under a transparent dark status bar.
 */
package bczp.activity.ui.home.tactics.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.tactics.fragment.TacticsSearchFragment;

import cn.cytaria.framework.base.BaseActivity;

public class TacticsSearchActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, TacticsSearchActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return TacticsSearchFragment.newInstance();
    }

}
