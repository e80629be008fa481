/*
 * Exercises SelectCityActivity, with the code tables loaded before each test, because its lists
 * come from those tables. open builds a PickMultiCityParams that sets the limit, the codes already
 * picked and whether each city gets a 全部 row. Clicks in the province and district lists change the
 * selection, which shows as the 已选择 (n/limit) counter and as chips in a FlowLayout. save clicks
 * the save button and reads the params object back, with codes and names joined by commas.
 */
package cn.cytaria.framework.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import testsupport.AppTestRunner;
import testsupport.FwSteps;

/**
 * The work-place picker (SelectCityActivity): provinces, cities and districts from the code
 * tables, several picked, returned to the caller.
 */
@RunWith(AppTestRunner.class)
public class SelectCityTest {

    @Before
    public void loadCodeTables() {
        FwSteps.loadCodeTables();
    }

    /** Opens the picker as the resume screens do; wholeCities adds each city's "全部" row. */
    private static SelectCityActivity open(int count, String picked, boolean wholeCities) {
        Activity host = FwSteps.host();
        PickMultiCityParams params = new PickMultiCityParams();
        params.setCityCount(count);
        params.setAddressCode(picked);
        params.setShowCity(wholeCities);
        SelectCityActivity.show(host, 7, params);
        return FwSteps.startAsked(host, SelectCityActivity.class);
    }

    private static PickMultiCityParams save(SelectCityActivity picker) {
        picker.findViewById(R.id.btn_save).performClick();
        // The save click finishes the picker at once, so the result is checked without waiting.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (PickMultiCityParams) shadowOf(picker).getResultIntent()
                .getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
    }

    private static String count(SelectCityActivity picker) {
        return ((TextView) picker.findViewById(R.id.tv_select_count)).getText().toString();
    }

    @Test
    public void picksDistrictsOfTheFirstProvinceAndReturnsThem() {
        // The limit is 3 and nothing is picked yet. The picker opens on the first province, whose
        // districts include both rows clicked below.
        SelectCityActivity picker = open(3, "", false);
        RecyclerView districts = picker.findViewById(R.id.rv_district);

        FwSteps.clickRow(districts, "南关区");
        FwSteps.clickRow(districts, "朝阳区");

        // Two of three are picked, one chip each. Codes and names come back in pick order: 220102,
        // then 220104.
        assertEquals("已选择 ( 2/3 )", count(picker));
        assertEquals(2, ((FlowLayout) picker.findViewById(R.id.flowlayout)).getChildCount());
        PickMultiCityParams result = save(picker);
        assertEquals("220102,220104", result.getAddressCode());
        assertEquals("南关区,朝阳区", result.getAddressName());
    }

    @Test
    public void aWholeCityReplacesItsDistrictsAndTheLimitHolds() {
        SelectCityActivity picker = open(2, "", true);
        RecyclerView districts = picker.findViewById(R.id.rv_district);

        FwSteps.clickRow(districts, "南关区");
        // Picking 全部 after 南关区 replaces that district with the whole city, so the counter stays at
        // 1/2 instead of rising to 2.
        FwSteps.clickRow(districts, "全部");
        assertEquals("已选择 ( 1/2 )", count(picker));

        // 五华区 brings the count to 2/2. 盘龙区 would be a third place, so it is refused with a toast
        // naming the limit.
        FwSteps.clickRow(picker.findViewById(R.id.rv_province), "云南省");
        FwSteps.clickRow(districts, "五华区");
        FwSteps.clickRow(districts, "盘龙区");
        assertEquals("最多选择2个地点", ShadowToast.getTextOfLatestToast());

        // The result holds the city code 220100 from the 全部 row, then 530102, with the refused
        // district absent.
        assertEquals("220100,530102", save(picker).getAddressCode());
    }

    @Test
    public void reopensWithThePickedPlacesShown() {
        // The preselected 110108 counts as 1/3. 东城区 is clicked without first choosing a province,
        // so the district list must open on the preselected place's province.
        SelectCityActivity picker = open(3, "110108", false);

        assertEquals("已选择 ( 1/3 )", count(picker));
        FwSteps.clickRow(picker.findViewById(R.id.rv_district), "东城区");

        // The new pick, 110101, is appended after the code the picker opened with.
        assertEquals("110108,110101", save(picker).getAddressCode());
    }
}
