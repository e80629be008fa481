// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): told when the session ends from the
// server side. The in-memory IM stand-in has no server, so these are raised only by
// TUILogin.notifyKickedOffline / notifyUserSigExpired.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
