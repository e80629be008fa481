// Stand-in for iFlytek speech recognition (com.iflytek.cloud.SpeechRecognizer), which no registry
// serves (recognition runs in iFlytek's cloud, which can't be had). It keeps the parameters;
// startListening answers the listener's onError, on the main thread, with ERROR_NOT_AVAILABLE
// ("speech recognition not available") and returns that code. A recognizer's InitListener is told
// the same code.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** The error code of every recognition here. */
    public static final int ERROR_NOT_AVAILABLE = 21001;

    private static final String NOT_AVAILABLE = "Speech recognition not available: the iFlytek service can't be reached";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) recognizer.mHandler.post(() -> listener.onInit(ERROR_NOT_AVAILABLE));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) return false;
        if (value == null) mParams.remove(key);
        else mParams.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        if (listener != null) {
            mHandler.post(() -> listener.onError(new SpeechError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE)));
        }
        return ERROR_NOT_AVAILABLE;
    }

    public void stopListening() {
    }

    public void cancel() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        mHandler.removeCallbacksAndMessages(null);
        return true;
    }
}
