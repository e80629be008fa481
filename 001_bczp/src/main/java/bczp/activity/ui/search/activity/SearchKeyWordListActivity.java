/*
 * Detail screen that hosts SearchKeyWordListFragment under a transparent dark status bar. Either
 * show overload starts it, from a fragment or from an activity.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchKeyWordListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class SearchKeyWordListActivity extends BaseDetailActivity {
    public static void show(Fragment context) {
        // The Bundle is empty, so the extras add nothing. The Activity overload passes no extras
        // at all.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context.getContext(), SearchKeyWordListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void show(Activity context) {
        context.startActivity(new Intent(context, SearchKeyWordListActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment instance.
        return SearchKeyWordListFragment.newInstance();
    }
}
