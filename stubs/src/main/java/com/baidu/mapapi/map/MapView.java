// Stand-in for Baidu map's view (com.baidu.mapapi.map.MapView), which no registry serves (its
// tiles and renderer are native code over Baidu's cloud). It draws a plain map: a background, a
// grid that moves with the camera, and the lines and the markers' icons at their projected points (see
// BaiduMap for the projection). A drag pans the map while scroll gestures are on, a tap goes to
// the marker under it, every touch goes to the OnMapTouchListener; the map counts as loaded once
// the view has a size.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mGridPaint = new Paint();
    private final Paint mIconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragging;
    private boolean mZoomControlsShown = true;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClickable(true);
        mGridPaint.setColor(Color.rgb(0xDA, 0xD6, 0xCC));
        mGridPaint.setStrokeWidth(1);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** The stand-in draws no zoom controls; the switch is kept. */
    public void showZoomControls(boolean show) {
        mZoomControlsShown = show;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.onDestroy();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) mMap.onLoaded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(0xEE, 0xEA, 0xE2));
        // Grid lines every 256 px, anchored to the map so that they move with it.
        PointF origin = mMap.toScreen(new LatLng(0, 0));
        float startX = ((origin.x % 256) + 256) % 256;
        float startY = ((origin.y % 256) + 256) % 256;
        for (float x = startX; x < w; x += 256) canvas.drawLine(x, 0, x, h, mGridPaint);
        for (float y = startY; y < h; y += 256) canvas.drawLine(0, y, w, y, mGridPaint);
        for (Overlay overlay : mMap.overlaysInDrawOrder()) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                mLinePaint.setColor(line.color);
                mLinePaint.setStrokeWidth(line.width);
                Path path = new Path();
                for (int i = 0; i < line.points.size(); i++) {
                    PointF p = mMap.toScreen(line.points.get(i));
                    if (i == 0) path.moveTo(p.x, p.y);
                    else path.lineTo(p.x, p.y);
                }
                canvas.drawPath(path, mLinePaint);
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Bitmap icon = marker.icon == null ? null : marker.icon.resolve(getContext());
                if (icon == null) continue;
                PointF p = mMap.toScreen(marker.position);
                canvas.drawBitmap(icon, p.x - marker.anchorX * icon.getWidth(), p.y - marker.anchorY * icon.getHeight(), mIconPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mMap.dispatchTouch(event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop
                        && mMap.scrollEnabled()) {
                    mDragging = true;
                    mMap.panBy(event.getX() - mLastX, event.getY() - mLastY, true);
                } else if (mDragging) {
                    mMap.panBy(event.getX() - mLastX, event.getY() - mLastY, false);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    mMap.panFinished();
                } else if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) <= slop) {
                    mMap.tap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mMap.panFinished();
                }
                return true;
            default:
                return true;
        }
    }
}
