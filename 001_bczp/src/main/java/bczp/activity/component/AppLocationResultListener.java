/*
 * Gives empty implementations of all four LocationService.LocationResultListener callbacks, so a
 * subclass overrides only the ones it needs.
 */
package bczp.activity.component;

import cn.cytaria.framework.service.LocationService;

import com.baidu.location.BDLocation;

public class AppLocationResultListener implements LocationService.LocationResultListener{
    @Override
    public void onStartLocation() {

    }

    @Override
    public void onReceiveLocationSuccess(BDLocation bdLocation) {

    }

    @Override
    public void onReceiveLocationFail(BDLocation bdLocation) {

    }

    @Override
    public void onPermissionRefuse() {

    }
}
