/*
 * LocationComponent subclass that wraps the caller's LocationResultListener: each callback is
 * forwarded unchanged, except that a successful fix first logs the coordinates and saves latitude
 * and longitude in AppConfig. The two constructors differ only in whether isWarnPermission is
 * passed on to the base class.
 */
package bczp.activity.dao.component;

import android.content.Context;
import android.util.Log;

import bczp.activity.AppConfig;

import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.service.LocationService;

import com.baidu.location.BDLocation;

public class AppLocationComponent extends LocationComponent {

    /**
     * The caller's listener is captured by the anonymous wrapper and called without a null check,
     * so it must not be null.
     */
    public AppLocationComponent(Context ctx, LocationService.LocationResultListener locationResultListener) {
        super(ctx, new LocationService.LocationResultListener() {
            @Override
            public void onReceiveLocationFail(BDLocation location) {
                locationResultListener.onReceiveLocationFail(location);
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                // Latitude and longitude are concatenated with no separator, so 25.0 and 102.7 are
                // logged as "25.0102.7".
                Log.e(AppLocationComponent.class.getName(),""+location.getLatitude()+location.getLongitude());
                // AppConfig is updated before the caller is notified, so the listener can already
                // read the new coordinates from AppConfig.
                AppConfig.setLocationLatitude(location.getLatitude());
                AppConfig.setLocationLongitude(location.getLongitude());
                locationResultListener.onReceiveLocationSuccess(location);
            }

            @Override
            public void onStartLocation() {
                locationResultListener.onStartLocation();
            }

            @Override
            public void onPermissionRefuse() {
                locationResultListener.onPermissionRefuse();
            }
        });
    }

    /**
     * Same wrapping as the first constructor, with isWarnPermission handed to the base class.
     */
    public AppLocationComponent(Context ctx,boolean isWarnPermission, LocationService.LocationResultListener locationResultListener) {
        super(ctx, isWarnPermission, new LocationService.LocationResultListener() {
            @Override
            public void onReceiveLocationFail(BDLocation location) {
                locationResultListener.onReceiveLocationFail(location);
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                Log.e(AppLocationComponent.class.getName(),""+location.getLatitude()+location.getLongitude());
                AppConfig.setLocationLatitude(location.getLatitude());
                AppConfig.setLocationLongitude(location.getLongitude());
                locationResultListener.onReceiveLocationSuccess(location);
            }

            @Override
            public void onStartLocation() {
                locationResultListener.onStartLocation();
            }

            @Override
            public void onPermissionRefuse() {
                locationResultListener.onPermissionRefuse();
            }
        });
    }

}
