// Stand-in for Baidu map's controller (com.baidu.mapapi.map.BaiduMap), which no registry serves
// (its tiles and renderer are native code over Baidu's cloud). It keeps the camera (target, zoom,
// overlook, target screen point) and the overlays, and projects with Web Mercator on a world of
// 256 * 2^(zoom - 1) pixels. Every camera change is reported to the OnMapStatusChangeListener
// (start, change, finish) on the main thread, a drag on the MapView pans the map (reason
// REASON_GESTURE), a tap on a marker goes to the OnMarkerClickListener, and OnMapLoadedCallback is
// called once the MapView has a size.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** onMapStatusChangeStart reason: the user's gesture. */
    static final int REASON_GESTURE = 1;
    /** onMapStatusChangeStart reason: setMapStatus/animateMapStatus. */
    static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    final List<Overlay> mOverlays = new ArrayList<>();

    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 12;
    private float mOverlook;
    private Point mTargetScreen;
    private float mMaxZoom = 21;
    private float mMinZoom = 4;
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private boolean mLoaded;
    private boolean mDestroyed;

    private OnMapLoadedCallback mLoadedCallback;
    private OnMapStatusChangeListener mStatusListener;
    private OnMapTouchListener mTouchListener;
    private OnMarkerClickListener mMarkerClickListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    /**
     * Only the flag is kept in this stub; no location layer is drawn, unlike the SDK, which shows
     * the user's location layer when this is on.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        if (min > max) return;
        mMaxZoom = max;
        mMinZoom = min;
        mZoom = clampZoom(mZoom);
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * Applies the change at once, exactly as setMapStatus does, unlike the SDK, which moves the
     * camera over a short animation; the listener still gets start, change and finish, but posted
     * together in one step.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** The camera now, with the visible area for the MapView's current size. */
    public MapStatus getMapStatus() {
        Point screen = targetScreen();
        LatLngBounds bound = new LatLngBounds(fromScreen(mView.getWidth(), 0), fromScreen(0, mView.getHeight()));
        // Rotation is always 0 in this stub, since it keeps no bearing and has no rotate gesture,
        // unlike the SDK, whose map can be rotated.
        return new MapStatus(0, mTarget, mOverlook, mZoom, screen, bound);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        mOverlays.add(overlay);
        invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> overlays = new ArrayList<>();
        for (OverlayOptions option : options) {
            overlays.add(addOverlay(option));
        }
        return overlays;
    }

    void removeOverlay(Overlay overlay) {
        if (mOverlays.remove(overlay)) {
            overlay.map = null;
            invalidate();
        }
    }

    public void clear() {
        for (Overlay overlay : mOverlays) {
            overlay.map = null;
        }
        mOverlays.clear();
        invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (mLoaded && callback != null) {
            mHandler.post(() -> {
                if (!mDestroyed && mLoadedCallback == callback) callback.onMapLoaded();
            });
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    // ---- used by MapView ----

    void invalidate() {
        mView.invalidate();
    }

    void onLoaded() {
        if (mLoaded) return;
        mLoaded = true;
        final OnMapLoadedCallback callback = mLoadedCallback;
        if (callback != null) {
            mHandler.post(() -> {
                if (!mDestroyed) callback.onMapLoaded();
            });
        }
        // The visible area is known only now: report the camera once more.
        notifyStatusChange(REASON_DEVELOPER_ANIMATION);
    }

    void onDestroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        clear();
        mLoadedCallback = null;
        mStatusListener = null;
        mTouchListener = null;
        mMarkerClickListener = null;
    }

    void dispatchTouch(MotionEvent event) {
        if (mTouchListener != null) mTouchListener.onTouch(event);
    }

    boolean scrollEnabled() {
        return mUiSettings.scrollGesturesEnabled;
    }

    /** Moves the camera so that the content moves by dx, dy pixels (a drag). */
    void panBy(float dx, float dy, boolean first) {
        Point screen = targetScreen();
        mTarget = fromScreen(screen.x - dx, screen.y - dy);
        invalidate();
        OnMapStatusChangeListener listener = mStatusListener;
        if (listener == null || mDestroyed) return;
        MapStatus status = getMapStatus();
        if (first) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, REASON_GESTURE);
        }
        listener.onMapStatusChange(status);
    }

    void panFinished() {
        OnMapStatusChangeListener listener = mStatusListener;
        if (listener != null && !mDestroyed) listener.onMapStatusChangeFinish(getMapStatus());
    }

    /** Gives a tap at x, y to the top-most marker under it; true if a listener took it. */
    boolean tap(float x, float y) {
        OnMarkerClickListener listener = mMarkerClickListener;
        if (listener == null) return false;
        List<Marker> markers = markersInDrawOrder();
        float minSize = 24 * mView.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = toScreen(marker.position);
            android.graphics.Bitmap icon = marker.icon == null ? null : marker.icon.resolve(mView.getContext());
            float w = icon == null ? minSize : icon.getWidth();
            float h = icon == null ? minSize : icon.getHeight();
            float left = p.x - marker.anchorX * w;
            float top = p.y - marker.anchorY * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                return listener.onMarkerClick(marker);
            }
        }
        return false;
    }

    List<Marker> markersInDrawOrder() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlaysInDrawOrder()) {
            if (overlay instanceof Marker) markers.add((Marker) overlay);
        }
        return markers;
    }

    List<Overlay> overlaysInDrawOrder() {
        List<Overlay> overlays = new ArrayList<>(mOverlays);
        Collections.sort(overlays, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return overlays;
    }

    // ---- projection (Web Mercator) ----

    private double worldSize() {
        return 256.0 * Math.pow(2, mZoom - 1);
    }

    private static double mercX(double lng, double world) {
        return (lng + 180.0) / 360.0 * world;
    }

    private static double mercY(double lat, double world) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double rad = Math.toRadians(clamped);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * world;
    }

    Point targetScreen() {
        if (mTargetScreen != null) return new Point(mTargetScreen);
        return new Point(mView.getWidth() / 2, mView.getHeight() / 2);
    }

    PointF toScreen(LatLng latLng) {
        double world = worldSize();
        Point screen = targetScreen();
        float x = (float) (screen.x + mercX(latLng.longitude, world) - mercX(mTarget.longitude, world));
        float y = (float) (screen.y + mercY(latLng.latitude, world) - mercY(mTarget.latitude, world));
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        double world = worldSize();
        Point screen = targetScreen();
        double wx = mercX(mTarget.longitude, world) + (x - screen.x);
        double wy = mercY(mTarget.latitude, world) + (y - screen.y);
        double lng = wx / world * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * wy / world);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    float zoom() {
        return mZoom;
    }

    // ---- camera changes ----

    private float clampZoom(float zoom) {
        return Math.max(mMinZoom, Math.min(mMaxZoom, zoom));
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) return;
        if (update.zoom != null) {
            mZoom = clampZoom(update.zoom);
        }
        if (update.bounds != null) {
            fitBounds(update.bounds);
        }
        MapStatus status = update.status;
        if (status != null) {
            if (status.hasTargetScreen) mTargetScreen = new Point(status.targetScreen);
            if (status.hasTarget) mTarget = status.target;
            if (status.hasZoom) mZoom = clampZoom(status.zoom);
            if (status.hasOverlook) mOverlook = status.overlook;
        }
        invalidate();
        notifyStatusChange(REASON_DEVELOPER_ANIMATION);
    }

    /** Centres on bounds at the largest zoom that shows it whole in the view (zoom kept if no size). */
    private void fitBounds(LatLngBounds bounds) {
        LatLng ne = bounds.northeast;
        LatLng sw = bounds.southwest;
        mTarget = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        mTargetScreen = null;
        int w = mView.getWidth();
        int h = mView.getHeight();
        if (w <= 0 || h <= 0) return;
        // Size of the area in world pixels at zoom 1, then the zoom at which it fills the view.
        double dx = Math.abs(mercX(ne.longitude, 256) - mercX(sw.longitude, 256));
        double dy = Math.abs(mercY(ne.latitude, 256) - mercY(sw.latitude, 256));
        double zx = dx <= 0 ? mMaxZoom : 1 + Math.log(w / dx) / Math.log(2);
        double zy = dy <= 0 ? mMaxZoom : 1 + Math.log(h / dy) / Math.log(2);
        mZoom = clampZoom((float) Math.min(zx, zy));
    }

    /** Reports the camera (as it is when the report runs) to the status listener. */
    private void notifyStatusChange(final int reason) {
        mHandler.post(() -> {
            OnMapStatusChangeListener listener = mStatusListener;
            if (listener == null || mDestroyed) return;
            MapStatus now = getMapStatus();
            listener.onMapStatusChangeStart(now);
            listener.onMapStatusChangeStart(now, reason);
            listener.onMapStatusChange(now);
            listener.onMapStatusChangeFinish(now);
        });
    }
}
