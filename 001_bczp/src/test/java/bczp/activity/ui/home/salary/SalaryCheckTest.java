/*
 * Robolectric tests for the salary lookup screen and its report pages, run as the seed user. The
 * first test opens the salary screen from the main screen and checks the city average and job
 * category labels. It then picks another city through a picker that returns a result, opens the
 * report web view, and calls the report's JavaScript bridge by reflection. It ends by loading the
 * calculator tab. The second test fires a report page's WebViewClient callbacks by hand to drive
 * the page view through its error, loading and content states.
 */
package bczp.activity.ui.home.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.home.salaryCalculator.activity.SalaryCalculatorCityPickerActivity;
import bczp.activity.ui.home.salaryCalculator.activity.SalaryConsultWebViewActivity;
import bczp.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import cn.cytaria.framework.view.MultiplePageView;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

/**
 * The shadowOf calls below only work inside the Robolectric environment this runner sets up.
 */
@RunWith(AppTestRunner.class)
public class SalaryCheckTest {

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed.
        HomeSteps.finishAll();
    }

    @Test
    public void salaryCheckShowsTheCitysAverageAndOpensTheJobsSalaryReport() throws Exception {
        // Logging in before the main screen starts gives the salary screen a user whose job
        // category the second label shows.
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        // show only asks for the start; Robolectric records the intent instead of launching, so
        // the test takes it from the shadow and has HomeSteps.start build the activity from it.
        WorkPlaceExponentActivity.show(main);
        WorkPlaceExponentActivity salary = HomeSteps.start(WorkPlaceExponentActivity.class, shadowOf(main).getNextStartedActivity());
        TextView average = salary.findViewById(R.id.tv_salary_consult_name);
        TextView jobType = salary.findViewById(R.id.tv_job_type_name);
        // The selected city's average, and the user's own job category to look up.
        HomeSteps.await(() -> average.getText().length() > 0 && jobType.getText().length() > 0);
        assertEquals("长春平均工资", average.getText().toString());
        assertEquals("Java开发工程师", jobType.getText().toString());

        // The picker's intent is kept because returnResult needs it to deliver the picked city
        // back to the salary screen as that request's result.
        salary.findViewById(R.id.ll_city).performClick();
        Intent openCities = shadowOf(salary).getNextStartedActivity();
        SalaryCalculatorCityPickerActivity cities = HomeSteps.start(SalaryCalculatorCityPickerActivity.class, openCities);
        // Rows are awaited and then laid out because clicking a row by its text needs the list's
        // items bound and measured.
        HomeSteps.await(() -> HomeSteps.rows(cities.findViewById(R.id.rv_list)) > 0);
        HomeSteps.layout(cities);
        HomeSteps.click(cities.findViewById(R.id.rv_list), "昆明");
        HomeSteps.returnResult(salary, cities, openCities);
        // The labels update asynchronously after the result arrives, so the new average title is
        // awaited rather than read at once.
        HomeSteps.await(() -> average.getText().toString().equals("昆明平均工资"));
        // Only the currency prefix is checked, since the amount comes from the server's data.
        assertTrue(((TextView) salary.findViewById(R.id.tv_avg_salary)).getText().toString().startsWith("¥"));

        salary.findViewById(R.id.ll_salary_consult_search).performClick();
        Intent report = shadowOf(salary).getNextStartedActivity();
        assertEquals(SalaryConsultWebViewActivity.class.getName(), report.getComponent().getClassName());
        String url = String.valueOf(report.getExtras().get("webview_url"));
        // The URL must carry the site code and the job category code of the user's job type; the
        // path is matched as a substring, so host and scheme are not checked.
        assertTrue(url, url.contains("/Vane/Job.aspx?&SiteCode=2&JobCategory=20101"));
        SalaryConsultWebViewActivity page = HomeSteps.start(SalaryConsultWebViewActivity.class, report);
        // The report's job links call the page's bridge; one without its job number does nothing.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.app_webview)).getJavascriptInterface("myjs");
        // The bridge's class is only reached through reflection, and setAccessible lets the call
        // go through even if that class or method is not public.
        java.lang.reflect.Method call = bridge.getClass().getMethod("runOnAndroidJavaScript", String.class);
        call.setAccessible(true);
        // A job link with nothing after its prefix starts nothing; the same prefix followed by a
        // job number starts JobDetailActivity.
        call.invoke(bridge, "JobSn:");
        assertNull(shadowOf(page).getNextStartedActivity());
        call.invoke(bridge, "JobSn:J1001");
        assertEquals(JobDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The calculator tab is the site's calculator page.
        ViewPager tabs = salary.findViewById(R.id.viewpager);
        // Idling the main looper lets the pager create and attach the second page; getChildAt(1)
        // relies on that page being the pager's second child.
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        WebView calculator = tabs.getChildAt(1).findViewById(R.id.app_webview);
        String loaded = shadowOf(calculator).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(Backend.server().url() + "/web/Vane/Calculator.aspx"));
    }

    /** A report page that fails to load shows the error page; its retry loads the page again. */
    @Test
    public void aReportThatFailsToLoadShowsTheErrorPageWhoseRetryLoadsItAgain() {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        // The report URL is built by hand from the server's address, so this test does not depend
        // on the salary screen's flow.
        String url = Backend.server().url() + "/web/Vane/Job.aspx?&SiteCode=2&JobCategory=20101";
        SalaryConsultWebViewActivity.show(main, url, "", "");
        SalaryConsultWebViewActivity page = HomeSteps.start(SalaryConsultWebViewActivity.class, shadowOf(main).getNextStartedActivity());
        WebView web = page.findViewById(R.id.app_webview);
        MultiplePageView pageView = page.findViewById(R.id.multiplepageview);
        // No page is really fetched under Robolectric, so the test calls the client's callbacks
        // itself in the order a failed load would produce them.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // No network: the page starts, fails and finishes.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(web, url);
        // Because an error arrived between start and finish, finishing leaves the error status in
        // place rather than switching to content.
        assertEquals(MultiplePageView.STATUS_ERROR, pageView.getViewStatus());
        assertTrue(page.findViewById(R.id.server_error_view).isShown());

        // Clicking the error view reloads the same URL; this time no error is received, so start
        // sets loading and finish sets content.
        page.findViewById(R.id.server_error_view).performClick();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        client.onPageStarted(web, url, null);
        assertEquals(MultiplePageView.STATUS_LOADING, pageView.getViewStatus());
        client.onPageFinished(web, url);
        assertEquals(MultiplePageView.STATUS_CONTENT, pageView.getViewStatus());
    }
}
