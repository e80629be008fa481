/*
 * Hosts SearchHopeJobListFragment, the screen listing desired-job entries, inside the
 * BaseDetailActivity shell. Unlike the add and modify screens, show passes no entity: the extras
 * bundle is empty. The screen can be started for a result from either a fragment or an activity.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.ui.search.fragment.SearchHopeJobListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class SearchHopeJobListActivity extends BaseDetailActivity {

    /**
     * Same canonical-name key as in the add and modify activities, so an entity stored under it by
     * one is read with the same string by the others.
     */
    public static final String ARGUMENT_CLASS_SEARCHHOPEJOB = SearchHopeJobEntity.class.getCanonicalName();

    public static void show(Fragment mFragment, int requestCode) {
        Intent intent = new Intent(mFragment.getContext(), SearchHopeJobListActivity.class);
        Bundle mBundle = new Bundle();
        intent.putExtras(mBundle);
        mFragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, SearchHopeJobListActivity.class);
        Bundle mBundle = new Bundle();
        intent.putExtras(mBundle);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {

        return SearchHopeJobListFragment.newInstance(mBundle);
    }
}
