package bczp.activity.ui.search;

import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.ListedCompaniesActivity;
import cn.cytaria.framework.view.MainNavigateTabBar;
import testsupport.AppTestRunner;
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
        SearchSteps.idleFor(600);
        SearchSteps.awaitText(listed, "快递员");
        SearchSteps.click(listed, "公司");
        SearchSteps.awaitText(listed, "北京捷达物流有限公司");
        assertNull(SearchSteps.shown(listed.getWindow().getDecorView(), "长春星河软件有限公司"));
    }
}
