/*
 * Implements HttpManager with OkGo. GET and POST both go through TextCallback, which reads the
 * body as a string. download uses its own callback that writes the body straight to disk while the
 * response is being converted. convertResponse runs off the main thread, so download progress is
 * posted through a Handler on the main looper. Every failure first goes to ExceptionHandlerHelper
 * and then to the caller's onError, with the exception's message or a fixed fallback text.
 */
package cn.cytaria.framework.widget.update;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import cn.cytaria.framework.widget.update.listener.ExceptionHandlerHelper;
import okhttp3.ResponseBody;

/**
 * HttpManager on OkGo.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callback) {
        // Parameters are attached only when a map is given; a null map sends the bare URL.
        Request<String, ?> request = OkGo.<String>get(url);
        if (params != null) {
            request.params(params);
        }
        request.execute(new TextCallback(callback));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callback) {
        Request<String, ?> request = OkGo.<String>post(url);
        if (params != null) {
            request.params(params);
        }
        request.execute(new TextCallback(callback));
    }

    @Override
    public void download(String url, final String path, final String fileName,
                         final FileCallback callback) {
        OkGo.<File>get(url).execute(new AbsCallback<File>() {
            // Bound to the main looper, so each posted progress update reaches the callback on the
            // UI thread.
            private final Handler mMain = new Handler(Looper.getMainLooper());

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                // onBefore is reported before any byte is read.
                callback.onBefore();
            }

            /**
             * Streams the body into the file on okhttp's thread and posts the progress to the
             * main thread.
             */
            @Override
            public File convertResponse(okhttp3.Response response) throws Throwable {
                ResponseBody body = response.body();
                // A missing body, like a failed directory creation below, becomes an exception
                // that ends in onError.
                if (body == null) {
                    throw new IOException("Empty body");
                }
                File dir = new File(path);
                // mkdirs is tried only when the directory is missing. Failing to create it stops
                // the download.
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                File file = new File(dir, fileName);
                // contentLength is -1 when the server sends no length, which switches progress
                // reporting to the single report after the loop.
                final long total = body.contentLength();
                long done = 0;
                // try-with-resources closes both streams even when a read or write throws. An
                // existing file of the same name is overwritten.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // One update is posted per buffer read. With total 20000, the first
                            // 8192 bytes give 0.4096.
                            final float progress = done * 1f / total;
                            mMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                }
                // With no known length, one final report of 1 is sent, carrying the byte count
                // actually written, e.g. 5000.
                if (total <= 0) {
                    final long size = done;
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(1f, size);
                        }
                    });
                }
                return file;
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The body is the File that convertResponse returned.
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // Any Throwable is wrapped as an Exception for the helper before the caller learns
                // of the failure.
                ExceptionHandlerHelper.onException(asException(response.getException()));
                callback.onError(message(response));
            }
        });
    }

    /**
     * Uses the exception's own message, and the fixed text when there is no exception or it has no
     * message.
     */
    private static String message(Response<?> response) {
        Throwable exception = response.getException();
        if (exception != null && exception.getMessage() != null) {
            return exception.getMessage();
        }
        return "异常";
    }

    private static Exception asException(Throwable throwable) {
        // Errors and other non-Exception throwables are wrapped, so the helper always receives an
        // Exception.
        if (throwable instanceof Exception) {
            return (Exception) throwable;
        }
        return new Exception(throwable);
    }

    private static class TextCallback extends AbsCallback<String> {
        private final Callback mCallback;

        TextCallback(Callback callback) {
            mCallback = callback;
        }

        @Override
        public String convertResponse(okhttp3.Response response) throws Throwable {
            ResponseBody body = response.body();
            // A response without a body is passed on as an empty string, not as an error.
            return body == null ? "" : body.string();
        }

        @Override
        public void onSuccess(Response<String> response) {
            mCallback.onResponse(response.body());
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ExceptionHandlerHelper.onException(asException(response.getException()));
            mCallback.onError(message(response));
        }
    }
}
