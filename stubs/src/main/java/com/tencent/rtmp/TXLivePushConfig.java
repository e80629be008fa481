// Stand-in for Tencent LiteAV (com.tencent.rtmp): pusher settings (camera side, auto-rotation, what
// to do when paused).
package com.tencent.rtmp;

public class TXLivePushConfig {

    boolean frontCamera = true;
    boolean autoRotate;
    int pauseFlag;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void enableScreenCaptureAutoRotate(boolean enable) {
        autoRotate = enable;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }
}
