package cn.cytaria.framework.widget.media;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads facts of picture files without loading their pixels.
 */
public class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * The picture's width and height in pixels, {0, 0} when the file is no picture.
     */
    public static int[] decodeBound(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (file != null) {
            BitmapFactory.decodeFile(file.getPath(), options);
        }
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }
}
