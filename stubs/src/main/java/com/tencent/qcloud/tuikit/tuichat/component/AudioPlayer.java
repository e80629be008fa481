// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.component): plays voice messages
// with MediaPlayer, one at a time.
package com.tencent.qcloud.tuikit.tuichat.component;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mPlayer;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops what is playing and plays the file at path; false when it can't be played. */
    public synchronized boolean startPlay(String path) {
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stopPlay());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            return false;
        }
        mPlayer = player;
        return true;
    }

    public synchronized void stopPlay() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                // Not started yet.
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public synchronized boolean isPlaying() {
        return mPlayer != null;
    }
}
