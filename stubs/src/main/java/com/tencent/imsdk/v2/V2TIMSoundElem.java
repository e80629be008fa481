// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a voice message; a local file path and its
// length in seconds.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {

    String path;
    int duration;

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
