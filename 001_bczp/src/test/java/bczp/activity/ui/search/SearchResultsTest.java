/*
 * Tests what the job search results screen shows and where its rows and labels lead. Every test
 * except the empty-banner one searches through the search helper, which types into the home search
 * box and fires the search action. The tests then click tabs, filters and rows, or reach into the
 * fragments and ViewModels behind them. Filter and re-search screens are started for a result and
 * handed back with SearchSteps.returnResult. That hand-back is what makes the results list reload.
 * The shownJob helper polls the detail pager until its resumed page has loaded a job.
 */
package bczp.activity.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.home.map.activity.MapPositionActivity;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import bczp.activity.ui.job.fragment.JobDetailFragment;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;
import bczp.activity.ui.search.activity.SearchMoreFilterActivity;
import bczp.activity.ui.search.activity.SearchReKeyWordListActivity;
import bczp.activity.ui.search.fragment.SearchResultCityListFragment;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;
import testsupport.AppTestRunner;
import testsupport.HomeSteps;
import testsupport.Login;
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
        // Fires the editor's search action, as the keyboard's search key would, instead of
        // clicking a suggestion row. The results screen gets the raw keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return SearchSteps.follow(search, SearchJobTabActivity.class);
    }

    @Test
    public void filtersNarrowTheJobsAndTheCompanyTabListsTheCompanies() {
        SearchJobTabActivity results = search("工程师");
        SearchSteps.awaitText(results, "测试工程师");
        SearchSteps.awaitText(results, "Java开发工程师");

        SearchSteps.click(results, "筛选");
        SearchMoreFilterActivity filter = SearchSteps.followForResult(results, SearchMoreFilterActivity.class);
        SearchSteps.clickRow(filter, "本科");
        SearchSteps.click(filter, "确定");
        // Delivers the filter's result to the results screen, so its job list reloads with the
        // "本科" choice applied.
        SearchSteps.returnResult(results, filter);

        SearchSteps.awaitText(results, "Android开发工程师");
        // The filtered list keeps "Android开发工程师" but drops "测试工程师". So the filter narrowed the
        // list rather than only adding to it.
        assertNull(SearchSteps.shown(results.getWindow().getDecorView(), "测试工程师"));

        SearchSteps.click(results, "公司");
        SearchSteps.awaitText(results, "长春星河软件有限公司");
    }

    /** The searched keyword is marked in a result's place too, as in its name and company. */
    @Test
    public void theKeywordIsMarkedInTheResultsPlace() {
        SearchJobTabActivity results = search("长春");
        CharSequence place = SearchSteps.awaitText(results, "长春市朝阳区").getText();
        assertTrue(place instanceof Spanned);
        // There is exactly one colour span, for the single "长春" at the start of "长春市朝阳区". A second
        // span would mean the keyword was marked twice.
        assertEquals(1, ((Spanned) place).getSpans(0, place.length(), ForegroundColorSpan.class).length);
    }

    /** A keyword searched again on the company tab also reaches the job list when the job tab is shown again. */
    @Test
    public void aKeywordSearchedOnTheCompanyTabReachesTheJobList() {
        SearchJobTabActivity results = search("工程师");
        SearchSteps.awaitText(results, "测试工程师");
        SearchSteps.click(results, "公司");
        SearchSteps.awaitText(results, "长春星河软件有限公司");

        // The search box on the results screen opens a keyword screen for a result. Here that
        // happens while the company tab is shown.
        results.findViewById(R.id.tv_search).performClick();
        SearchReKeyWordListActivity again = SearchSteps.followForResult(results, SearchReKeyWordListActivity.class);
        EditText box = again.findViewById(R.id.tv_search);
        box.setText("销售");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Handing the new keyword back is what replaces "工程师" for both tabs.
        SearchSteps.returnResult(results, again);

        // The job list was loaded before the keyword changed. Showing it again must reload it with
        // "销售", so the old engineer jobs must be gone.
        SearchSteps.click(results, "职位");
        SearchSteps.awaitText(results, "超市销售代表");
        assertNull(SearchSteps.shown(results.getWindow().getDecorView(), "测试工程师"));
    }

    /** On the job tab's nearby list, the place label opens the map to move the point searched around. */
    @Test
    public void theNearbyPlaceLabelOpensTheMap() {
        // The app.location system property supplies the location the nearby tab works from, and
        // its last field is the label awaited below. The finally block clears it so that later
        // tests do not see it.
        System.setProperty("app.location", "43.88,125.33,长春市,吉林省,朝阳区,星河大厦附近");
        try {
            HomeSteps.grantLocation();
            SearchJobTabActivity results = search("工程师");
            SearchSteps.click(results, "附近");
            SearchSteps.awaitText(results, "星河大厦附近");
            results.findViewById(R.id.ll_jump_hope_job_city_area).performClick();
            // Only the next started activity is checked, so the map screen must be the first thing
            // the label click starts.
            assertEquals(MapPositionActivity.class.getName(),
                    shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("app.location");
        }
    }

    /** The job of the detail page the pager shows (the only page it resumes), once it has loaded. */
    static String shownJob(JobDetailsActivity details) {
        // A one-element array lets the polling lambda pass out the name, since it cannot assign a
        // local variable.
        String[] name = new String[1];
        testsupport.Backend.await(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                // A fragment counts only when it is resumed and its job detail is not null. The
                // pager keeps neighbouring pages created as well. This condition also waits out
                // the detail loading.
                if (f instanceof JobDetailFragment && f.isResumed() && ((JobDetailFragment) f).getJobDetail() != null) {
                    name[0] = ((JobDetailFragment) f).getJobDetail().getJobName();
                    return true;
                }
            }
            return false;
        });
        return name[0];
    }

    @Test
    public void aResultOpensItsDetailAndSwipingShowsTheNextJob() {
        SearchJobTabActivity results = search("工程师");
        SearchSteps.clickInRow(results, "Android开发工程师", R.id.ll_item);
        JobDetailsActivity details = SearchSteps.follow(results, JobDetailsActivity.class);
        assertEquals("Android开发工程师", shownJob(details));

        ViewPager pager = details.findViewById(R.id.view_pager);
        // Moves one page on without a swipe gesture. Page changes then go through the same pager
        // path as a swipe.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // The expected name comes from JobDetailsActivity's static mJobList at the new index, not
        // from a fixed string.
        String next = JobDetailsActivity.mJobList.get(pager.getCurrentItem()).getJobName();
        assertEquals(next, shownJob(details));
        // Guards against the next page being the same job, which would make the assertion above
        // pass trivially.
        assertNotEquals("Android开发工程师", next);
    }

    /** A banner that comes while a logged-in user's search has found nothing leaves the empty list as it is. */
    @Test
    public void aBannerForASearchThatFoundNothingLeavesTheListEmpty() {
        SearchJobTabActivity results = search("没有这样的职位");
        // The login happens after the search, so the banner request below is made as a logged-in
        // user while the list is already empty.
        Login.asSeedUser();
        SearchResultCityListFragment list = null;
        // Keeps the last SearchResultCityListFragment found. The test then fails on list if none
        // is attached.
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultCityListFragment) {
                list = (SearchResultCityListFragment) f;
            }
        }
        // A provider scoped to the fragment returns the same ViewModel instance the fragment uses,
        // not a fresh one.
        SearchResultListViewModel vm = new ViewModelProvider(list).get(SearchResultListViewModel.class);
        // Waits for the city job list to get any value, so the emptiness check sees the finished
        // search and not its initial state.
        testsupport.Backend.await(() -> vm.getCityJobsLiveData().getValue() != null);
        assertTrue(vm.getCityJobsLiveData().getValue().isEmpty());

        Banner[] came = new Banner[1];
        // observeForever needs no lifecycle owner, so the banner can be caught from the test
        // directly.
        vm.getBannerLiveData().observeForever(banner -> came[0] = banner);
        vm.getBanner();
        testsupport.Backend.await(() -> came[0] != null);
        RecyclerView rows = list.getView().findViewById(R.id.rv_list);
        // After the banner arrives, the adapter's data must still be empty. The banner must not
        // have added a row to a search with no jobs.
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
    }
}
