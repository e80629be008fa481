package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.ui.login.fragment.LoginBind2Fragment;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Host of LoginBind2Fragment: binds a third-party login to a phone number with an SMS code.
 */
public class LoginBind2Activity extends BaseDetailActivity {

    /**
     * The fragment reads the info under LoginVerifyCodeActivity.ARGUMEN_CLASS_LOGIN_THIRDINFO.
     */
    public static void show(Context context, LoginThirdInfo loginThirdInfo) {
        Intent intent = new Intent(context, LoginBind2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(LoginVerifyCodeActivity.ARGUMEN_CLASS_LOGIN_THIRDINFO, loginThirdInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return LoginBind2Fragment.newInstance(mBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the binding has logged the user in, this screen is not needed any more.
        if (AppAccountHelper.isLogin()) {
            finish();
        }
    }
}
