/*
 * Hosts the password login form in LoginByPwdFragment and closes itself on resume when
 * AppAccountHelper already reports a login. It also forwards activity results to the UMeng share
 * SDK for third-party sign-in.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.login.fragment.LoginByPwdFragment;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

public class LoginByPwdActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginByPwdActivity.class);
        // NEW_TASK lets show be called with a non-Activity context, and CLEAR_TOP removes the
        // screens above an existing instance in the task instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return LoginByPwdFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, results from the authorization screens that UMShareAPI opens
        // would not reach its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
