package com.tencent.qcloud.tuikit.tuicontact.bean;

public class FriendApplicationBean {
}
