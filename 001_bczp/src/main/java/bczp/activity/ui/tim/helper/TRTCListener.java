package bczp.activity.ui.tim.helper;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one listener set on the shared TRTCCloud. The cloud takes a single listener, while the call
 * controller and the call screen both want its callbacks, so each registers here and every callback
 * is passed to all of them in the order they registered.
 */
public class TRTCListener extends TRTCCloudListener {

    private static final TRTCListener sInstance = new TRTCListener();

    private final List<TRTCCloudListener> mListeners = new CopyOnWriteArrayList<>();

    private TRTCListener() {
    }

    public static TRTCListener getInstance() {
        return sInstance;
    }

    /**
     * Registering the same listener twice has no effect.
     */
    public void addTRTCCloudListener(TRTCCloudListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeTRTCCloudListener(TRTCCloudListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        for (TRTCCloudListener listener : mListeners) {
            listener.onError(errCode, errMsg, extraInfo);
        }
    }

    @Override
    public void onEnterRoom(long result) {
        for (TRTCCloudListener listener : mListeners) {
            listener.onEnterRoom(result);
        }
    }

    @Override
    public void onExitRoom(int reason) {
        for (TRTCCloudListener listener : mListeners) {
            listener.onExitRoom(reason);
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        for (TRTCCloudListener listener : mListeners) {
            listener.onRemoteUserEnterRoom(userId);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        for (TRTCCloudListener listener : mListeners) {
            listener.onRemoteUserLeaveRoom(userId, reason);
        }
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        for (TRTCCloudListener listener : mListeners) {
            listener.onFirstVideoFrame(userId, streamType, width, height);
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        for (TRTCCloudListener listener : mListeners) {
            listener.onUserVideoAvailable(userId, available);
        }
    }
}
