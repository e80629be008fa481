// Stand-in for Baidu map's geocoder (com.baidu.mapapi.search.geocode.GeoCoder), which no registry
// serves (its answers come from Baidu's cloud, which can't be had). No place database is at hand:
// the one place known is the device's location from the "app.location" setting (see
// com.baidu.location.LocationClient), so a reverse geocode answers its listener, on the main thread,
// with that place when the setting names its city, else with RESULT_NOT_FOUND and no places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /** Returns false when the request lacks a location; otherwise the answer follows. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        mHandler.post(() -> {
            OnGetGeoCoderResultListener listener = mListener;
            if (listener != null) {
                BDLocation here = LocationClient.readLocation();
                if (here.getCity() == null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
                    return;
                }
                PoiInfo place = new PoiInfo();
                place.name = here.getLocationDescribe() != null ? here.getLocationDescribe() : here.getCity();
                place.address = (here.getProvince() != null ? here.getProvince() : "") + here.getCity()
                        + (here.getDistrict() != null ? here.getDistrict() : "");
                place.city = here.getCity();
                place.location = new LatLng(here.getLatitude(), here.getLongitude());
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                        Collections.singletonList(place)));
            }
        });
        return true;
    }

    /** Releases the search: its listener hears no further answer. */
    public void destroy() {
        mListener = null;
    }
}
