// Stand-in for Baidu map's reverse geocode request
// (com.baidu.mapapi.search.geocode.ReverseGeoCodeOption), which no registry serves.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * GeoCoder reads only the location here; page size, page number, version and radius are stored but
 * never change the answer, while Baidu's service applies them.
 */
public class ReverseGeoCodeOption {

    LatLng location;
    int pageSize = 10;
    int pageNum;
    int newVersion;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ReverseGeoCodeOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}
