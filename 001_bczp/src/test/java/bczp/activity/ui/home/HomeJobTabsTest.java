/*
 * Checks the home's hope-job tabs for the logged-in seed user at a fixed device location. It
 * covers the nearby list with its distance filter, the more-filter screen's education choice, and
 * narrowing the city list to one of its areas. setUp fixes the location through the app.location
 * system property, grants location, logs in and clears stored hope jobs; tearDown clears the
 * property again. Each test opens a picker from an Intent the app started, drives it and hands its
 * result back to the caller. It then waits until the affected list shows its empty state, which
 * proves the new criteria reached the list's request.
 */
package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.home.fragment.HomeJobTabFragment;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.SearchHopeJobAreaActivity;
import bczp.activity.ui.search.activity.SearchHopeJobDistanceActivity;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.activity.SearchMoreFilterActivity;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.view.MultiplePageView;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class HomeJobTabsTest {

    @Before
    public void setUp() {
        // Comma-separated latitude, longitude, city, province, district and place name; the nearby
        // tab later shows the last field as its area.
        System.setProperty("app.location", "43.88,125.33,长春市,吉林省,朝阳区,星河大厦附近");
        HomeSteps.grantLocation();
        Login.asSeedUser();
        // The device store outlives a test: another may have emptied it but kept the home's visit.
        HomeSteps.forgetHopeJobs();
    }

    @After
    public void tearDown() {
        HomeSteps.finishAll();
        System.clearProperty("app.location");
    }

    @Test
    public void hopeJobTabsListJobsInTheCityAndNearbyWithinTheChosenDistance() {
        HomeJobTabFragment tab = HomeSteps.openHopeJobTab(HomeSteps.startMain());

        HomeSteps.click(tab.getView(), "附近");
        // Index 1 is the nearby list and index 0 the city list; the test relies on that child
        // fragment order.
        Fragment nearby = tab.getChildFragmentManager().getFragments().get(1);
        RecyclerView nearbyList = nearby.getView().findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(nearbyList) > 0);
        TextView area = tab.getView().findViewById(R.id.ll_action_jump_hope_job_area);
        assertEquals("星河大厦附近", area.getText().toString());

        // Nearby, the home's city label picks the distance: the Java job is some 800 m away.
        MainActivity main = (MainActivity) tab.getActivity();
        TextView label = main.findViewById(R.id.tv_home_location);
        label.performClick();
        // The picker is started from the intent the label fired. Its result goes back to main with
        // that same intent, so request and result match.
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity distances = HomeSteps.start(SearchHopeJobDistanceActivity.class, open);
        HomeSteps.layout(distances);
        HomeSteps.click(distances.getWindow().getDecorView(), "500米");
        HomeSteps.returnResult(main, distances, open);
        assertEquals("500米", label.getText().toString());
        MultiplePageView page = nearby.getView().findViewById(R.id.multiplepageview);
        // The 500 m limit leaves out the Java job, so the nearby list ends empty instead of
        // keeping its rows.
        Backend.await(() -> page.getViewStatus() == MultiplePageView.STATUS_EMPTY);
    }

    @Test
    public void moreFilterSendsTheChosenEducationAndTheListFollows() {
        MainActivity main = HomeSteps.startMain();
        HomeJobTabFragment tab = HomeSteps.openHopeJobTab(main);
        Fragment cityList = tab.getChildFragmentManager().getFragments().get(0);
        MultiplePageView page = cityList.getView().findViewById(R.id.multiplepageview);

        HomeSteps.click(tab.getView(), "筛选");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMoreFilterActivity.class.getName(), open.getComponent().getClassName());
        Activity filter = HomeSteps.launch(SearchMoreFilterActivity.class, open);
        HomeSteps.click(filter.findViewById(R.id.ll_edu_expr), "高中");
        // Saving finishes the filter with a result that carries the updated request params.
        filter.findViewById(R.id.btn_save).performClick();

        Intent result = shadowOf(filter).getResultIntent();
        EmpRequestParams params = (EmpRequestParams) result.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
        // The chosen 高中 arrives in the params as education code "30", read from the result before
        // it is delivered.
        assertEquals("30", params.getAbsLearn());
        // Delivers the filter's result to main as if the filter had returned, which is what makes
        // the city list reload.
        shadowOf(main).receiveResult(open, shadowOf(filter).getResultCode(), result);
        // The seed user's hope job asks for more schooling than 高中, so the list empties.
        Backend.await(() -> page.getViewStatus() == MultiplePageView.STATUS_EMPTY);
    }

    @Test
    public void anAreaOfTheCityNarrowsTheListToItsDistrict() {
        // The user has picked 长春 as the home city (see CityPickerTest).
        AppConfig.setSelectCitySiteCode("1");
        // All three settings are needed for the home to start on 长春, site code 1, city code
        // 220100, whose areas the picker then loads.
        AppConfig.setSelectCityName("长春");
        AppConfig.setSelectCityCode("220100");
        MainActivity main = HomeSteps.startMain();
        HomeJobTabFragment tab = HomeSteps.openHopeJobTab(main);
        Fragment cityList = tab.getChildFragmentManager().getFragments().get(0);
        MultiplePageView page = cityList.getView().findViewById(R.id.multiplepageview);

        // The wrapper, not the area label inside it, holds the click that starts the area picker.
        tab.getView().findViewById(R.id.ll_action_jump_hope_job_area_wrapper).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity areas = HomeSteps.start(SearchHopeJobAreaActivity.class, open);
        // The city's busy areas (/bmap/BMapHotAreaList.ashx), after the whole city.
        RecyclerView spots = areas.findViewById(R.id.lv_right);
        // The rows come from the server, so the list is waited for before it is laid out and
        // clicked.
        Backend.await(() -> HomeSteps.rows(spots) == 3);
        HomeSteps.layout(areas);
        HomeSteps.click(spots, "人民广场");
        // The chosen area is confirmed with the modify action before the picker's result is
        // returned.
        areas.findViewById(R.id.ll_action_modify_area).performClick();
        HomeSteps.returnResult(main, areas, open);

        TextView area = tab.getView().findViewById(R.id.ll_action_jump_hope_job_area);
        // The tab's area label switches to the chosen area's name.
        assertEquals("人民广场", area.getText().toString());
        // The hope job's only job of the city lies in another district (朝阳区), though near the square.
        Backend.await(() -> page.getViewStatus() == MultiplePageView.STATUS_EMPTY);
    }
}
