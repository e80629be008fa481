/*
 * Starts the other-recruiting-messages screen, which takes no extras. Its content is a
 * TIMOtherFragment, shown under the full dark status bar style.
 */
package bczp.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.fragment.TIMOtherFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Hosts the "other recruiting messages" channel (sys_emp_other): contacts to call.
 */
public class TIMOtherActivity extends BaseDetailActivity {

    public static void show(Context context) {
        // Unlike TIMChatActivity.show, no NEW_TASK flag is added here.
        context.startActivity(new Intent(context, TIMOtherActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMOtherFragment.newInstance();
    }
}
