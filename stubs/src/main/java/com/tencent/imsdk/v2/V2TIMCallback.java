// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native client and cloud can't run
// here: the callback of an operation that returns no value. Callbacks run on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
