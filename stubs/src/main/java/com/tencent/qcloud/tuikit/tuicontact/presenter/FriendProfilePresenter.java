package com.tencent.qcloud.tuikit.tuicontact.presenter;

public class FriendProfilePresenter {
}
