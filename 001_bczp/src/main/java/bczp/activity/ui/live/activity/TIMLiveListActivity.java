/*
 * Opens the live-room list screen with the dark full status-bar style and fills it with a new
 * TIMLiveListFragment. show puts no extras on the intent, so the fragment is created without
 * arguments.
 */
package bczp.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.live.fragment.TIMLiveListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class TIMLiveListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, TIMLiveListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveListFragment.newInstance();
    }
}
