// Stand-in for Umeng share's share request (com.umeng.socialize.ShareAction), which no registry
// serves (its platform bridges can't be had). share() calls onStart, then, on the main thread,
// onError when no platform was set or its app is not installed, else onCancel: nothing here can
// hand the content to the other app and learn that it was shared.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final UMShareListener listener = mListener;
        final SHARE_MEDIA platform = mPlatform;
        if (listener != null) listener.onStart(platform);
        final boolean installed = UMShareAPI.isAppInstalled(mActivity, platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (platform == null || mMedia == null) {
                listener.onError(platform, new IllegalStateException("share: platform or media not set"));
            } else if (!installed) {
                listener.onError(platform, new IllegalStateException(platform + " app is not installed"));
            } else {
                listener.onCancel(platform);
            }
        });
    }
}
