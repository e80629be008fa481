// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: the picker's
// settings (how many, which are already picked, videos only, the FileProvider authority for
// camera shots) and start().
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.AlbumDialog;
import com.huantansheng.easyphotos.ui.CameraFragment;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public final class AlbumBuilder {

    /** The loader of the picker started last (EasyPhotosActivity draws with it). */
    private static ImageEngine sImageEngine;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final boolean mCameraOnly;
    private final boolean mShowCamera;
    private final ImageEngine mImageEngine;
    private int mCount = 1;
    private ArrayList<Photo> mSelectedPhotos = new ArrayList<>();
    private boolean mOnlyVideo;
    private String mFileProviderAuthority;

    private AlbumBuilder(Activity activity, Fragment fragment, boolean cameraOnly, boolean showCamera, ImageEngine imageEngine) {
        mActivity = activity;
        mFragment = fragment;
        mCameraOnly = cameraOnly;
        mShowCamera = showCamera;
        mImageEngine = imageEngine;
    }

    public static AlbumBuilder album(Activity activity, Fragment fragment, boolean showCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, fragment, false, showCamera, imageEngine);
    }

    public static AlbumBuilder camera(Activity activity, Fragment fragment) {
        return new AlbumBuilder(activity, fragment, true, true, null);
    }

    public static ImageEngine getImageEngine() {
        return sImageEngine;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        mSelectedPhotos = selectedPhotos == null ? new ArrayList<Photo>() : new ArrayList<>(selectedPhotos);
        return this;
    }

    public AlbumBuilder onlyVideo() {
        mOnlyVideo = true;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        mFileProviderAuthority = authority;
        return this;
    }

    /** The picker has no puzzle screen, so there is no puzzle button to hide. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The picker has no clean-selection button, so there is nothing to hide. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    /** Picks in a dialog over the current screen; the result goes to the callback. */
    public void start(SelectCallback callback) {
        if (mCameraOnly) {
            CameraFragment.takePhoto(mActivity, mFileProviderAuthority, callback);
        } else {
            new AlbumDialog(mActivity, mImageEngine, mCount, mSelectedPhotos, mOnlyVideo, mShowCamera,
                    mFileProviderAuthority, callback).show();
        }
    }

    /** Picks in EasyPhotosActivity; the result goes to the starter's onActivityResult. */
    public void start(int requestCode) {
        sImageEngine = mImageEngine;
        Intent intent = EasyPhotosActivity.intent(mActivity, mCount, mSelectedPhotos, mOnlyVideo,
                mShowCamera || mCameraOnly, mCameraOnly, mFileProviderAuthority);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
