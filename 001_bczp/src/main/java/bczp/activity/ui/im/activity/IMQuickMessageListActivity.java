/*
 * Screen that shows IMQuickMessageListFragment inside BaseDetailActivity, with a TRANSPARENTDARK
 * status bar.
 */
package bczp.activity.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.im.fragment.IMQuickMessageListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class IMQuickMessageListActivity extends BaseDetailActivity {

    /**
     * Starts the screen with a plain Intent and no extras, so the fragment from newInstance always
     * starts without arguments.
     */
    public static void show(Context context) {
        Intent i = new Intent(context, IMQuickMessageListActivity.class);
        context.startActivity(i);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return IMQuickMessageListFragment.newInstance();
    }
}
