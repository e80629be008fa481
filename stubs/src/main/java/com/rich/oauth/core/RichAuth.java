// Stand-in for the one-click (carrier) login SDK (com.rich.oauth.core.RichAuth), which no
// registry serves. One-click login needs the carrier's gateway over mobile data, which can't be
// had here, so it answers not available and the app falls back to its SMS-code login: init with a
// callback answers onInitFailure, preLogin answers onPreLoginFailure and login answers
// onTokenFailureResult, each on the main thread with the reason. getOperatorType reads the SIM's
// operator code: "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" none or other.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {

    static final String NOT_AVAILABLE = "One-click login is not available: the carrier's gateway can't be reached";

    private static final RichAuth INSTANCE = new RichAuth();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mAppId;

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        mAppId = appId;
    }

    public void init(Context context, String appId, final InitCallback callback, long timeoutMillis) {
        mAppId = appId;
        if (callback != null) mHandler.post(() -> callback.onInitFailure(NOT_AVAILABLE));
    }

    public void preLogin(Activity activity, final PreLoginCallback callback) {
        if (callback != null) mHandler.post(() -> callback.onPreLoginFailure(NOT_AVAILABLE));
    }

    public void login(Activity activity, final TokenCallback callback, UIConfigBuild config) {
        if (callback != null) mHandler.post(() -> callback.onTokenFailureResult(NOT_AVAILABLE));
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public void closeOauthPage() {
    }

    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) return "0";
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }
}
