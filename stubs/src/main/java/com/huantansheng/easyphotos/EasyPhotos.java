// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: starts the
// photo (or video) picker over the device's media store, or the camera. The picks reach the
// SelectCallback given to start(callback), or, with start(requestCode), the starter's
// onActivityResult as an ArrayList<Photo> under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    /** The result Intent's extra with the picked photos. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return AlbumBuilder.album(activity, null, isShowCamera, imageEngine);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return AlbumBuilder.album(fragment.requireActivity(), fragment, isShowCamera, imageEngine);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return AlbumBuilder.camera(activity, null);
    }

    public static AlbumBuilder createCamera(Fragment fragment, boolean useWidth) {
        return AlbumBuilder.camera(fragment.requireActivity(), fragment);
    }
}
