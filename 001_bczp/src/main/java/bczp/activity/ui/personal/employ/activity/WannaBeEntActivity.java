/*
 * Screen that shows the contact-and-download page by placing a WannaBeEntFragment inside the
 * shared detail-activity shell; show opens it from any Context.
 */
package bczp.activity.ui.personal.employ.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.employ.fragment.WannaBeEntFragment;

import cn.cytaria.framework.base.BaseActivity;

public class WannaBeEntActivity extends BaseDetailActivity {
    /**
     * Uses a plain Intent with no extras, because the fragment reads no arguments.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, WannaBeEntActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }


    @Override
    public Fragment getFragment() {
        return WannaBeEntFragment.newInstance();
    }

}
