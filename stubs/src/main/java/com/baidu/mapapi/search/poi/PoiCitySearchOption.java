// Stand-in for Baidu map's in-city place search request
// (com.baidu.mapapi.search.poi.PoiCitySearchOption), which no registry serves.
package com.baidu.mapapi.search.poi;

/**
 * PoiSearch only checks that city and keyword are set; cityLimit and the paging values are stored
 * but never change the answer, unlike Baidu's search.
 */
public class PoiCitySearchOption {

    String city;
    String keyword;
    boolean cityLimit = true;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
