/*
 * A single shared engine that the photo picker calls to draw each thumbnail, loading the given Uri
 * into the ImageView through Glide.
 */
package bczp.activity.ui.im.bean;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image loader handed to the photo picker: draws its thumbnails with Glide.
 */
public class IMGlideEngine implements ImageEngine {

    private static IMGlideEngine sInstance;

    private IMGlideEngine() {
    }

    public static IMGlideEngine getInstance() {
        // The second check inside the lock stops two threads that both passed the first check from
        // each creating an instance.
        if (sInstance == null) {
            synchronized (IMGlideEngine.class) {
                if (sInstance == null) {
                    sInstance = new IMGlideEngine();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
