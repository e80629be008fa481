/*
 * Opens the screen that binds a third-party login to an account. show packs a LoginThirdInfo into
 * the launch extras, getFragment builds LoginBindFragment from the inherited mBundle, and onResume
 * closes the screen once AppAccountHelper reports a login.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.ui.login.fragment.LoginBindFragment;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseActivity;

public class LoginBindctivity extends BaseDetailActivity {

    /**
     * The key is the fully qualified class name of LoginThirdInfo, so the code that writes the
     * extra and the code that reads it must both use this constant.
     */
    public static final String ARGUMENT_CLASS_LOGIN_THIRDINFO = LoginThirdInfo.class.getCanonicalName();

    public static void show(Context context, LoginThirdInfo loginThirdInfo) {
        Intent intent = new Intent(context, LoginBindctivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_LOGIN_THIRDINFO, loginThirdInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return LoginBindFragment.newInstance(mBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so if a login completed while this screen was in the background, it
        // finishes instead of showing the bind form again.
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

}
