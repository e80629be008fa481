package bczp.activity.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bczp.activity.GlideApp;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The full-screen portrait player of the video feeds (company videos, lessons). It reports the
 * cover's size once it has loaded, so the page can fit landscape videos, and can show that the
 * video is gone.
 */
public class AppVideoPortraitView extends StandardGSYVideoPlayer {

    /**
     * Told the loaded cover picture's width and height.
     */
    public interface CoverLoad {
        void onCoverLoad(int width, int height);
    }

    private ImageView mCoverImage;
    private TextView mErrorView;
    private CoverLoad mCoverLoad;
    private CustomTarget<Drawable> mCoverTarget;

    public AppVideoPortraitView(Context context) {
        super(context);
        initCover(context);
    }

    public AppVideoPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setThumbImageView(mCoverImage);
    }

    public void setCoverLoad(CoverLoad coverLoad) {
        mCoverLoad = coverLoad;
    }

    /**
     * Shows the picture at url as the cover and reports its size to the CoverLoad; res, when not
     * 0, shows while it loads.
     */
    public void loadCoverImage(String url, int res) {
        GlideApp.with(getContext().getApplicationContext()).clear(mCoverTarget);
        if (res != 0) {
            mCoverImage.setImageResource(res);
        }
        mCoverTarget = GlideApp.with(getContext().getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mCoverImage.setImageDrawable(resource);
                if (mCoverLoad != null) {
                    mCoverLoad.onCoverLoad(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                mCoverImage.setImageDrawable(placeholder);
            }
        });
    }

    /**
     * Replaces the player with a notice that the video cannot be played.
     */
    public void showError() {
        if (mErrorView == null) {
            mErrorView = new TextView(getContext());
            mErrorView.setText("视频已失效");
            mErrorView.setTextColor(Color.WHITE);
            mErrorView.setGravity(Gravity.CENTER);
            mErrorView.setBackgroundColor(Color.BLACK);
            addView(mErrorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.bringToFront();
    }
}
