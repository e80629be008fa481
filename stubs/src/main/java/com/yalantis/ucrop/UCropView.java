// Stand-in for uCrop 2.x (com.yalantis.ucrop), which no registry serves in the version the app
// uses: the crop view. A frame of the given aspect ratio sits in the middle; the image covers it
// and can be dragged (and pinched) but never leaves part of the frame empty.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The image can only be scaled and moved, never rotated. The library's UCropView is instead built
 * from a gesture image view and an overlay view.
 */
final class UCropView extends View {

    private final float mRatio;
    private final boolean mScaleAllowed;
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mDragDetector;
    private Bitmap mBitmap;

    UCropView(Context context, float ratio, boolean scaleAllowed) {
        super(context);
        mRatio = ratio;
        mScaleAllowed = scaleAllowed;
        setBackgroundColor(Color.BLACK);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        mDragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepFrameCovered();
                return true;
            }
        });
    }

    void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float width = w * 0.9f;
        float height = width / mRatio;
        if (height > h * 0.9f) {
            height = h * 0.9f;
            width = height * mRatio;
        }
        mFrame.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
        fitImage();
    }

    /** The smallest scale at which the image covers the frame, centered on it. */
    private void fitImage() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        float scale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2, mFrame.centerY() - mBitmap.getHeight() * scale / 2);
        invalidate();
    }

    private RectF imageRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    private void keepFrameCovered() {
        if (mBitmap == null) {
            return;
        }
        RectF image = imageRect();
        if (image.width() < mFrame.width() || image.height() < mFrame.height()) {
            float grow = Math.max(mFrame.width() / image.width(), mFrame.height() / image.height());
            // The image snaps back over the frame during the gesture itself. The library lets the
            // gesture run and animates the image back to cover the crop bounds when the finger
            // lifts.
            mMatrix.postScale(grow, grow, mFrame.centerX(), mFrame.centerY());
            image = imageRect();
        }
        float dx = image.left > mFrame.left ? mFrame.left - image.left : image.right < mFrame.right ? mFrame.right - image.right : 0;
        float dy = image.top > mFrame.top ? mFrame.top - image.top : image.bottom < mFrame.bottom ? mFrame.bottom - image.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    /** The framed part of the image, scaled down to fit maxWidth x maxHeight when those are set. */
    Bitmap crop(int maxWidth, int maxHeight) {
        if (mBitmap == null || mFrame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF source = new RectF(mFrame);
        inverse.mapRect(source);
        Rect rect = new Rect();
        source.round(rect);
        if (!rect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
        float scale = 1f;
        if (maxWidth > 0 && cropped.getWidth() > maxWidth) {
            scale = maxWidth / (float) cropped.getWidth();
        }
        if (maxHeight > 0 && cropped.getHeight() * scale > maxHeight) {
            scale = maxHeight / (float) cropped.getHeight();
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        }
        // Dims what lies outside the frame, then outlines it.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x8c000000);
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFrame, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaleAllowed) {
            mScaleDetector.onTouchEvent(event);
        }
        if (!mScaleDetector.isInProgress()) {
            mDragDetector.onTouchEvent(event);
        }
        return true;
    }
}
