// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): the result of a TUIKit operation.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {

    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
