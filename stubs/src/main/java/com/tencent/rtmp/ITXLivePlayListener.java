// Stand-in for Tencent LiteAV (com.tencent.rtmp): the events of a TXLivePlayer (2001 connected, 2004
// playing, -2301 the stream can't be reached, 2006 stopped).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
