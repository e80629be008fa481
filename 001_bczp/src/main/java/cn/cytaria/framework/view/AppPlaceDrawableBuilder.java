/*
 * build wraps the icon and colour in a PlaceDrawable, which places the icon anew on each draw from
 * the current bounds, so one instance can be shown at any size. Alpha and colour filter reach only
 * the icon, and the fill colour is drawn unchanged.
 */
package cn.cytaria.framework.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Builds image placeholders: a colour filling the whole area with an icon at its natural size in
 * the middle (shrunk to fit when the area is smaller).
 */
public class AppPlaceDrawableBuilder {

    public static Drawable build(Drawable icon, int backgroundColor) {
        return new PlaceDrawable(icon, backgroundColor);
    }

    private static class PlaceDrawable extends Drawable {
        private final Drawable mIcon;
        private final int mColor;

        PlaceDrawable(Drawable icon, int color) {
            mIcon = icon;
            mColor = color;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // drawColor fills the whole canvas clip, so clipping to the bounds keeps the fill
            // inside this drawable's area.
            canvas.save();
            canvas.clipRect(bounds);
            canvas.drawColor(mColor);
            canvas.restore();
            if (mIcon == null) {
                return;
            }
            int w = mIcon.getIntrinsicWidth();
            int h = mIcon.getIntrinsicHeight();
            if (w <= 0 || h <= 0) {
                // An icon without an intrinsic size gets a square half the smaller side of the
                // bounds.
                w = h = Math.min(bounds.width(), bounds.height()) / 2;
            }
            // The scale is capped at 1, so the icon only shrinks. Example: a 200x100 icon in
            // 100x100 bounds gets scale 0.5 and is drawn 100x50, from left 0 and top 25.
            float scale = Math.min(1f, Math.min((float) bounds.width() / w, (float) bounds.height() / h));
            w = (int) (w * scale);
            h = (int) (h * scale);
            int left = bounds.centerX() - w / 2;
            int top = bounds.centerY() - h / 2;
            mIcon.setBounds(left, top, left + w, top + h);
            mIcon.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            if (mIcon != null) {
                mIcon.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (mIcon != null) {
                mIcon.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
