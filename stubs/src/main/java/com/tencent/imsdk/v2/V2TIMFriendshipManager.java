// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): friends and the blacklist, kept in memory
// with the rest of the store (see V2TIMManager). There is no other party to approve a request, so
// addFriend adds at once (result 0), unless the user is in the blacklist (result 30515). A friend
// added both ways (add type 2) checks as relation 3, one way (add type 1) as relation 1. Adding a
// user to the blacklist removes it from the friends.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {

    static final int RESULT_IN_BLACKLIST = 30515;

    /** Friend user id to relation type (1 or 3). */
    private final Map<String, Integer> mFriends = new LinkedHashMap<>();
    private final List<String> mBlackList = new ArrayList<>();

    V2TIMFriendshipManager() {
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> result;
        synchronized (this) {
            result = infos(new ArrayList<>(mFriends.keySet()));
        }
        V2TIMManager.succeed(callback, result);
    }

    /**
     * The add wording is never read in this stub, unlike the SDK, which passes it to the other
     * user with the request.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (application == null || application.userID == null || application.userID.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        V2TIMFriendOperationResult result;
        synchronized (this) {
            if (mBlackList.contains(application.userID)) {
                result = new V2TIMFriendOperationResult(application.userID, RESULT_IN_BLACKLIST, "in blacklist");
            } else {
                mFriends.put(application.userID,
                        application.addType == V2TIMFriendAddApplication.V2TIM_FRIEND_TYPE_SINGLE ? 1 : 3);
                result = new V2TIMFriendOperationResult(application.userID, 0, "");
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /**
     * checkType is ignored here, so a friend added both ways still checks as relation 3 under a
     * one-way check, unlike the SDK, where checkType chooses between a one-way and a two-way
     * check.
     */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendCheckResult> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                Integer relation = mFriends.get(id);
                result.add(new V2TIMFriendCheckResult(id, relation == null ? 0 : relation));
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                if (!mBlackList.contains(id)) {
                    mBlackList.add(id);
                }
                mFriends.remove(id);
                result.add(new V2TIMFriendOperationResult(id, 0, ""));
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                mBlackList.remove(id);
                result.add(new V2TIMFriendOperationResult(id, 0, ""));
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> result;
        synchronized (this) {
            result = infos(mBlackList);
        }
        V2TIMManager.succeed(callback, result);
    }

    private static List<V2TIMFriendInfo> infos(List<String> ids) {
        List<V2TIMFriendInfo> result = new ArrayList<>();
        for (String id : ids) {
            V2TIMFriendInfo info = new V2TIMFriendInfo();
            info.userID = id;
            result.add(info);
        }
        return result;
    }

    synchronized void clear() {
        mFriends.clear();
        mBlackList.clear();
    }
}
