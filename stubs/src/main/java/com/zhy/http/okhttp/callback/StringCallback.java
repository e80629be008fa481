// Stand-in for okhttputils' StringCallback (com.zhy.http.okhttp.callback.StringCallback), which
// no registry serves: hands the answer's body as a string to onResponse.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
