/*
 * Wraps a LocationService with a runtime location-permission check and ties its teardown to the
 * lifecycle. start asks for coarse and fine location unless a stored flag records an earlier
 * refusal, and it starts the service only when both are granted. reStart asks again whatever the
 * flag says. The flag is stored through AppConfigHelper under LocationService's canonical class
 * name and is shared by both paths. Results and refusals go to the listener given to the
 * constructor, which is also passed to the service.
 */
package cn.cytaria.framework.component;

import android.Manifest;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.service.LocationService;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LocationComponent implements LifecycleObserver {
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 定位类
     */
    protected LocationService mLocationService;
    /**
     * 定位结果回调
     */
    protected LocationService.LocationResultListener mLocationResultListener;

    public LocationComponent(Context context, LocationService.LocationResultListener locationResultListener) {
        this.mContext = context;
        this.mLocationResultListener = locationResultListener;
        mLocationService = new LocationService(mContext);
        mLocationService.setLocationResultListener(mLocationResultListener);
    }

    /**
     * isOnce is handed unchanged to the LocationService constructor.
     */
    public LocationComponent(Context context, boolean isOnce, LocationService.LocationResultListener locationResultListener) {
        this.mContext = context;
        this.mLocationResultListener = locationResultListener;
        mLocationService = new LocationService(mContext,isOnce);
        mLocationService.setLocationResultListener(mLocationResultListener);
    }

    public void start(){
        if (mLocationResultListener!=null){
            mLocationResultListener.onStartLocation();
        }
        // The flag defaults to true, so the first call prompts. After a denial stores false, later
        // start calls skip the prompt and report refusal at once, until reStart gets a full grant.
        if (AppConfigHelper.getValue(LocationService.class.getCanonicalName(), true)) {
            XXPermissions.with(mContext).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // When all is false, because only some permissions were granted, the
                            // service is not started here.
                            if (all) {
                                mLocationService.start();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            AppConfigHelper.setValue(LocationService.class.getCanonicalName(), false);
                            // On refusal paths the listener is called without a null check, so it
                            // must be non-null, unlike the guarded onStartLocation call.
                            mLocationResultListener.onPermissionRefuse();

                        }
                    });
        } else {
            mLocationResultListener.onPermissionRefuse();
        }
    }
    /**
     * Skips the stored-flag check and does not call onStartLocation. A full grant sets the flag
     * back to true, so later start calls prompt again.
     */
    public void reStart(){
        XXPermissions.with(mContext).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            AppConfigHelper.setValue(LocationService.class.getCanonicalName(), true);
                            mLocationService.start();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        AppConfigHelper.setValue(LocationService.class.getCanonicalName(), false);
                        mLocationResultListener.onPermissionRefuse();

                    }
                });
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        // The service is torn down only if this component was added as an observer to a lifecycle
        // that reaches ON_DESTROY.
        mLocationService.destory();

    }





}
