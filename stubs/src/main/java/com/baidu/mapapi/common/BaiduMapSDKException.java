// Stand-in for Baidu map's SDK exception (com.baidu.mapapi.common.BaiduMapSDKException), which no
// registry serves: thrown by SDKInitializer.initialize before privacy consent.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
