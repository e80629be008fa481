// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the playing
// part of a player. It plays its address through Android's VideoView (with the request headers,
// looping if asked), keeps the state (normal, preparing, playing, paused, completed, error), tells
// the callback when the video is ready and when it ends, and registers with GSYVideoManager so
// only one player plays at a time.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Map;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final VideoView mVideoView;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle = "";
    protected Map<String, String> mMapHeadData;
    protected boolean mLooping;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected GSYSampleCallBack mVideoAllCallBack;
    /** Where to start, in ms (after a pause or when moving to or from full screen). */
    protected int mSeekOnStart;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(mLooping);
                if (mSeekOnStart > 0) {
                    mVideoView.seekTo(mSeekOnStart);
                    mSeekOnStart = 0;
                }
                setState(CURRENT_STATE_PLAYING);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYVideoView.this);
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                GSYVideoManager.instance().clearCurrent(GSYVideoView.this);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYVideoView.this);
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(CURRENT_STATE_ERROR);
                GSYVideoManager.instance().clearCurrent(GSYVideoView.this);
                return true;
            }
        });
    }

    /** Sets what to play (GSYVideoOptionBuilder.build). */
    public void setUp(String url, String title, Map<String, String> mapHeadData, boolean looping, String playTag,
                      int playPosition, GSYSampleCallBack callBack) {
        mUrl = url;
        mTitle = title == null ? "" : title;
        mMapHeadData = mapHeadData;
        mLooping = looping;
        mPlayTag = playTag == null ? "" : playTag;
        mPlayPosition = playPosition;
        mVideoAllCallBack = callBack;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The player that shows the video now: this one, or its full-screen copy. */
    public GSYVideoView getCurrentPlayer() {
        return this;
    }

    /** Starts playing from the beginning (or the remembered position). */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        Uri uri = Uri.parse(mUrl);
        if (mMapHeadData != null && !mMapHeadData.isEmpty()) {
            mVideoView.setVideoURI(uri, mMapHeadData);
        } else {
            mVideoView.setVideoURI(uri);
        }
        mVideoView.start();
        setState(CURRENT_STATE_PREPAREING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            mSeekOnStart = mVideoView.getCurrentPosition();
            mVideoView.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /** Goes on after a pause; with seek, from the position the pause left. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        if (seek && mSeekOnStart > 0) {
            mVideoView.seekTo(mSeekOnStart);
        }
        mSeekOnStart = 0;
        GSYVideoManager.instance().setCurrent(this);
        mVideoView.start();
        setState(CURRENT_STATE_PLAYING);
    }

    /** Stops and lets the video go; the player shows its cover again. */
    public void release() {
        mVideoView.stopPlayback();
        mSeekOnStart = 0;
        GSYVideoManager.instance().clearCurrent(this);
        setState(CURRENT_STATE_NORMAL);
    }

    /** Playback ends here (the page leaves): the same as release(). */
    public void onCompletion() {
        release();
    }

    protected void setState(int state) {
        mCurrentState = state;
        onStateChanged(state);
    }

    /** For the controls to follow the state. */
    protected void onStateChanged(int state) {
    }
}
