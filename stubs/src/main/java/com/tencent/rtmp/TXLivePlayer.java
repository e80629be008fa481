package com.tencent.rtmp;

public class TXLivePlayer {
}
