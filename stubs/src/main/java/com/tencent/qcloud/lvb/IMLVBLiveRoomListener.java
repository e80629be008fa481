package com.tencent.qcloud.lvb;

public interface IMLVBLiveRoomListener {
}
