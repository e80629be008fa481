// Stand-in for Alibaba Cloud VOD's upload client (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl),
// which no registry serves. No Alibaba Cloud VOD service can be reached from here, so no upload
// succeeds: start() takes the queued files one by one and, on the main thread, answers
// onUploadFailed("FileNotExist", ...) for a missing file, else onUploadStarted (where the app
// attaches its upload auth and address) and then onUploadFailed with "NoUploadAuth" when none was
// attached or "ServiceNotAvailable" when one was.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void clearFiles() {
        mFiles.clear();
    }

    @Override
    public void start() {
        if (mCallback == null) throw new IllegalStateException("VODUploadClient: init(callback) not called");
        for (final UploadFileInfo info : new ArrayList<>(mFiles)) {
            mHandler.post(() -> upload(info));
        }
    }

    private void upload(UploadFileInfo info) {
        VODUploadCallback callback = mCallback;
        if (callback == null || !mFiles.contains(info)) return;
        String path = info.getFilePath();
        if (path == null || !new File(path).isFile()) {
            callback.onUploadFailed(info, "FileNotExist", "The file to upload does not exist: " + path);
            return;
        }
        callback.onUploadStarted(info);
        if (!info.hasUploadAuth()) {
            callback.onUploadFailed(info, "NoUploadAuth", "No upload auth and address were set for " + path);
        } else {
            callback.onUploadFailed(info, "ServiceNotAvailable",
                "Alibaba Cloud VOD upload is not available here: no VOD service can be reached");
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        if (info != null) info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }
}
