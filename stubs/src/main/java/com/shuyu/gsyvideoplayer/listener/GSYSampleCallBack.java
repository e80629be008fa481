// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves:
// the player's events; a subclass overrides those it wants.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** The video is ready and starts playing; objects holds the title and the player. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The video played to its end (never for a looping video). */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** The full-screen player was closed. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
