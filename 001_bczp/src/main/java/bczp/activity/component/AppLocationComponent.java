/*
 * Extends the framework LocationComponent so that every successful fix is stored in AppConfig
 * before it reaches the caller. Each constructor wraps the caller's listener in one that forwards
 * all four callbacks unchanged. The only exception is success, which first logs the coordinates
 * and saves latitude and longitude. The two constructors differ only in whether an isNeedPoi flag
 * is passed on to the superclass.
 */
package bczp.activity.component;

import android.content.Context;
import android.util.Log;

import bczp.activity.AppConfig;

import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.service.LocationService;

import com.baidu.location.BDLocation;

public class AppLocationComponent extends LocationComponent {
    /**
     * locationResultListener must not be null: each forwarding callback calls it without a check.
     */
    public AppLocationComponent(Context context, final LocationService.LocationResultListener locationResultListener) {
        super(context, new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                locationResultListener.onStartLocation();
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation bdLocation) {
                // The two values are concatenated with no separator, so latitude 30.5 and
                // longitude 114.3 are logged as "30.5114.3".
                Log.e(AppLocationComponent.class.getName(), bdLocation.getLatitude() + "" + bdLocation.getLongitude());
                // Stored before forwarding, so the caller's onReceiveLocationSuccess can already
                // read the new coordinates from AppConfig.
                AppConfig.setLocationLatitude(bdLocation.getLatitude());
                AppConfig.setLocationLongitude(bdLocation.getLongitude());
                locationResultListener.onReceiveLocationSuccess(bdLocation);
            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {
                locationResultListener.onReceiveLocationFail(bdLocation);
            }

            @Override
            public void onPermissionRefuse() {
                locationResultListener.onPermissionRefuse();
            }

        });
    }
    /**
     * Same wrapping as the other constructor; isNeedPoi is passed through to LocationComponent
     * untouched.
     */
    public AppLocationComponent(Context context,boolean isNeedPoi,final LocationService.LocationResultListener locationResultListener) {
        super(context,isNeedPoi, new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                locationResultListener.onStartLocation();
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation bdLocation) {
                Log.e(AppLocationComponent.class.getName(), bdLocation.getLatitude() + "" + bdLocation.getLongitude());
                AppConfig.setLocationLatitude(bdLocation.getLatitude());
                AppConfig.setLocationLongitude(bdLocation.getLongitude());
                locationResultListener.onReceiveLocationSuccess(bdLocation);
            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {
                locationResultListener.onReceiveLocationFail(bdLocation);
            }

            @Override
            public void onPermissionRefuse() {
                locationResultListener.onPermissionRefuse();
            }

        });
    }
}
