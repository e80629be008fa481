// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk.friendship): a page of friend
// applications.
package com.tencent.imsdk.friendship;

import java.util.List;

public class TIMFriendPendencyResponse {

    private final List<TIMFriendPendencyItem> items;

    public TIMFriendPendencyResponse(List<TIMFriendPendencyItem> items) {
        this.items = items;
    }

    public List<TIMFriendPendencyItem> getItems() {
        return items;
    }
}
