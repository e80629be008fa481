// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk.friendship): a friend entry.
package com.tencent.imsdk.friendship;

public class TIMFriend {

    private final String identifier;

    public TIMFriend(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
