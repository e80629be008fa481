// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore), which no registry serves: the result
// of a login or logout.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {

    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
