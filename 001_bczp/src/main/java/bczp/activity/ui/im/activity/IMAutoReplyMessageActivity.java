/*
 * Screen that shows IMAutoReplyMessageFragment inside BaseDetailActivity, with a FULLDARK status
 * bar.
 */
package bczp.activity.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.im.fragment.IMAutoReplyMessageFragment;

import cn.cytaria.framework.base.BaseActivity;

public class IMAutoReplyMessageActivity extends BaseDetailActivity {

    /**
     * Uses a plain Intent with no extras, and newInstance takes no arguments, so the screen always
     * opens in the same state.
     */
    public static void show(Context context) {
        Intent i = new Intent(context, IMAutoReplyMessageActivity.class);
        context.startActivity(i);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        return IMAutoReplyMessageFragment.newInstance();
    }
}
