package bczp.activity.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import bczp.activity.GlideApp;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player for list items and detail pages: the standard player with a cover
 * picture shown until playback starts.
 */
public class AppVideoView extends StandardGSYVideoPlayer {

    protected ImageView mCoverImage;

    public AppVideoView(Context context) {
        super(context);
        initCover(context);
    }

    public AppVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /**
     * Shows the picture at url as the cover; res, when not 0, shows while it loads.
     */
    public void loadCoverImage(String url, int res) {
        if (res != 0) {
            GlideApp.with(getContext().getApplicationContext()).load(url).placeholder(res).error(res).into(mCoverImage);
        } else {
            GlideApp.with(getContext().getApplicationContext()).load(url).into(mCoverImage);
        }
    }
}
