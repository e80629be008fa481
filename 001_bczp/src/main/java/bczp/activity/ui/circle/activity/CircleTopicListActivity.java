/*
 * Opens the topic list page with no extras and the FULL status bar style, and hosts a
 * CircleTopicListFragment that takes no arguments.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleTopicListFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 话题列表Activity
 */

public class CircleTopicListActivity extends BaseDetailActivity {

    /**
     * Puts nothing in the intent, and the fragment factory takes no arguments either.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CircleTopicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return CircleTopicListFragment.newInstance();
    }
}
