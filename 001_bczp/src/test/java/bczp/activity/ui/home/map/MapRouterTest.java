/*
 * Checks the route screen to a company. It shows the address and the distance from the device, and
 * its submit button sends a walking route to the Baidu Map app through a baidumap URI. The device
 * location comes from the app.location property, set in the test and cleared in tearDown. The map
 * app is faked by registering an activity and a baidumap intent filter with the shadow package
 * manager, so the app finds a handler for the route link.
 */
package bczp.activity.ui.home.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.map.activity.MapRouterActivity;
import bczp.activity.ui.main.MainActivity;
import testsupport.AppTestRunner;
import testsupport.HomeSteps;

@RunWith(AppTestRunner.class)
public class MapRouterTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
        System.clearProperty("app.location");
    }

    @Test
    public void routeToACompanyShowsTheDistanceAndNavigatesInTheMapApp() {
        System.setProperty("app.location", "43.8800,125.3245,长春市,吉林省,朝阳区,人民广场附近");
        HomeSteps.grantLocation();
        MainActivity main = HomeSteps.startMain();
        Application app = RuntimeEnvironment.getApplication();
        // The Baidu Map app is installed and takes its route links.
        ComponentName baiduMap = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Route");
        // Registers the fake activity first, then gives it a VIEW/DEFAULT filter for the baidumap
        // scheme, which is the kind of intent the submit button starts.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(baiduMap);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(baiduMap, filter);

        // As the job detail's company address does. The first time, the phone's place is not
        // known yet: the screen locates it, and shows the distance from then on.
        MapRouterActivity.show(main, "长春星河软件有限公司", "长春市朝阳区星河大厦", 43.8868, 125.3245);
        MapRouterActivity first = HomeSteps.start(MapRouterActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("", ((TextView) first.findViewById(R.id.tv_map_router_navi)).getText().toString());
        // Waits until the located latitude is stored; 0 stands for a place that is not known yet.
        HomeSteps.await(() -> AppConfig.getLocationLatitude() != 0);
        // A second route screen reads the stored place, so this one shows the distance.
        MapRouterActivity.show(main, "长春星河软件有限公司", "长春市朝阳区星河大厦", 43.8868, 125.3245);
        MapRouterActivity route = HomeSteps.start(MapRouterActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("长春市朝阳区星河大厦", ((TextView) route.findViewById(R.id.tv_map_router_location)).getText().toString());
        // The company lies on the device's longitude, 0.0068 degrees of latitude north; at about
        // 111 km a degree that is some 757 m.
        assertEquals("距离757米", ((TextView) route.findViewById(R.id.tv_map_router_navi)).getText().toString());

        route.findViewById(R.id.ll_map_router_walk).performClick();
        // Idles the looper so the walking choice takes effect before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        route.findViewById(R.id.tv_map_router_submit).performClick();
        // The started intent's data is the navigation URI, checked below for its scheme, walking
        // mode and destination coordinates.
        Uri nav = shadowOf(route).getNextStartedActivity().getData();
        assertEquals("baidumap", nav.getScheme());
        assertTrue(nav.toString(), nav.toString().contains("mode=walking"));
        assertTrue(nav.toString(), nav.toString().contains("latlng:43.8868,125.3245"));
    }
}
