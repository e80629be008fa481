package cn.cytaria.framework.widget.update;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * The network calls the update check and the downloads need; OkGoUpdateHttpUtil does them with
 * OkGo. Every callback runs on the main thread.
 */
public interface HttpManager extends Serializable {

    /**
     * GET request; the answer's text goes to callback.onResponse.
     */
    void asyncGet(String url, Map<String, String> params, Callback callback);

    /**
     * POST of a form; the answer's text goes to callback.onResponse.
     */
    void asyncPost(String url, Map<String, String> params, Callback callback);

    /**
     * Downloads url into path/fileName, reporting progress.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /**
         * @param progress the part done, from 0 to 1
         * @param total    the size in bytes, or -1 when the server does not tell it
         */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        /**
         * Called before the download starts.
         */
        void onBefore();
    }
}
