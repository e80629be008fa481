// Stand-in for Tencent LiteAV (com.tencent.rtmp.ui), which is not in the build: its decoders and
// camera are native and its streams come from Tencent's cloud. The view a player, pusher or TRTC
// call renders into; here a plain FrameLayout (no video is drawn).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
