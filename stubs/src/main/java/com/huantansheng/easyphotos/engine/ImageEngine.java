// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves:
// the image loader the app hands the picker to draw its thumbnails with.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
