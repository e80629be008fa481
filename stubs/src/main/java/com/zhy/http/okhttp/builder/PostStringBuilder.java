// Stand-in for okhttputils' string POST builder (com.zhy.http.okhttp.builder.PostStringBuilder),
// which no registry serves: sends content as the body, with the media type given
// (text/plain;charset=utf-8 if none).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(id, () -> {
            MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
            return requestBuilder(parseUrl()).post(RequestBody.create(type, content != null ? content : "")).build();
        });
    }
}
