/*
 * Calls SearchResultListViewModel without any screen. The tests check which jobs a search returns
 * and which parameters it sent, read back through getJobParams. The cityJobs helper observes the
 * city job LiveData, starts one search and waits for a new emission. It then returns the job names
 * of that last emission as a sorted set. Both tests start every search from params(), and the
 * filter test stacks setters on one EmpRequestParams between searches.
 */
package bczp.activity.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import bczp.activity.data.bean.Job;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.type.RequestFootType;
import testsupport.AppTestRunner;
import testsupport.Backend;

/** The job search's parameters, paging and filters, as the result lists send them to the server. */
@RunWith(AppTestRunner.class)
public class SearchRulesTest {

    /** Runs the first page of a city search and returns the names of the jobs found. */
    static TreeSet<String> cityJobs(SearchResultListViewModel vm, EmpRequestParams params) {
        List<ArrayList<Job>> pages = new ArrayList<>();
        // Collects every emission, so a value already held by the LiveData can be told apart from
        // the new one.
        androidx.lifecycle.Observer<ArrayList<Job>> observer = pages::add;
        vm.getCityJobsLiveData().observeForever(observer);
        // Observing replays the LiveData's current value at once, so the count is taken only
        // afterwards. Waiting for the size to pass it then ignores that replayed value.
        int before = pages.size();
        vm.getCityJobs(params);
        Backend.await(() -> pages.size() > before);
        vm.getCityJobsLiveData().removeObserver(observer);
        TreeSet<String> names = new TreeSet<>();
        // Only the last emission belongs to the search just started.
        for (Job job : pages.get(pages.size() - 1)) {
            names.add(job.getJobName());
        }
        return names;
    }

    static EmpRequestParams params() {
        EmpRequestParams p = new EmpRequestParams();
        // Every search here starts from work experience "-1". Later tests change it only when they
        // set a work-experience filter.
        p.setWorkExpr("-1");
        return p;
    }

    static TreeSet<String> names(String... names) {
        return new TreeSet<>(java.util.Arrays.asList(names));
    }

    @Test
    public void theSearchSendsWhatIsSetAndPagesOnOnlyAfterAFullPage() {
        SearchResultListViewModel vm = new SearchResultListViewModel();
        EmpRequestParams p = params();
        p.setKeyWord("工程师");
        p.setWorkCity("220100");
        p.setWorkCityAreaCode("220104");
        assertEquals(names("Android开发工程师", "Java开发工程师", "测试工程师"), cityJobs(vm, p));
        Map<String, String> sent = vm.getJobParams();
        assertEquals("220104", sent.get("WorkCity"));
        assertEquals("工程师", sent.get("keyword"));
        assertEquals("1", sent.get("Page"));
        // No location is set in this test, so the request carries no lat parameter.
        assertFalse(sent.containsKey("lat"));

        p.setKeyWord("");
        p.setWorkCityAreaCode("");
        TreeSet<String> city = cityJobs(vm, p);
        assertEquals(7, city.size());
        assertTrue(city.contains("促销员（周末）"));
        assertEquals("220100", vm.getJobParams().get("WorkCity"));
        // An empty keyword is left out of the request entirely, not sent as an empty value.
        assertFalse(vm.getJobParams().containsKey("keyword"));

        // Seven jobs are less than a page of 20: the next page is empty and paging stops on page 1.
        vm.getMoreCityJobs(p);
        // The footer type is the signal that the more-page request finished.
        Backend.await(() -> vm.getRequestFootTypeMutableLiveData().getValue() != null);
        assertEquals(RequestFootType.TYPE_NO_MORE, vm.getRequestFootTypeMutableLiveData().getValue());
        assertEquals("2", vm.getJobParams().get("Page"));
        // The request asked for page 2, but the page LiveData stays at 1 because that page came
        // back empty.
        assertEquals(Integer.valueOf(1), vm.getPageMutableLiveData().getValue());
        assertTrue(vm.getMoreCityJobsLiveData().getValue().isEmpty());
    }

    @Test
    public void filtersCombine() {
        SearchResultListViewModel vm = new SearchResultListViewModel();
        EmpRequestParams p = params();
        p.setAbsLearn("50,60");
        assertEquals(names("Android开发工程师", "Java开发工程师", "人事专员", "前端开发工程师", "测试工程师"), cityJobs(vm, p));

        // The setters stack on the same p. This search uses "60" together with salary "8", and
        // later ones keep whatever was not reset.
        p.setAbsLearn("60");
        p.setSalaray("8");
        assertEquals(names("前端开发工程师"), cityJobs(vm, p));

        p.setSalaray("0");
        p.setWorkExpr("2");
        assertEquals(names("Android开发工程师"), cityJobs(vm, p));

        // A fresh params() drops the earlier education, salary and experience filters before the
        // sex filter is tried.
        p = params();
        p.setAbsLearn("30");
        p.setSex("2");
        assertEquals(names("仓库管理员", "超市销售代表"), cityJobs(vm, p));

        p = params();
        p.setJobKind("兼职");
        assertEquals(names("促销员（周末）"), cityJobs(vm, p));
    }
}
