/*
 * Hosts the forgotten-password flow in LoginForgetPwdFragment and closes as soon as a resume finds
 * the user logged in.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.login.fragment.LoginForgetPwdFragment;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseActivity;

public class LoginForgetPwdActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginForgetPwdActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return LoginForgetPwdFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishing here means that a login completed in this flow, or completed elsewhere while
        // this screen was paused, takes the user past this screen.
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
