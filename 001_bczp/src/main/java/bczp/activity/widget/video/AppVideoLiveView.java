package bczp.activity.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player for live room playback and video resumes: the standard player.
 */
public class AppVideoLiveView extends StandardGSYVideoPlayer {

    public AppVideoLiveView(Context context) {
        super(context);
    }

    public AppVideoLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
