package cn.cytaria.framework.base.callback;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/**
 * OkGo callback that parses the server's JSON answer with Gson into the type the callback is
 * created for, e.g. {@code new OkGoJsonCallback<ApiResponse<Ent>>() { ... }}, and hands the parsed
 * body to {@link #onSuccess(Object)} on the main thread. No answer, an HTTP error or a body that
 * does not parse reach onError instead, which logs them.
 */
public abstract class OkGoJsonCallback<T> extends AbsCallback<T> {

    private static final String TAG = "OkGoJsonCallback";

    private final Type mBodyType;

    public OkGoJsonCallback() {
        mBodyType = JsonCallbackTypes.resolveBodyType(getClass(), OkGoJsonCallback.class);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body() == null ? null : response.body().string();
        return JsonCallbackTypes.parse(body, mBodyType);
    }

    /**
     * Passes the parsed body of a fresh answer on to {@link #onSuccess(Object)}. Answers taken
     * from the cache go to onCacheSuccess instead.
     */
    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    /**
     * The parsed body of a successful answer.
     */
    public void onSuccess(T body) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        Log.e(TAG, "request failed (" + response.code() + ")", exception);
    }
}
