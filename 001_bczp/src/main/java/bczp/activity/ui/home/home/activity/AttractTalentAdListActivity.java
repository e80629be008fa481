/*
 * Opens the attract-talent ad list as a detail screen. show starts it from any Context, the base
 * class hosts the fragment that getFragment returns, and a transparent dark status bar style is
 * asked for.
 */
package bczp.activity.ui.home.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.home.fragment.AttractTalentAdListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class AttractTalentAdListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, AttractTalentAdListActivity.class));
    }

    @Override
    public Fragment getFragment() {
        return AttractTalentAdListFragment.newInstance();
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
