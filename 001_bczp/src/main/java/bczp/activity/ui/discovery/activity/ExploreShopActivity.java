/*
 * Opens the explore-shop screen: show starts this activity from any Context, and it hosts an
 * ExploreShopFragment from getFragment under a transparent dark status bar.
 */
package bczp.activity.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.discovery.fragment.ExploreShopFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ExploreShopActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, ExploreShopActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment instance with an empty argument bundle.
        return ExploreShopFragment.newInstance();
    }
}
