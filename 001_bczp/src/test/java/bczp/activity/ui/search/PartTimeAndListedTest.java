/*
 * Covers three searches outside the home search box. The discover tab's part-time listing is
 * checked, with Login.asSeedUser run before the tab is switched. The listed-companies screen lists
 * companies and filters them by typed text on its job and company tabs. The part-time filter
 * screen is started for a result, and the EmpRequestParams it hands back is read from its result
 * intent.
 */
package bczp.activity.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.ListedCompaniesActivity;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.activity.SearchPtMoreFilterActivity;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.view.MainNavigateTabBar;
import testsupport.AppTestRunner;
import testsupport.FwSteps;
import testsupport.Login;
import testsupport.SearchSteps;

@RunWith(AppTestRunner.class)
public class PartTimeAndListedTest {

    @Test
    public void discoveryPartTimeTabListsPartTimeJobsOnly() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        ((MainNavigateTabBar) main.findViewById(R.id.main_navigate_tabbar)).setCurrentSelectedTab(MainActivity.TAB_PAGE_DISCOVER);
        SearchSteps.click(main, "兼职");
        SearchSteps.awaitText(main, "促销员（周末）");
        // shown returns null when no view in the window shows the text. So the full-time job must
        // be absent from the part-time list, not merely scrolled away.
        assertNull(SearchSteps.shown(main.getWindow().getDecorView(), "超市销售代表"));
    }

    @Test
    public void listedCompaniesListAndSearchTheirCompaniesAndJobs() {
        MainActivity main = SearchSteps.startMain();
        ListedCompaniesActivity.show(main);
        ListedCompaniesActivity listed = SearchSteps.follow(main, ListedCompaniesActivity.class);
        SearchSteps.awaitText(listed, "长春星河软件有限公司");
        SearchSteps.awaitText(listed, "北京捷达物流有限公司");

        ((EditText) listed.findViewById(R.id.edit_search)).setText("捷达");
        // Lets 600 ms pass so that the typed "捷达" filters the lists before the job row is awaited.
        SearchSteps.idleFor(600);
        SearchSteps.awaitText(listed, "快递员");
        // The filter text stays in place while switching to the company tab, so only the matching
        // company may be listed there.
        SearchSteps.click(listed, "公司");
        SearchSteps.awaitText(listed, "北京捷达物流有限公司");
        assertNull(SearchSteps.shown(listed.getWindow().getDecorView(), "长春星河软件有限公司"));
    }

    /** The part-time filter hands back the work time and the pay mode picked on it. */
    @Test
    public void partTimeFilterReturnsTheWorkTimeAndPayModePicked() {
        Activity host = FwSteps.host();
        // A bare host activity from FwSteps stands in front. followForResult then builds the
        // filter that this host starts for a result.
        SearchPtMoreFilterActivity.show(host, 1, new EmpRequestParams());
        SearchPtMoreFilterActivity filter = SearchSteps.followForResult(host, SearchPtMoreFilterActivity.class);
        SearchSteps.click(filter, "上午");
        SearchSteps.clickRow(filter, "日结");
        SearchSteps.click(filter, "确定");

        // The result is read straight from the filter's shadow, and nothing is delivered to the
        // host. The extra key is SearchHopeJobTabsActivity's constant, not SearchJobTabActivity's.
        EmpRequestParams picked = (EmpRequestParams) shadowOf(filter).getResultIntent()
                .getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
        // Picking "上午" and "日结" sets each of these two fields to "1".
        assertEquals("1", picked.getPTWorkTime());
        assertEquals("1", picked.getPayMode());
    }
}
