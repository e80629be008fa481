// Stand-in for Baidu map's navigation exception
// (com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException), which no registry serves: thrown by
// BaiduMapRoutePlan when no Baidu Map app can take the route.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
