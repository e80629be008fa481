package com.tencent.qcloud.tim.uikit;

public class TUIKit {
}
