// Stand-in for Tencent LiteAV (com.tencent.rtmp), which is not in the build (native camera and
// encoder). Keeps the preview and push state only: no camera is opened and nothing is pushed.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private TXCloudVideoView mPreviewView;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config != null ? config : new TXLivePushConfig();
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        mPreviewView = null;
    }

    /** Nothing is pushed here, so there is nothing to stop. */
    public void stopPusher() {
    }
}
