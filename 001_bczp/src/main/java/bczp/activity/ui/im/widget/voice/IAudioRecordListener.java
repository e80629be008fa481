/*
 * Callbacks for a voice recorder: sound-level changes, tip-view states (recording, too short,
 * cancel, timeout with a counter), recording start, and the finished audio Uri with its duration.
 */
package bczp.activity.ui.im.widget.voice;

import android.net.Uri;

/**
 * 录音监听
 */
public interface IAudioRecordListener {

    void onAudioDBChanged(int db);

    void initTipView();

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void setTimeoutTipView(int counter);

    void destroyTipView();

    void onStartRecord();

    void onFinish(Uri audioPath, int duration);

}
