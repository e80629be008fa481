package bczp.activity.ui.home.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.home.home.fragment.HomeSubLikeFragment;
import bczp.activity.ui.home.map.activity.MapWorkActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class MapWorkTest {

    /** Where the phone is: a few metres from the seed companies in 长春 (43.8868, 125.3245). */
    static final double LAT = 43.8866;
    static final double LNG = 125.3243;

    @Before
    public void setUp() {
        System.setProperty("app.location", LAT + "," + LNG + ",长春市,吉林省,朝阳区,星河大厦附近");
        HomeSteps.grantLocation();
    }

    @After
    public void tearDown() {
        HomeSteps.finishAll();
        System.clearProperty("app.location");
    }

    @Test
    public void nearbyJobsMenuOpensTheMapOfJobsAroundReportsTheLocationAndSearchesIt() {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        HomeFragment home = (HomeFragment) HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        HomeSubLikeFragment feed = (HomeSubLikeFragment) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView menu = feed.getView().findViewById(R.id.rv_home_column);
        Backend.await(() -> HomeSteps.rows(menu) > 0);
        HomeSteps.layout(main);
        HomeSteps.click(menu, "附近工作");

        // The menu opens the site's nearby-jobs page, which the web view turns into the native map.
        AppShareWebViewActivity web = HomeSteps.start(AppShareWebViewActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(web.isFinishing());
        MapWorkActivity map = HomeSteps.start(MapWorkActivity.class, shadowOf(web).getNextStartedActivity());
        RecyclerView list = map.findViewById(R.id.rv_list);
        TextView count = map.findViewById(R.id.tv_map_work_count);
        HomeSteps.await(() -> HomeSteps.rows(list) > 0);
        assertEquals("附近共有4个职位", count.getText().toString());
        JsonObject me = JsonParser.parseString(Backend.server().record("users", Login.JW_SN)).getAsJsonObject();
        assertEquals(LAT, me.get("Lat").getAsDouble(), 1e-9);
        assertEquals(LNG, me.get("Lng").getAsDouble(), 1e-9);

        // Tapping the jobs' marker lists the jobs there; a row opens the job.
        MapView mapView = map.findViewById(R.id.texture_mapview);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Object areaJobs = rows.getData();
        // (The markers are drawn off the main thread: the tap is made once they are there.)
        HomeSteps.await(() -> {
            tap(mapView, 43.8868, 125.3245);
            return rows.getData() != areaJobs;
        });
        assertEquals(4, rows.getData().size());
        HomeSteps.layout(map);
        HomeSteps.click(list, "Java开发工程师");
        assertEquals(JobDetailActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());

        // A keyword searched on the map (a Chinese one, which the map encodes itself) keeps only its jobs.
        EditText box = map.findViewById(R.id.edit_map_work_search);
        box.setText("测试");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeSteps.await(() -> "附近共有1个测试职位".equals(count.getText().toString()));
        assertEquals(1, rows.getData().size());
    }

    /** Taps the map just above a point, where a marker standing on it is drawn (zoom 18, centred on the phone). */
    static void tap(MapView view, double lat, double lng) {
        double world = 256.0 * Math.pow(2, 18 - 1);
        float x = (float) (view.getWidth() / 2 + mercX(lng, world) - mercX(LNG, world));
        float y = (float) (view.getHeight() / 2 + mercY(lat, world) - mercY(LAT, world)) - 4;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static double mercX(double lng, double world) {
        return (lng + 180.0) / 360.0 * world;
    }

    static double mercY(double lat, double world) {
        double rad = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * world;
    }
}
