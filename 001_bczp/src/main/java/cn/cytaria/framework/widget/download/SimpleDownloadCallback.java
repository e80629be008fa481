/*
 * No-op implementation of the download callback, so callers can subclass it and override only the
 * events they need.
 */
package cn.cytaria.framework.widget.download;

import cn.cytaria.framework.widget.download.service.FileDownloadService;

import java.io.File;

public class SimpleDownloadCallback implements FileDownloadService.DownloadCallback {
    @Override
    public void setMax(long total) {

    }

    @Override
    public void onProgress(float progress, long max) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFinish(File file) {

    }
}
