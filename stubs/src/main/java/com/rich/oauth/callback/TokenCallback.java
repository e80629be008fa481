// Stand-in for the one-click login SDK's token callback (com.rich.oauth.callback.TokenCallback),
// which no registry serves. The auth page's click and checkbox events have empty defaults, as
// one of the app's two login components leaves them out.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {

    void onTokenSuccessResult(String token, String operator);

    void onTokenFailureResult(String message);

    void onOtherLoginWayResult();

    void onBackPressedListener();

    default void onLoginClickStart(Context context, JSONObject data) {
    }

    default void onLoginClickComplete(Context context, JSONObject data) {
    }

    default void onCheckboxChecked(Context context, JSONObject data) {
    }
}
