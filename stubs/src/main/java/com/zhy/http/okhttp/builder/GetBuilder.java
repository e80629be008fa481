// Stand-in for okhttputils' GET builder (com.zhy.http.okhttp.builder.GetBuilder), which no
// registry serves: the parameters go into the URL's query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder params(Map<String, String> params) {
        putParams(params);
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        putParam(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        // A null URL reaches onError at execute here, where okhttputils' build() throws instead.
        return new RequestCall(id, () -> {
            HttpUrl.Builder urlBuilder = parseUrl().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return requestBuilder(urlBuilder.build()).get().build();
        });
    }
}
