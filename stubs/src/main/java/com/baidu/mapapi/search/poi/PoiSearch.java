// Stand-in for Baidu map's place search (com.baidu.mapapi.search.poi.PoiSearch), which no registry
// serves (its answers come from Baidu's cloud, which can't be had). No place database is at hand,
// so a search answers its listener, on the main thread, with RESULT_NOT_FOUND and no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /** Returns false when the request lacks a city or keyword; otherwise the answer follows. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null || option.keyword == null) return false;
        mHandler.post(() -> {
            OnGetPoiSearchResultListener listener = mListener;
            if (listener != null) {
                listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            }
        });
        return true;
    }

    /** Releases the search: its listener hears no further answer. */
    public void destroy() {
        mListener = null;
    }
}
