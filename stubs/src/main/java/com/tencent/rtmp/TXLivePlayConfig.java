// Stand-in for Tencent LiteAV (com.tencent.rtmp): player settings (reconnect count and interval).
package com.tencent.rtmp;

public class TXLivePlayConfig {

    int connectRetryCount = 3;
    int connectRetryInterval = 3;

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }
}
