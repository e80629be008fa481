// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk TIM*), which sits on the same
// in-memory store as the v2 stand-in (com.tencent.imsdk.v2.V2TIMManager): a value callback.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
