// Stand-in for okhttputils' built request (com.zhy.http.okhttp.request.RequestCall), which no
// registry serves. execute(callback) calls onBefore on the main thread, sends the request with
// OkHttpUtils' okhttp client, runs callback.parseNetworkResponse on okhttp's thread and hands the
// result to onResponse, or the failure (no answer, a status outside 2xx, a parse error) to onError,
// on the main thread. A cancelled request reports its IOException to onError.
package com.zhy.http.okhttp.request;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;

public class RequestCall {

    /** Builds the okhttp request when the call is executed. */
    public interface RequestFactory {
        okhttp3.Request create();
    }

    private final int id;
    private final RequestFactory factory;
    private Call call;

    public RequestCall(int id, RequestFactory factory) {
        this.id = id;
        this.factory = factory;
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        final okhttp3.Request request;
        try {
            request = factory.create();
        } catch (RuntimeException e) {
            runOnMain(() -> callback.onError(null, e, id));
            return;
        }
        runOnMain(() -> callback.onBefore(request, id));
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("HTTP " + response.code() + " " + response.message()
                            + " for " + request.url());
                        runOnMain(() -> callback.onError(call, e, id));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    runOnMain(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    runOnMain(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkHttpUtils.getInstance().getDelivery().post(runnable);
        }
    }
}
