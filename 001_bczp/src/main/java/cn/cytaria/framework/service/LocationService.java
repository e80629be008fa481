/*
 * Wraps a LocationClient to take a single location fix and reports the outcome through a
 * LocationResultListener. The constructor builds the client and applies a lazily built option set
 * with scan span 0. start registers a one-shot listener and starts the client; that listener stops
 * the client and unregisters itself on its first result before sorting it into success or failure.
 * destory drops the result listener and, if the client is still running, stops and releases it. If
 * the LocationClient constructor throws, the client stays null and start does nothing.
 */
package cn.cytaria.framework.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elvishew.xlog.XLog;

/**
 * 百度定位封装类
 */
public class LocationService {

    //--- 定位相关
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener mBDAbstractLocationListener;
    private LocationClientOption mOption;
    private boolean mNeedPoi;


    /**
     * Leaves mNeedPoi false, so the option set built here asks for no POI list.
     */
    public LocationService(Context c) {
        try {
            mLocationClient = new LocationClient(c);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLocationClient != null) {
            mLocationClient.setLocOption(getDefaultLocationClientOption());
        }
    }

    /**
     * mNeedPoi must be assigned before getDefaultLocationClientOption runs, because the option is
     * built once and cached with the value it reads at that moment.
     */
    public LocationService(Context c, boolean isNeedPoi) {
        mNeedPoi=isNeedPoi;

        try {
            mLocationClient = new LocationClient(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            mLocationClient.setLocOption(getDefaultLocationClientOption());
        }
    }

    public void start() {
        if (mLocationClient != null) {
            // This guard keeps a second start from registering another listener while a fix is
            // still pending.
            if (mLocationClient.isStarted()) {
                //--已在定位中
                return;
            }

            mBDAbstractLocationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping and unregistering on the first callback makes each start deliver at
                    // most one result; the next start builds a fresh listener.
                    mLocationClient.stop();
                    mLocationClient.unRegisterLocationListener(this);
                    XLog.e(getClass().getName(),"定位类型"+String.valueOf(location.getLocType()));
                    XLog.e(getClass().getName(),"定位结束");
                    // Only GPS, network and offline results count as success; every other type
                    // goes to onReceiveLocationFail with the same BDLocation.
                    if (location.getLocType() == BDLocation.TypeGpsLocation
                            || location.getLocType() == BDLocation.TypeNetWorkLocation
                            || location.getLocType() == BDLocation.TypeOffLineLocation) {//定位成功
                        // The field is read at callback time, so clearing it in destory silences a
                        // fix that is still in flight.
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationSuccess(location);
                        }
                    } else {//定位失败
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationFail(location);
                        }
                    }
                }
            };
            mLocationClient.registerLocationListener(mBDAbstractLocationListener);
            mLocationClient.start();
        }
    }

    public void destory() {
        if (mLocationResultListener != null) {
            mLocationResultListener = null;
        }

        // A client that was never started, or that already stopped itself after a fix, is kept, so
        // start still works afterwards; a running client is stopped and set to null, after which
        // start does nothing.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            if (mBDAbstractLocationListener != null) {
                mLocationClient.unRegisterLocationListener(mBDAbstractLocationListener);
                mBDAbstractLocationListener = null;
            }
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * @return 获取默认定位参数配置
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built on the first call and returned as the same object on every later call.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
            mOption.setCoorType("bd09ll");//返回百度经纬度坐标

            // Scan span 0 requests one fix per start, which matches the listener stopping the
            // client on its first result.
            mOption.setScanSpan(0);//设置为0，则代表单次定位，即仅定位一次

            mOption.setIsNeedAddress(true);//需要地址信息

            mOption.setIsNeedLocationDescribe(true);//需要位置语义化结果
            mOption.setNeedDeviceDirect(false);//不需要设备方向

            mOption.setLocationNotify(false);//不按1S1次频率输出GPS结果

            mOption.setIgnoreKillProcess(false);//stop的时候杀死定位进程

            mOption.setIsNeedLocationDescribe(true);//需要位置语义化结果

            mOption.setIsNeedLocationPoiList(mNeedPoi);//是否需要POI结果

            mOption.SetIgnoreCacheException(false);//设置是否收集CRASH信息

            mOption.setOpenGps(true);//开启Gps定位

            mOption.setIsNeedAltitude(false);//不需要海拔信息
        }

        return mOption;
    }

    //--- 定位相关
    private LocationResultListener mLocationResultListener;

    public void setLocationResultListener(LocationResultListener mLocationResultListener) {
        this.mLocationResultListener = mLocationResultListener;
    }

    public interface LocationResultListener {

        void onStartLocation();

        void onReceiveLocationSuccess(BDLocation bdLocation);

        void onReceiveLocationFail(BDLocation bdLocation);

        void onPermissionRefuse();
    }

}
