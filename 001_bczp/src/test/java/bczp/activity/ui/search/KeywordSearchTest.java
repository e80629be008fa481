/*
 * Drives the keyword search screen from the home tab. A click on the home search bar starts
 * SearchKeyWordActivity, and SearchSteps.follow builds the activity that was started. A picked or
 * entered keyword then opens SearchJobTabActivity, which receives it inside an EmpRequestParams
 * extra. The first test covers hot tags, suggestions while typing, and the keyword coming back as
 * history on a later visit. The second test checks that one Enter key press opens the results a
 * single time.
 */
package bczp.activity.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;
import cn.cytaria.framework.base.EmpRequestParams;
import testsupport.AppTestRunner;
import testsupport.SearchSteps;

@RunWith(AppTestRunner.class)
public class KeywordSearchTest {

    @Test
    public void homeSearchShowsHotTagsSuggestsAndRemembersTheKeyword() {
        MainActivity main = SearchSteps.startMain();
        main.findViewById(R.id.ll_search).performClick();
        SearchKeyWordActivity search = SearchSteps.follow(main, SearchKeyWordActivity.class);

        SearchSteps.awaitText(search, "快递员");
        ((EditText) search.findViewById(R.id.tv_search)).setText("Java");
        // Lets 600 ms pass so that suggestion rows for the typed "Java" appear before the click
        // looks for one.
        SearchSteps.idleFor(600);
        SearchSteps.clickRow(search, "Java开发工程师");

        SearchJobTabActivity results = SearchSteps.follow(search, SearchJobTabActivity.class);
        EmpRequestParams params = (EmpRequestParams) results.getIntent()
                .getSerializableExtra(SearchJobTabActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
        assertEquals("Java开发工程师", params.getKeyWord());
        SearchSteps.awaitText(results, "长春星河软件有限公司");

        // The same MainActivity is used again, so this second visit shows whether the keyword
        // picked above was kept as history.
        main.findViewById(R.id.ll_search).performClick();
        SearchKeyWordActivity again = SearchSteps.follow(main, SearchKeyWordActivity.class);
        assertNotNull(SearchSteps.awaitText(again, "Java开发工程师"));
    }

    /** Enter on a hardware keyboard opens the results once, though the box gets both its key down and key up. */
    @Test
    public void aHardwareEnterOpensTheResultsOnce() {
        MainActivity main = SearchSteps.startMain();
        main.findViewById(R.id.ll_search).performClick();
        SearchKeyWordActivity search = SearchSteps.follow(main, SearchKeyWordActivity.class);
        EditText box = search.findViewById(R.id.tv_search);
        box.setText("Java");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // follow consumes the one results screen that was started. The null check after it then
        // passes only if the key up did not start a second screen.
        SearchSteps.follow(search, SearchJobTabActivity.class);
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
