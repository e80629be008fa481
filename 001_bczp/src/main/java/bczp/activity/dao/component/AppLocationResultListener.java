/*
 * Empty implementation of every LocationResultListener callback, so a caller can subclass it and
 * override only the events it needs, such as onReceiveLocationSuccess.
 */
package bczp.activity.dao.component;

import cn.cytaria.framework.service.LocationService;

import com.baidu.location.BDLocation;

public class AppLocationResultListener implements LocationService.LocationResultListener {
    @Override
    public void onReceiveLocationFail(BDLocation location) {

    }

    @Override
    public void onReceiveLocationSuccess(BDLocation location) {

    }

    @Override
    public void onStartLocation() {

    }

    @Override
    public void onPermissionRefuse() {

    }
}
