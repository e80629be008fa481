// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): a voice element (local path,
// length in seconds).
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {

    private String path;
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
