// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves:
// an image fitted to the view with a crop window over it (at first 80% of the image) that can be
// moved by dragging inside it and resized by dragging near a corner. saveCroppedImageAsync cuts
// the window's part of the image, writes it as JPEG to the uri and reports to the listener.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A plain View that draws the image, the dimming and the window outline itself, where the
 * library's view is a FrameLayout with a separate crop overlay; it has no rotation, flipping,
 * guidelines or fixed aspect ratio.
 */
public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Carries only whether the crop failed, where the library's result also gives the saved uri,
     * the error itself and the crop rectangle.
     */
    public static class CropResult {
        private final Exception mError;

        CropResult(Exception error) {
            mError = error;
        }

        public boolean isSuccessful() {
            return mError == null;
        }
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    /** The crop window in view coordinates. */
    private final RectF mWindow = new RectF();
    private final RectF mImageRect = new RectF();
    private Bitmap mBitmap;
    private OnCropImageCompleteListener mListener;
    private int mDragCorner = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Whether the image zooms in to a small crop window; this view always keeps the image fitted. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mListener = listener;
    }

    /** Loads the image (decoded at most about twice the screen's size) and resets the crop window. */
    public void setImageUriAsync(Uri uri) {
        // Decodes on the calling thread, where the library loads in the background and reports to
        // an OnSetImageUriCompleteListener; EXIF orientation is not applied, so a photo stored on
        // its side shows on its side.
        int limit = 2 * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / sample > limit || options.outHeight / sample > limit) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                mBitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // A failed load just leaves the view blank, with no listener told, unlike the library,
            // which hands the error to its set-image listener.
            mBitmap = null;
        }
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutImage();
    }

    private void layoutImage() {
        mMatrix.reset();
        mImageRect.setEmpty();
        mWindow.setEmpty();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            RectF source = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.setRectToRect(source, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            mMatrix.mapRect(mImageRect, source);
            mWindow.set(mImageRect);
            mWindow.inset(mImageRect.width() * 0.1f, mImageRect.height() * 0.1f);
        }
        invalidate();
    }

    /** Crops on the calling thread; the listener hears after this call returns. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        Exception error = null;
        try {
            Bitmap cropped = getCroppedImage();
            if (cropped == null) {
                throw new IOException("no image to crop");
            }
            try (OutputStream out = openOutput(getContext(), saveUri)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("cannot write " + saveUri);
                }
            }
        } catch (IOException | SecurityException e) {
            error = e;
        }
        final CropResult result = new CropResult(error);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onCropImageComplete(CropImageView.this, result);
                }
            }
        });
    }

    /** A file uri is written directly; other uris through the ContentResolver. */
    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileOutputStream(uri.getPath());
        }
        return context.getContentResolver().openOutputStream(uri);
    }

    private Bitmap getCroppedImage() {
        if (mBitmap == null || mWindow.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF source = new RectF(mWindow);
        inverse.mapRect(source);
        Rect rect = new Rect();
        source.round(rect);
        if (!rect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        mPaint.setColor(0x8c000000);
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mWindow.top, mPaint);
        canvas.drawRect(mImageRect.left, mWindow.bottom, mImageRect.right, mImageRect.bottom, mPaint);
        canvas.drawRect(mImageRect.left, mWindow.top, mWindow.left, mWindow.bottom, mPaint);
        canvas.drawRect(mWindow.right, mWindow.top, mImageRect.right, mWindow.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mWindow, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mWindow.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragCorner = cornerAt(x, y);
                mLastX = x;
                mLastY = y;
                return mDragCorner >= 0 || mWindow.contains(x, y);
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                if (mDragCorner >= 0) {
                    resize(dx, dy);
                } else {
                    dx = Math.max(mImageRect.left - mWindow.left, Math.min(dx, mImageRect.right - mWindow.right));
                    dy = Math.max(mImageRect.top - mWindow.top, Math.min(dy, mImageRect.bottom - mWindow.bottom));
                    mWindow.offset(dx, dy);
                }
                invalidate();
                return true;
            default:
                mDragCorner = -1;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, or -1. */
    private int cornerAt(float x, float y) {
        float touch = 24 * getResources().getDisplayMetrics().density;
        float[][] corners = {{mWindow.left, mWindow.top}, {mWindow.right, mWindow.top},
                {mWindow.right, mWindow.bottom}, {mWindow.left, mWindow.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) < touch && Math.abs(corners[i][1] - y) < touch) {
                return i;
            }
        }
        return -1;
    }

    private void resize(float dx, float dy) {
        float min = 40 * getResources().getDisplayMetrics().density;
        if (mDragCorner == 0 || mDragCorner == 3) {
            mWindow.left = Math.max(mImageRect.left, Math.min(mWindow.left + dx, mWindow.right - min));
        } else {
            mWindow.right = Math.min(mImageRect.right, Math.max(mWindow.right + dx, mWindow.left + min));
        }
        if (mDragCorner == 0 || mDragCorner == 1) {
            mWindow.top = Math.max(mImageRect.top, Math.min(mWindow.top + dy, mWindow.bottom - min));
        } else {
            mWindow.bottom = Math.min(mImageRect.bottom, Math.max(mWindow.bottom + dy, mWindow.top + min));
        }
    }
}
