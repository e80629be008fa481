// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request), which no registry serves.
// Holds the URL, parameters, headers, tag and cache settings of one request; execute(callback)
// sends it with okhttp (OkGo.getInstance().getOkHttpClient()), converts the answer on okhttp's
// thread with callback.convertResponse and calls onStart / onSuccess / onCacheSuccess / onError /
// onFinish on the main thread. A status outside 2xx is an error. The cache (CacheMode) is kept in
// memory for this process; cacheTime is in milliseconds, -1 (the default) never expires.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /** In-memory cache shared by all requests: cache key -> converted body and its time. */
    private static final Map<String, CacheEntry> sCache = new ConcurrentHashMap<>();

    protected String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = -1;
    protected Call rawCall;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, boolean value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the okhttp request: method, URL and body. */
    protected abstract okhttp3.Request generateRequest();

    /** The URL with the parameters appended as a query (for GET). */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = parseUrl().newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    protected HttpUrl parseUrl() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) throw new IllegalArgumentException("Bad URL: " + url);
        return httpUrl;
    }

    protected okhttp3.Request.Builder requestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    private String realCacheKey() {
        return cacheKey != null ? cacheKey : url + "?" + params;
    }

    /**
     * Only the asynchronous form exists here; real OkGo also has an execute() without arguments
     * that returns the okhttp response synchronously.
     */
    public void execute(final AbsCallback<T> callback) {
        runOnMain(() -> callback.onStart(Request.this));

        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            // This cache lives only in a static map, so it is lost when the process ends; real
            // OkGo stores cache entries in a database that outlasts the process.
            CacheEntry entry = sCache.get(realCacheKey());
            if (entry != null && (cacheTime < 0 || System.currentTimeMillis() - entry.time <= cacheTime)) {
                final Response<T> cached = Response.success(true, (T) entry.body, null, null);
                runOnMain(() -> {
                    callback.onCacheSuccess(cached);
                    callback.onFinish();
                });
                return;
            }
        }

        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(callback, null, null, e);
            return;
        }
        rawCall = OkGo.getInstance().getOkHttpClient().newCall(request);
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Every status outside 2xx counts as an error here; real OkGo reports only 404
                    // and codes of 500 and above as errors and hands other codes to
                    // convertResponse.
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, response,
                            new IOException("HTTP " + response.code() + " " + response.message() + " for " + url));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST && body != null) {
                        sCache.put(realCacheKey(), new CacheEntry(body));
                    }
                    final Response<T> success = Response.success(false, body, call, response);
                    runOnMain(() -> {
                        callback.onSuccess(success);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, call, response, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final AbsCallback<T> callback, Call call, okhttp3.Response raw, Throwable t) {
        final Response<T> error = Response.error(false, call, raw, t);
        runOnMain(() -> {
            callback.onError(error);
            callback.onFinish();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }

    private static final class CacheEntry {
        final Object body;
        final long time = System.currentTimeMillis();

        CacheEntry(Object body) {
            this.body = body;
        }
    }
}
