// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: keeps the one
// player that plays at a time (starting another stops it), with its play tag and list position,
// and pauses, resumes or stops it for the app's pages; also closes a full-screen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoView mCurrent;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the player the one that plays, stopping any other. */
    public void setCurrent(GSYVideoView player) {
        GSYVideoView previous = mCurrent;
        mCurrent = player;
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    /** Forgets the player if it is the one that plays. */
    public void clearCurrent(GSYVideoView player) {
        if (mCurrent == player) {
            mCurrent = null;
        }
    }

    /** The list position of the playing player, or -22 when none plays. */
    public int getPlayPosition() {
        return mCurrent == null ? -22 : mCurrent.getPlayPosition();
    }

    public String getPlayTag() {
        return mCurrent == null ? "" : mCurrent.getPlayTag();
    }

    public static void releaseAllVideos() {
        GSYVideoView current = INSTANCE.mCurrent;
        INSTANCE.mCurrent = null;
        if (current != null) {
            current.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoResume(true);
        }
    }

    /** Closes the activity's full-screen player; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer full = findFullPlayer(context);
        if (full == null) {
            return false;
        }
        full.quitFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return findFullPlayer(activity) != null;
    }

    private static StandardGSYVideoPlayer findFullPlayer(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return (StandardGSYVideoPlayer) child;
            }
        }
        return null;
    }
}
