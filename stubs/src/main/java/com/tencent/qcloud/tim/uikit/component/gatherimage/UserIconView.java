package com.tencent.qcloud.tim.uikit.component.gatherimage;

public class UserIconView {
}
