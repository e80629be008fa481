/*
 * Opens the keyword search screen from a fragment or an activity and hosts a fresh
 * SearchKeyWordFragment under a transparent dark status bar.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchKeyWordFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 搜索关键词界面
 */
public class SearchKeyWordActivity extends BaseDetailActivity {

    /**
     * The fragment overload attaches an empty bundle, so it passes exactly what the activity
     * overload passes, which is no extras.
     */
    public static void show(Fragment fragment) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(fragment.getContext(), SearchKeyWordActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, SearchKeyWordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    /**
     * Each call builds a new SearchKeyWordFragment with no arguments; nothing from the launching
     * intent reaches it.
     */
    @Override
    public Fragment getFragment() {
        return SearchKeyWordFragment.newInstance();
    }
}
