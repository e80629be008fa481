/*
 * Opens a route screen for one destination. The show method puts its latitude, longitude, name and
 * address into the intent under the four keys below, and getFragment builds a MapRouterFragment
 * from mBundle inside a full-dark status bar.
 */
package bczp.activity.ui.home.map.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.map.fragment.MapRouterFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MapRouterActivity extends BaseDetailActivity {
    /**
     * Latitude and longitude are stored as doubles, so they must be read back as double extras
     * under these keys.
     */
    public static final String ARGUMENT_DOUBLE_LAT = "argument_double_lat";
    public static final String ARGUMENT_DOUBLE_LNG = "argument_double_lng";
    public static final String ARGUMENT_STRING_DESTINATION = "argument_string_destination";
    public static final String ARGUMENT_STRING_ADDRESS = "argument_string_address";


    /**
     * It starts a plain activity without asking for a result, so nothing is returned to the
     * caller.
     */
    public static void show(Context context, String destination, String address, double lat, double lng) {
        Intent intent = new Intent(context, MapRouterActivity.class);
        intent.putExtra(MapRouterActivity.ARGUMENT_DOUBLE_LAT, lat);
        intent.putExtra(MapRouterActivity.ARGUMENT_DOUBLE_LNG, lng);
        intent.putExtra(MapRouterActivity.ARGUMENT_STRING_DESTINATION, destination);
        intent.putExtra(MapRouterActivity.ARGUMENT_STRING_ADDRESS, address);

        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // A new fragment is created on each call, using the holder's mBundle.
        return MapRouterFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }
}
