// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player
// with its controls: a cover (thumb) until the video plays, a title bar with a back button, a
// start/pause button, a full-screen button, and, in full screen, a lock button when asked for.
// startWindowFullscreen puts a copy of the player over the activity's content, going on from the
// same position; closing it hands the position back.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Map;

/**
 * Draws its controls as text glyphs and has no seek bar, play times or loading indicator, unlike
 * GSYVideoPlayer's StandardGSYVideoPlayer, whose controls are images alongside a seek bar and
 * times.
 */
public class StandardGSYVideoPlayer extends GSYVideoView {

    private final FrameLayout mThumbContainer;
    private final LinearLayout mTopBar;
    private final TextView mBackButton;
    private final TextView mTitleTextView;
    private final TextView mStartButton;
    private final TextView mFullscreenButton;
    private final TextView mLockButton;

    private boolean mNeedLockFull;
    private LockClickListener mLockClickListener;
    private boolean mLocked;

    private boolean mIfCurrentIsFullscreen;
    /** In full screen, the player it was opened from; in the small player, its full-screen copy. */
    private StandardGSYVideoPlayer mOtherPlayer;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = dp(10);

        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = control(context, "‹", 26);
        mTitleTextView = control(context, "", 15);
        mTopBar.addView(mBackButton);
        mTopBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = control(context, "▶", 30);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFullscreenButton = control(context, "⛶", 20);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        mLockButton = control(context, "🔓", 20);
        mLockButton.setVisibility(GONE);
        addView(mLockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        mTopBar.setPadding(pad, pad, pad, pad);

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mCurrentState) {
                    case CURRENT_STATE_PLAYING:
                    case CURRENT_STATE_PREPAREING:
                        onVideoPause();
                        break;
                    case CURRENT_STATE_PAUSE:
                        onVideoResume(true);
                        break;
                    default:
                        startPlayLogic();
                        break;
                }
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitFullscreen();
                }
            }
        });
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                mLockButton.setText(mLocked ? "🔒" : "🔓");
                int controls = mLocked ? GONE : VISIBLE;
                mTopBar.setVisibility(controls);
                mStartButton.setVisibility(controls);
                mFullscreenButton.setVisibility(controls);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLocked);
                }
            }
        });
    }

    private TextView control(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        view.setPadding(dp(8), dp(6), dp(8), dp(6));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** The cover shown until the video plays (and again after it ends). */
    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setLockOptions(boolean needLockFull, LockClickListener listener) {
        mNeedLockFull = needLockFull;
        mLockClickListener = listener;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    @Override
    public void setUp(String url, String title, Map<String, String> mapHeadData, boolean looping,
                      String playTag, int playPosition, GSYSampleCallBack callBack) {
        super.setUp(url, title, mapHeadData, looping, playTag, playPosition, callBack);
        mTitleTextView.setText(mTitle);
    }

    @Override
    protected void onStateChanged(int state) {
        boolean playing = state == CURRENT_STATE_PLAYING;
        mThumbContainer.setVisibility(playing || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        mStartButton.setText(playing || state == CURRENT_STATE_PREPAREING ? "❚❚" : state == CURRENT_STATE_ERROR ? "⟳" : "▶");
    }

    @Override
    public GSYVideoView getCurrentPlayer() {
        return !mIfCurrentIsFullscreen && mOtherPlayer != null ? mOtherPlayer : this;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens a full-screen copy of this player over the activity, going on from the same point. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null || mIfCurrentIsFullscreen) {
            return this;
        }
        if (mOtherPlayer != null) {
            return mOtherPlayer;
        }
        StandardGSYVideoPlayer full = newPlayer(activity);
        full.mIfCurrentIsFullscreen = true;
        full.mOtherPlayer = this;
        full.setUp(mUrl, mTitle, mMapHeadData, mLooping, mPlayTag, mPlayPosition, mVideoAllCallBack);
        full.setLockOptions(mNeedLockFull, mLockClickListener);
        full.mLockButton.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        // The cover stays with this player; the copy shows black until the video plays.
        boolean wasPlaying = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
        full.mSeekOnStart = mVideoView.getCurrentPosition();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only statusBar takes effect: actionBar is ignored here, whereas GSYVideoPlayer hides the
        // support action bar when it is true.
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mOtherPlayer = full;
        // Unlike GSYVideoPlayer, where the full-screen copy takes over the media that is already
        // playing, here the copy starts its own playback seeking to mSeekOnStart, and a player
        // that was not playing is released, leaving the copy stopped.
        if (wasPlaying) {
            full.startPlayLogic();
        } else {
            release();
        }
        return full;
    }

    private StandardGSYVideoPlayer newPlayer(Context context) {
        try {
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new StandardGSYVideoPlayer(context);
        }
    }

    /** Closes this full-screen player and lets the one it came from go on from the same point. */
    public void quitFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            if (mOtherPlayer != null) {
                mOtherPlayer.quitFullscreen();
            }
            return;
        }
        StandardGSYVideoPlayer small = mOtherPlayer;
        boolean wasPlaying = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
        int position = mVideoView.getCurrentPosition();
        release();
        Activity activity = findActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (small == null) {
            return;
        }
        // Going back works the same way in reverse: the small player starts again at the
        // full-screen position, and only if the full-screen copy was playing or preparing, rather
        // than taking over running playback as GSYVideoPlayer does.
        small.mOtherPlayer = null;
        small.mSeekOnStart = position;
        if (wasPlaying) {
            small.startPlayLogic();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
        }
    }

    /** Turning to landscape opens full screen; turning back to portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mOtherPlayer == null && !mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mOtherPlayer != null) {
            mOtherPlayer.quitFullscreen();
        }
    }
}
