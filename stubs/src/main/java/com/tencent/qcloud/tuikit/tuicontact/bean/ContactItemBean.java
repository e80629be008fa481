// Stand-in for TUIKit's TUIContact (com.tencent.qcloud.tuikit.tuicontact), which no registry serves:
// a contact with its friend and blacklist flags.
package com.tencent.qcloud.tuikit.tuicontact.bean;

public class ContactItemBean {

    private boolean friend;
    private boolean blackList;

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }
}
