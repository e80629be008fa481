// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): friends and profiles, read from
// the v2 stand-in's store. Friend applications can only come from another client, which this
// in-process store does not have, so the pendency list is empty.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getFriendList(final TIMValueCallBack<List<TIMFriend>> callback) {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> infos) {
                List<TIMFriend> friends = new ArrayList<>();
                for (V2TIMFriendInfo info : infos) {
                    friends.add(new TIMFriend(info.getUserID()));
                }
                callback.onSuccess(friends);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void getPendencyList(TIMFriendPendencyRequest request, TIMValueCallBack<TIMFriendPendencyResponse> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        callback.onSuccess(new TIMFriendPendencyResponse(Collections.emptyList()));
    }

    /** The profile known to the store; a user never seen has only its id. */
    public TIMUserProfile queryUserProfile(String identifier) {
        final TIMUserProfile[] result = new TIMUserProfile[1];
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(identifier),
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> infos) {
                        V2TIMUserFullInfo info = infos.get(0);
                        result[0] = new TIMUserProfile(identifier, info.getNickName(), info.getFaceUrl());
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        return result[0] != null ? result[0] : new TIMUserProfile(identifier, null, null);
    }
}
