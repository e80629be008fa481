package com.tencent.rtmp;

public class TXLivePusher {
}
