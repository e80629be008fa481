// Stand-in for OkGo's GET request (com.lzy.okgo.request.GetRequest), which no registry serves:
// the parameters go into the URL's query (files can't go in a GET and are not sent).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return requestBuilder().url(urlWithParams()).get().build();
    }
}
