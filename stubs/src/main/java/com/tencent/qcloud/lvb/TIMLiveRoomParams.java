package com.tencent.qcloud.lvb;

public class TIMLiveRoomParams {
}
