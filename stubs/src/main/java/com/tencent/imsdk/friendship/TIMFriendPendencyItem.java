// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk.friendship): one friend
// application (type 1: sent to me).
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyItem {

    private final String identifier;
    private final String nickname;
    private final String addWording;
    private final int type;

    public TIMFriendPendencyItem(String identifier, String nickname, String addWording, int type) {
        this.identifier = identifier;
        this.nickname = nickname;
        this.addWording = addWording;
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getType() {
        return type;
    }
}
