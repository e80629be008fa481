// Stand-in for Baidu map's geocoder (com.baidu.mapapi.search.geocode.GeoCoder), which no registry
// serves (its answers come from Baidu's cloud, which can't be had). No place database is at hand,
// so a reverse geocode answers its listener, on the main thread, with RESULT_NOT_FOUND and no places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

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
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            }
        });
        return true;
    }
}
