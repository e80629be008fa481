// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves: the builder of
// the full-screen image preview; start() opens ImagePreviewActivity on the given images at the
// given index.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImagePreview {

    public enum LoadStrategy {
        Default,
        AlwaysOrigin,
        AlwaysThumb,
        NetworkAuto,
        Auto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private List<String> mImageList = new ArrayList<>();
    private int mIndex;
    private LoadStrategy mLoadStrategy = LoadStrategy.Default;
    private boolean mEnableDragClose;
    private boolean mShowCloseButton;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        mImageList = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        mImageList = new ArrayList<>(imageList);
        return this;
    }

    /** Thumbnails or originals by network: this preview always loads the given address. */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        mLoadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        mEnableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        mShowCloseButton = showCloseButton;
        return this;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public int getIndex() {
        return mIndex;
    }

    public boolean isEnableDragClose() {
        return mEnableDragClose;
    }

    public boolean isShowCloseButton() {
        return mShowCloseButton;
    }

    public void start() {
        if (mContext == null || mImageList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        // The activity reads the list from here; the context is not kept past the start.
        mContext = null;
        mLoadStrategy = LoadStrategy.Default;
    }
}
