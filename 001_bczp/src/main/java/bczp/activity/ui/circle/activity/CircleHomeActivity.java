/*
 * Shows CircleFragment as a screen of its own with the FULL status bar style. show starts it from
 * any context with no extras.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleFragment;

import cn.cytaria.framework.base.BaseActivity;

public class CircleHomeActivity extends BaseDetailActivity {

    public static void show(Context context) {
        // No extras are added, and getFragment builds the fragment with no arguments.
        Intent intent = new Intent(context, CircleHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return CircleFragment.newInstance();
    }
}
