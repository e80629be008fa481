/*
 * Opens the map position screen for a result, from either a Fragment or an Activity, optionally
 * pre-filled with a PoiInfo placed in the extras under ARGUMENT_CLASS_POI_INFO. The int each
 * overload receives is used as the request code, so the result goes back to the caller's
 * onActivityResult. The screen's content is a MapPositionFragment built from mBundle.
 */
package bczp.activity.ui.home.map.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.map.fragment.MapPositionFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.baidu.mapapi.search.core.PoiInfo;

public class MapPositionActivity extends BaseDetailActivity {
    /**
     * The Bundle key under which the PoiInfo is put as a Parcelable.
     */
    public static final String ARGUMENT_CLASS_POI_INFO = "poiInfo";


    /**
     * Starting from the fragment means the result is delivered to the fragment, not to its host
     * activity.
     */
    public static void show(Fragment fragment, int resultCode) {
        Intent intent = new Intent(fragment.getContext(), MapPositionActivity.class);
        fragment.startActivityForResult(intent, resultCode);
    }

    /**
     * The same as the plain fragment overload, but it also puts the given PoiInfo in the extras.
     */
    public static void show(Fragment fragment, PoiInfo poiInfo, int resultCode) {
        Intent intent = new Intent(fragment.getContext(), MapPositionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_CLASS_POI_INFO, poiInfo);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, resultCode);
    }


    public static void show(Activity activity, PoiInfo poiInfo, int resultCode) {
        Intent intent = new Intent(activity, MapPositionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_CLASS_POI_INFO, poiInfo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Starts without a PoiInfo, so the extras carry no ARGUMENT_CLASS_POI_INFO entry.
     */
    public static void show(Activity activity, int resultCode) {
        Intent intent = new Intent(activity, MapPositionActivity.class);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // A new fragment is created on each call, using the holder's mBundle.
        return MapPositionFragment.newInstance(mBundle);
    }
}
