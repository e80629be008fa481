package cn.cytaria.framework.base.callback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * okhttputils callback that parses the server's JSON answer with Gson into the type the callback is
 * created for, e.g. {@code new AppJsonCallback<AppResponse<Job>>() { ... }}, and hands it to
 * onResponse on the main thread. No answer, an HTTP error or a body that does not parse reach
 * onError instead, which logs them; callers override it to update their state.
 */
public abstract class AppJsonCallback<T> extends Callback<T> {

    private static final String TAG = "AppJsonCallback";

    private final Type mBodyType;

    public AppJsonCallback() {
        mBodyType = JsonCallbackTypes.resolveBodyType(getClass(), AppJsonCallback.class);
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String body = response.body() == null ? null : response.body().string();
        return JsonCallbackTypes.parse(body, mBodyType);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        String url = call == null ? "" : call.request().url().toString();
        Log.e(TAG, "request failed: " + url, e);
    }
}
