/*
 * Opens SelectAddressActivity from a host fragment and walks it one level at a time, checking the
 * path row (rv_place) and the result intent. open starts the picker through its show helper with
 * the current code and text as the starting place. pick clicks an option and then waits for a row
 * of the next level, or waits for nothing when the choice is the last level. result waits for the
 * picker to finish and requires RESULT_OK. The fields are set by open, so open must run before
 * pick or result.
 */
package cn.cytaria.framework.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.activity.SelectAddressActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.FwSteps;
import testsupport.Views;

/**
 * The address picker (SelectAddressActivity): one level at a time from the backend's region
 * picker (/CitySelector/CitySelect.ashx), the path so far above the options.
 */
@RunWith(AppTestRunner.class)
public class SelectAddressTest {

    private SelectAddressActivity mPicker;
    private RecyclerView mPath;
    private RecyclerView mOptions;

    private void open(String liveCode, String liveValue) {
        Fragment caller = FwSteps.hostFragment();
        SelectAddressActivity.show(caller, 5, liveCode, liveValue, "0", "");
        mPicker = FwSteps.startAsked(caller.requireActivity(), SelectAddressActivity.class);
        mPath = mPicker.findViewById(R.id.rv_place);
        mOptions = mPicker.findViewById(R.id.rv_list);
    }

    private void pick(String place, String next) {
        FwSteps.clickRow(mOptions, place);
        if (next != null) {
            // Waiting for a known row of the next level makes sure the backend answer has been
            // bound before the next click.
            FwSteps.awaitRow(mOptions, next);
        }
    }

    private Intent result() {
        Backend.await(mPicker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mPicker).getResultCode());
        return shadowOf(mPicker).getResultIntent();
    }

    @Test
    public void picksProvinceCityAndDistrictFromTheBackend() {
        // Code "0" with an empty value opens the picker at the top level.
        open("0", "");
        FwSteps.awaitRow(mOptions, "吉林省");

        pick("吉林省", "长春市");
        // Once a province is chosen, the path ends in a 请选择 placeholder for the level still to
        // pick.
        assertNotNull(Views.findText(mPath, "请选择"));
        pick("长春市", "南关区");
        pick("南关区", null);

        Intent result = result();
        // The result carries the district's code 220102 and the three names joined with no
        // separator. The address code passed in as "0" comes back unchanged.
        assertEquals("220102", result.getStringExtra(SelectAddressActivity.ARGUMENT_STRING_LIVE_CODE));
        assertEquals("吉林省长春市南关区", result.getStringExtra(SelectAddressActivity.ARGUMENT_STRING_LIVE_VALUE));
        assertEquals("0", result.getStringExtra(SelectAddressActivity.ARGUMENT_STRING_ADDRESS_CODE));
    }

    @Test
    public void reopensThePickedPlaceAndRepicksAnEarlierLevel() {
        open("220102", "吉林省长春市南关区");
        FwSteps.awaitRow(mOptions, "朝阳区");
        // Reopened on a district, the options list that district's siblings. The path ends at 南关区
        // with no placeholder.
        assertNotNull(Views.findText(mPath, "南关区"));
        assertNull(Views.findText(mPath, "请选择"));

        // Clicking an earlier path entry goes back to the province level. The picked province then
        // replaces 吉林省 in the path.
        FwSteps.clickRow(mPath, "吉林省");
        FwSteps.awaitRow(mOptions, "云南省");
        pick("云南省", "昆明市");
        assertNull(Views.findText(mPath, "吉林省"));
        pick("昆明市", "五华区");
        pick("五华区", null);

        Intent result = result();
        assertEquals("530102", result.getStringExtra(SelectAddressActivity.ARGUMENT_STRING_LIVE_CODE));
        assertEquals("云南省昆明市五华区", result.getStringExtra(SelectAddressActivity.ARGUMENT_STRING_LIVE_VALUE));
    }
}
