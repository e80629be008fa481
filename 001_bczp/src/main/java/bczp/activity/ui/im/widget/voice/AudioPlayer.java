/*
 * Plays one audio file through MediaPlayer, building a fresh player on each start and releasing it
 * on completion, error, stop or loss of audio focus. start(int) first ends any current playback,
 * chooses speaker routing from the stream type, requests transient focus, then prepares
 * synchronously and starts. After the prepared callback, a handler loop reports the position in
 * rounded seconds to the listener every 500 ms until end() removes its messages. The path must be
 * set before start, because start reads mAudioFile.
 */
package bczp.activity.ui.im.widget.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import bczp.activity.App;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class AudioPlayer implements iPlayer {
    private String mAudioFile;
    private MediaPlayer mPlayer;
    private OnPlayListener mListener;
    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds this
     * player.
     */
    private Handler mHandler;
    /**
     * Holds this default until start(int) replaces it.
     */
    private int streamType = AudioManager.STREAM_VOICE_CALL;
    private AudioManager audioManager = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);

    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;


    public AudioPlayer(String filePath, OnPlayListener listener) {
        this.mAudioFile = filePath;
        this.mListener = listener;
        this.mOnAudioFocusChangeListener = new MyAudioFocusChangeListener();
        this.mHandler = new ProcessHandler();
    }

    public final void setOnPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    public final OnPlayListener getOnPlayListener() {
        return mListener;
    }

    /**
     * Leaves the path and listener null, so setDataSource must be called before start or
     * deleteOnExit.
     */
    public AudioPlayer() {
        this(null, null);
    }

    /**
     * Only stores the path. A player that is already running keeps its source, and the new path
     * takes effect at the next start.
     */
    @Override
    public void setDataSource(String path) {
        if (TextUtils.equals(path, mAudioFile)) {
            return;
        }
        mAudioFile = path;
    }

    /**
     * The stream type is stored first so the new player is configured with it. end() runs before
     * start() so the previous player and its tick messages are gone.
     */
    @Override
    public void start(int streamType) {
        this.streamType = streamType;
        end();
        start();
    }


    private void start() {
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(false);
        mPlayer.setAudioStreamType(streamType);
        // STREAM_MUSIC turns the speakerphone on, and every other stream type turns it off.
        if (streamType == AudioManager.STREAM_MUSIC) {
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.requestAudioFocus(mOnAudioFocusChangeListener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        //准备完毕
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Position ticks start only if a listener is set when the prepared callback fires.
                if (mListener != null) {
                    mHandler.sendEmptyMessage(0);
                    mListener.onPrepared();
                }
            }
        });
        //播放完毕
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Releasing before notifying means the listener already sees isPlaying() as false
                // and can start again.
                end();
                if (mListener != null) {
                    mListener.onCompletion();
                }

            }
        });

        //播放异常
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                end();
                if (mListener != null) {
                    mListener.onError(String.format("OnErrorListener what:%d extra:%d", what, extra));
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });

        try {
            mPlayer.setDataSource(mAudioFile);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            // Undoes the focus request and the player creation so a failed start leaves no player
            // behind.
            e.printStackTrace();
            audioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
            mPlayer.release();
            mPlayer = null;
            if (mListener != null) {
                mListener.onError("datasource::" + e.toString());
            }
        }
    }


    /**
     * Focus is abandoned even when no player exists. Ticks are removed only alongside a live
     * player.
     */
    private void end() {
        audioManager.abandonAudioFocus(mOnAudioFocusChangeListener);

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mHandler.removeMessages(0);
        }
    }

    @Override
    public void stop() {
        // onInterrupt is reported only when a player existed. Focus loss also comes through here.
        if (mPlayer != null) {
            end();
            if (mListener != null) {
                mListener.onInterrupt();
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }


    @Override
    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }


    @Override
    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    /**
     * Expects a player created by start().
     */
    @Override
    public void seekTo(int ms) {
        mPlayer.seekTo(ms);
    }


    /**
     * Ducks to 10% volume, restores full volume on gain, and stops on permanent or transient loss.
     */
    class MyAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (isPlaying()) {
                        mPlayer.setVolume(0.1f, 0.1f);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (isPlaying()) {
                        mPlayer.setVolume(1f, 1f);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    stop();
                    break;
            }
        }
    }


    class ProcessHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mListener != null) {
                        long currentPosition = mPlayer.getCurrentPosition();
                        // Rounds milliseconds half-up to whole seconds: 1499 ms gives 1 and 1500
                        // ms gives 2.
                        int seconds = new BigDecimal(currentPosition / 1000f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        mListener.onPlaying(seconds);
                    }
                    // Reposts itself whether or not a listener exists, so the loop runs until
                    // end() clears it.
                    sendEmptyMessageDelayed(0, 500);
                    break;
            }
        }
    }

    public interface OnPlayListener {
        /**
         * Receives whole seconds, not milliseconds.
         */
        void onPlaying(long currentPos);

        void onPrepared();

        void onCompletion();

        void onInterrupt();

        void onError(String what);
    }


    /**
     * The file is only marked for deletion when the JVM exits. mAudioFile must be non-null.
     */
    public void deleteOnExit() {
        File file = new File(mAudioFile);
        if (file.exists()) {
            file.deleteOnExit();
        }
    }
}
