// Stand-in for okhttputils' form POST builder (com.zhy.http.okhttp.builder.PostFormBuilder),
// which no registry serves: the parameters go in a form body, or in a multipart body together
// with the files given to files(key, map).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FilePart> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        putParams(params);
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        putParam(key, value);
        return this;
    }

    /** Adds every file of the map as a part named key, with the map's key as its file name. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        if (files == null) return this;
        for (Map.Entry<String, File> entry : files.entrySet()) {
            this.files.add(new FilePart(key, entry.getKey(), entry.getValue()));
        }
        return this;
    }

    @Override
    public RequestCall build() {
        // The URL is checked only when the call runs, so a null URL goes to onError rather than
        // throwing from build() as in okhttputils.
        return new RequestCall(id, () -> {
            RequestBody body;
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            } else {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
                for (FilePart part : files) {
                    String type = URLConnection.guessContentTypeFromName(part.filename);
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(part.key, part.filename, RequestBody.create(mediaType, part.file));
                }
                body = multipart.build();
            }
            // No upload progress is reported: okhttputils wraps this body to call the callback's
            // inProgress as bytes go out.
            return requestBuilder(parseUrl()).post(body).build();
        });
    }

    private static final class FilePart {
        final String key;
        final String filename;
        final File file;

        FilePart(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
