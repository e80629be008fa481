// Stand-in for Baidu location's client (com.baidu.location.LocationClient), which no registry
// serves (its fixes come from a device and Baidu's cloud). Here the fix comes from a setting:
//   System property "app.location" = "lat,lng[,city[,province[,district[,describe]]]]"
//   e.g. -Dapp.location=23.35,116.68,汕头市,广东省,金平区,金平区政府附近
// start() reports it (as a network fix, BDLocation.TypeNetWorkLocation) to the registered
// listeners on the main thread; with the property unset or unreadable it reports a failed fix
// (BDLocation.TypeCriteriaException). With a scan span above 0 it reports again every span until
// stop(). As with the SDK, creating a client before setAgreePrivacy(true) throws.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** The setting the location is read from. */
    public static final String LOCATION_PROPERTY = "app.location";

    private static volatile boolean sAgreePrivacy;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) return;
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.getScanSpan() > 0) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!sAgreePrivacy) {
            throw new Exception("LocationClient: privacy policy not agreed (call setAgreePrivacy(true) first)");
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (mStarted) return;
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    /** Reads the fix from the "app.location" setting (see the header). */
    public static BDLocation readLocation() {
        BDLocation location = new BDLocation();
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) return location;
        String[] parts = value.split(",", -1);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            location.setLatitude(lat);
            location.setLongitude(lng);
        } catch (RuntimeException e) {
            return location;
        }
        if (parts.length > 2) location.setCity(emptyToNull(parts[2]));
        if (parts.length > 3) location.setProvince(emptyToNull(parts[3]));
        if (parts.length > 4) location.setDistrict(emptyToNull(parts[4]));
        if (parts.length > 5) location.setLocationDescribe(emptyToNull(parts[5]));
        location.setLocType(BDLocation.TypeNetWorkLocation);
        return location;
    }

    private static String emptyToNull(String s) {
        s = s.trim();
        return s.isEmpty() ? null : s;
    }
}
