/*
 * Reacts to IM login-state events: being kicked offline shows a toast and, outside debug builds,
 * signs the user out and opens the main screen and then the login screen; an expired user
 * signature is handed to TIMApi.LoginExpired.
 */
package bczp.activity.ui.tim.helper;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppToastHelper;

import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

public class TIMLoginListener extends TUILoginListener {

    @Override
    public void onKickedOffline() {
        super.onKickedOffline();
        AppToastHelper.show("该账号已在其它设备上登录，请重新登录", 2000);
        // Debug builds only show the toast and keep the current session.
        if (!AppConfig.IS_DEBUG) {
            AppAccountHelper.signOut();
            MainActivity.show(App.getContext(), 0);
            LoginVerifyCodeActivity.show(App.getContext());
        }
    }

    @Override
    public void onUserSigExpired() {
        super.onUserSigExpired();
        TIMApi.LoginExpired();
    }


}
