/*
 * Drives the app's home feed under Robolectric against a test backend. It checks that the feed's
 * banner, menu and job rows open the expected screens. It also checks that a theme placed in the
 * server's indexTop config reaches the banner background and the home's two-level header. Each
 * test starts MainActivity, finds views in the feed fragment and waits on the backend until data
 * has loaded. It then clicks and reads the next started Intent through the Robolectric shadow. The
 * second test rewrites the shared indexTop config, so it saves the old value in mTop for tearDown
 * to put back.
 */
package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.home.home.fragment.HomeSubLikeFragment;
import bczp.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import bczp.activity.view.HomeBannerView;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class HomeFeedTest {

    /**
     * The indexTop config as it was before a test rewrote it. It stays null when a test leaves the
     * config alone, and then tearDown restores nothing.
     */
    private String mTop;

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, before the config is restored.
        HomeSteps.finishAll();
        // The server config outlives a single test, so a left-over CusTheme would change the feed
        // that later tests see.
        if (mTop != null) {
            Backend.server().setConfig("indexTop", mTop);
        }
    }

    /** The home feed of the app started from its launcher. */
    static View feed(MainActivity main) {
        HomeFragment home = (HomeFragment) HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        // The feed is the first child fragment of the home fragment; the cast and index 0 fail at
        // once if that order changes.
        return ((HomeSubLikeFragment) home.getChildFragmentManager().getFragments().get(0)).getView();
    }

    @Test
    public void homeFeedShowsBannerMenuAndJobsAndOpensThem() {
        MainActivity main = HomeSteps.startMain();
        View root = feed(main);
        RecyclerView menu = root.findViewById(R.id.rv_home_column);
        RecyclerView jobs = root.findViewById(R.id.rv_list);
        HomeBannerView banner = root.findViewById(R.id.app_banner);
        // Waits until the feed has loaded: exactly four menu entries, at least one job, and a
        // banner adapter with two pages.
        Backend.await(() -> HomeSteps.rows(menu) == 4 && HomeSteps.rows(jobs) > 0
                && banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() == 2);

        // The site's first banner opens its page.
        banner.getViewPager().setCurrentItem(0, false);
        // Clicks the first child view the pager has laid out, which is the page for item 0 once
        // the pager sits there.
        banner.getViewPager().getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each check below sees only the
        // activity started by the click just before it.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AppShareWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page is passed as web view params in a Serializable extra; the jump URL is built on
        // the test server's base URL.
        assertEquals(Backend.server().url() + "/web/JobFairs/Index.aspx",
                ((AppWebViewParams) page.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl());

        // The menu is laid out before one of its rows is clicked by its label.
        HomeSteps.layout(main);
        HomeSteps.click(menu, "查工资");
        assertEquals(WorkPlaceExponentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first job is read from the adapter's data, so the click targets a job name that is
        // really shown rather than a fixed one.
        Job first = (Job) ((BaseQuickAdapter<?, ?>) jobs.getAdapter()).getData().get(0);
        HomeSteps.click(jobs, first.getJobName());
        assertEquals(JobDetailsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSitesThemeBehindTheBannerOpensItsPage() {
        // Saved before it is changed, for tearDown to put back.
        mTop = Backend.server().config("indexTop");
        JsonObject top = JsonParser.parseString(mTop).getAsJsonObject();
        JsonObject theme = new JsonObject();
        theme.addProperty("IsAppPage", false);
        theme.addProperty("MobileUrl", Backend.server().url() + "/web/theme/spring.aspx");
        JsonArray themes = new JsonArray();
        themes.add(theme);
        // One theme that is not an app page and points at a web URL, so the feed should open it as
        // a web page.
        top.add("CusTheme", themes);
        Backend.server().setConfig("indexTop", top.toString());

        MainActivity main = HomeSteps.startMain();
        View background = feed(main).findViewById(R.id.iv_banner_background);
        // The background gets its click listener only once the feed has read the theme, so the
        // click waits for that.
        Backend.await(background::hasOnClickListeners);
        background.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Backend.server().url() + "/web/theme/spring.aspx",
                ((AppWebViewParams) page.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl());

        // The feed hands the theme and the activity entry on to the home: its second floor opens
        // and the site's activity shows beside the search bar and opens its page.
        View home = HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME).getView();
        assertTrue(((TwoLevelHeader) home.findViewById(R.id.refresh_two_level_header)).isEnableTwoLevel());
        View activity = home.findViewById(R.id.ll_jump_vip_page);
        assertEquals(View.VISIBLE, activity.getVisibility());
        activity.performClick();
        page = shadowOf(main).getNextStartedActivity();
        // The activity entry opens the same page as the seed data's first banner.
        assertEquals(Backend.server().url() + "/web/JobFairs/Index.aspx",
                ((AppWebViewParams) page.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl());
    }
}
