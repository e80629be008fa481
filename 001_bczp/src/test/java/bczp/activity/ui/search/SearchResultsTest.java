package bczp.activity.ui.search;

import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;
import bczp.activity.ui.search.activity.SearchMoreFilterActivity;
import testsupport.AppTestRunner;
import testsupport.SearchSteps;

@RunWith(AppTestRunner.class)
public class SearchResultsTest {

    /** Searches the keyword from the home tab's search box, as a person types it and presses search. */
    static SearchJobTabActivity search(String keyword) {
        MainActivity main = SearchSteps.startMain();
        main.findViewById(R.id.ll_search).performClick();
        SearchKeyWordActivity search = SearchSteps.follow(main, SearchKeyWordActivity.class);
        EditText box = search.findViewById(R.id.tv_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return SearchSteps.follow(search, SearchJobTabActivity.class);
    }

    @Test
    public void filtersNarrowTheJobsAndTheCompanyTabListsTheCompanies() {
        assumeTrue("ObjectBox's native library is served for x86_64 only", SearchSteps.storeLoads());
        SearchJobTabActivity results = search("工程师");
        SearchSteps.awaitText(results, "测试工程师");
        SearchSteps.awaitText(results, "Java开发工程师");

        SearchSteps.click(results, "筛选");
        SearchMoreFilterActivity filter = SearchSteps.followForResult(results, SearchMoreFilterActivity.class);
        SearchSteps.clickRow(filter, "本科");
        SearchSteps.click(filter, "确定");
        SearchSteps.returnResult(results, filter);

        SearchSteps.awaitText(results, "Android开发工程师");
        assertNull(SearchSteps.shown(results.getWindow().getDecorView(), "测试工程师"));

        SearchSteps.click(results, "公司");
        SearchSteps.awaitText(results, "长春星河软件有限公司");
    }
}
