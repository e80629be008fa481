// Stand-in for OkGo's download callback (com.lzy.okgo.callback.FileCallback), which no registry
// serves: writes the answer's body to destFileDir/destFileName (directory made if missing) and
// hands that File to onSuccess, reporting downloadProgress on the main thread as it goes.
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("Empty body");
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // With no file name given, only the URL's last path segment is used, and a URL ending
            // in a slash gives an empty name; real OkGo first looks for a file name in the
            // Content-Disposition header.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        // A null directory ends in a NullPointerException here, while real OkGo falls back to a
        // default download folder.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File file = new File(dir, name);
        long total = body.contentLength();
        long done = 0;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    reportProgress(done, total);
                }
            }
        }
        reportProgress(done, total > 0 ? total : done);
        return file;
    }

    private void reportProgress(long done, long total) {
        final Progress progress = new Progress(done, total);
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
    }
}
