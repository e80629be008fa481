// Stand-in for the one-click login SDK's logger (com.rich.oauth.util.RichLogUtil), which no
// registry serves: writes to the Android log.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {

    private static final String TAG = "RichAuth";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
