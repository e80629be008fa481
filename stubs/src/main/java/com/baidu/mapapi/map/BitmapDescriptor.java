// Stand-in for Baidu map's marker image (com.baidu.mapapi.map.BitmapDescriptor), which no
// registry serves: a bitmap, or a drawable resource decoded when the map first draws it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class BitmapDescriptor {

    private Bitmap mBitmap;
    private final int mResId;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
        mResId = 0;
    }

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    /** The image, decoding the resource with context the first time; null if it can't be had. */
    Bitmap resolve(Context context) {
        if (mBitmap == null && mResId != 0 && context != null) {
            Drawable drawable = ContextCompat.getDrawable(context, mResId);
            if (drawable != null) {
                int w = Math.max(1, drawable.getIntrinsicWidth());
                int h = Math.max(1, drawable.getIntrinsicHeight());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(new Canvas(bitmap));
                mBitmap = bitmap;
            }
        }
        return mBitmap;
    }
}
