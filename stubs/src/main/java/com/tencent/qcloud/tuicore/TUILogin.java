// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore), which no registry serves: logs in to
// the in-memory IM stand-in (com.tencent.imsdk.v2.V2TIMManager) with the user id and user sig the
// app fetches. Login succeeds for a non-empty sig. There is no server to end a session, so
// notifyKickedOffline and notifyUserSigExpired are how a test raises those events for the
// listeners added with addLoginListener.
package com.tencent.qcloud.tuicore;

import android.app.Application;
import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {

    private static final List<TUILoginListener> sListeners = new CopyOnWriteArrayList<>();
    private static Context sAppContext;

    private TUILogin() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, final TUICallback callback) {
        if (context != null) {
            sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(final TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    /** Raises onKickedOffline for the login listeners, as the server does when another device logs in. */
    public static void notifyKickedOffline() {
        V2TIMManager.getInstance().logout(null);
        for (TUILoginListener listener : sListeners) {
            listener.onKickedOffline();
        }
    }

    /** Raises onUserSigExpired for the login listeners, as the server does when the sig expires. */
    public static void notifyUserSigExpired() {
        V2TIMManager.getInstance().logout(null);
        for (TUILoginListener listener : sListeners) {
            listener.onUserSigExpired();
        }
    }

    /** The application context given at login, else the running application. */
    public static Context getAppContext() {
        if (sAppContext == null) {
            try {
                sAppContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return sAppContext;
    }
}
