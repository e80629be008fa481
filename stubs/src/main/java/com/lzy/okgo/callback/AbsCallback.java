// Stand-in for OkGo's callback base (com.lzy.okgo.callback.AbsCallback), which no registry
// serves. convertResponse runs on okhttp's thread and turns the raw answer into T; the on*
// methods run on the main thread (see request.base.Request.execute).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Called before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the raw okhttp response into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Called instead of onSuccess when the answer came from the cache (CacheMode). */
    public void onCacheSuccess(Response<T> response) {
    }

    /** Called when the request failed, the status was not 2xx, or convertResponse threw. */
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
    }

    /** Download progress, on the main thread (FileCallback reports it while writing the file). */
    public void downloadProgress(Progress progress) {
    }

    /** Called last, after onSuccess, onCacheSuccess or onError. */
    public void onFinish() {
    }
}
