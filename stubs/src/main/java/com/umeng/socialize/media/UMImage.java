// Stand-in for Umeng share's image (com.umeng.socialize.media.UMImage), which no registry serves:
// an image to share given by URL, drawable resource or file.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    /** The format a thumbnail is compressed to. */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final String url;
    private final int resId;
    private final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
        this.file = null;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.resId = 0;
        this.file = file;
    }
}
