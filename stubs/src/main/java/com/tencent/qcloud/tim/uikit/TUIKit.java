// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: its entry
// class; only the application context is used.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIKit {

    private TUIKit() {
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
