// Stand-in for TUIKit's TUIContact (com.tencent.qcloud.tuikit.tuicontact): a friend application with
// the applicant's profile from the in-memory IM store.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

public class FriendApplicationBean {

    private final V2TIMFriendApplication friendApplication;
    private final String nickName;
    private final String faceUrl;

    public FriendApplicationBean(V2TIMFriendApplication friendApplication, V2TIMFriendInfo applicant) {
        this.friendApplication = friendApplication;
        this.nickName = applicant != null ? applicant.getUserProfile().getNickName() : null;
        this.faceUrl = applicant != null ? applicant.getUserProfile().getFaceUrl() : null;
    }

    public V2TIMFriendApplication getFriendApplication() {
        return friendApplication;
    }

    public String getNickName() {
        return nickName != null && !nickName.isEmpty() ? nickName : friendApplication.getUserID();
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return friendApplication.getAddWording();
    }

    /** 1: sent to me, 2: sent by me. */
    public int getAddType() {
        return friendApplication.getType();
    }
}
