/*
 * Hosts verification-code login in LoginByVerifyCodeFragment, which is built from the inherited
 * mBundle. The screen closes on resume once AppAccountHelper reports a login and passes activity
 * results on to UMShareAPI.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.ui.login.fragment.LoginByVerifyCodeFragment;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

public class LoginVerifyCodeActivity extends BaseDetailActivity {

    /**
     * The key string is the fully qualified LoginThirdInfo class name, equal to the binding
     * screen's key; show here writes no extras.
     */
    public static String ARGUMEN_CLASS_LOGIN_THIRDINFO = LoginThirdInfo.class.getCanonicalName();

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginVerifyCodeActivity.class);
        // With CLEAR_TOP, an existing instance in the task has the screens above it removed, and
        // NEW_TASK allows a non-Activity caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppAccountHelper.isLogin()){
            finish();
        }
    }

    @Override
    public Fragment getFragment() {
        return LoginByVerifyCodeFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that a third-party login started from this screen can complete its UMeng
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
