// Stand-in for okhttputils' callback base (com.zhy.http.okhttp.callback.Callback), which no
// registry serves. parseNetworkResponse runs on okhttp's thread; onBefore, onError and onResponse
// run on the main thread (see request.RequestCall). id is the builder's id (0 unless set).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called on the main thread just before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** call is null when the request could not be built (a bad URL). */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
