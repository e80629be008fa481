/*
 * Opens the explore-shop keyword search screen from either a fragment or an activity, and supplies
 * the screen's TRANSPARENTDARK status bar style and an ExploreShopKeyWordFragment.
 */
package bczp.activity.ui.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.discovery.fragment.ExploreShopKeyWordFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 探店搜索
 */
public class ExploreShopKeyWordActivity extends BaseDetailActivity {

    /**
     * The bundle added here is empty, so both show variants start the screen without any
     * arguments.
     */
    public static void show(Fragment fragment) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(fragment.getContext(), ExploreShopKeyWordActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, ExploreShopKeyWordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // newInstance takes no arguments, so the fragment is built without the activity's bundle.
        return ExploreShopKeyWordFragment.newInstance();
    }
}
