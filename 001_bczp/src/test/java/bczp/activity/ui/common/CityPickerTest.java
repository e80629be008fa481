/*
 * Checks the city picker opened from the home tab and launched on its own, with the device
 * location supplied through the app.location system property. The first test types a city, clicks
 * its search result and hands the picker's result back to MainActivity to see the home label
 * change. The second clicks the located city in a picker launched with location update turned off.
 * The @After hook finishes the started screens and clears app.location, so one test's location
 * does not carry into the next.
 */
package bczp.activity.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.common.citypicker.activity.CityPickerActivity;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.main.MainActivity;
import cn.cytaria.framework.select.bean.AppCity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;

@RunWith(AppTestRunner.class)
public class CityPickerTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
        System.clearProperty("app.location");
    }

    @Test
    public void homeCityPickerSearchesASiteAndSwitchesTheHomeToIt() {
        MainActivity main = HomeSteps.startMain();
        HomeFragment home = (HomeFragment) HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        TextView city = home.getView().findViewById(R.id.tv_home_location);
        city.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        CityPickerActivity picker = HomeSteps.start(CityPickerActivity.class, open);

        ((EditText) picker.findViewById(R.id.et_search_city)).setText("昆明");
        HomeSteps.layout(picker);
        HomeSteps.click(picker.findViewById(R.id.listview_search_result), "昆明");

        assertTrue(picker.isFinishing());
        // The site code is already stored when the picker finishes, before any result reaches
        // MainActivity.
        assertEquals("2", AppConfig.getSelectCitySiteCode());
        // Only after the result is handed back must the home label show the picked city.
        HomeSteps.returnResult(main, picker, open);
        assertEquals("昆明", city.getText().toString());
    }

    @Test
    public void theLocatedSiteIsOfferedAndAPickerWithoutUpdateKeepsTheSelectedCity() {
        System.setProperty("app.location", "25.04,102.71,昆明市,云南省,五华区,翠湖附近");
        HomeSteps.grantLocation();
        HomeSteps.startMain();
        String siteBefore = AppConfig.getSelectCitySiteCode();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CityPickerActivity.class)
                .putExtra(CityPickerActivity.ARGUMENTS_BOOLEAN_UPDATE_LOCATION, false);
        CityPickerActivity picker = HomeSteps.launch(CityPickerActivity.class, open);
        TextView located = picker.findViewById(R.id.tv_location_city);
        // The located city label is filled asynchronously, so it is awaited before the click.
        Backend.await(() -> "昆明".contentEquals(located.getText()));

        located.performClick();

        // Clicking the located city puts that AppCity with site code 2 in the picker's result, yet
        // the stored site selection stays what it was before the picker opened.
        AppCity picked = (AppCity) shadowOf(picker).getResultIntent().getSerializableExtra(CityPickerActivity.ARGUMENT_CLASS_APPCITY);
        assertEquals("2", picked.getSiteCode());
        assertEquals(siteBefore, AppConfig.getSelectCitySiteCode());
    }
}
