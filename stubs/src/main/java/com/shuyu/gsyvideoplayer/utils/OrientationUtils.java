// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: turns the
// activity between portrait and landscape for a player: on request (resolveByClick,
// backToProtVideo) and, while enabled, with the device as the sensor reports it turning.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mLandscape;

    public OrientationUtils(Activity activity, GSYVideoView videoPlayer) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean landscape = (rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300);
                boolean portrait = rotation <= 30 || rotation >= 330;
                if (landscape && !mLandscape) {
                    setLandscape(true, rotation < 180 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (portrait && mLandscape) {
                    setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
    }

    private void setLandscape(boolean landscape, int requested) {
        mLandscape = landscape;
        mActivity.setRequestedOrientation(requested);
    }

    /** Follows the sensor while enabled. */
    public void setEnable(boolean enable) {
        if (enable) {
            mListener.enable();
        } else {
            mListener.disable();
        }
    }

    /** Switches to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        if (mLandscape) {
            setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setLandscape(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Back to portrait; returns how long the turn takes to show (0 when nothing turned). */
    public int backToProtVideo() {
        if (!mLandscape) {
            return 0;
        }
        setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        mListener.disable();
    }
}
