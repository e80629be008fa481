package bczp.activity.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.discovery.fragment.PolymerizationFragment;
import bczp.activity.ui.main.MainActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class DiscoverTabTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    @Test
    public void discoverTabShowsTheServersTabsWithTheirPages() {
        ViewPager pager = openDiscoverWithItsFourPages();
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        // 职场资讯: the site's page in the web view.
        WebView web = pages.getItem(0).getView().findViewById(R.id.app_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(Backend.server().url() + "/web/news/Index.aspx"));
        // 直播: the live rooms.
        RecyclerView live = pages.getItem(1).getView().findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(live) > 0);
        // 兼职: part-time jobs of the city.
        pager.setCurrentItem(2);
        Fragment partTime = pages.getItem(2);
        Backend.await(() -> partTime.getChildFragmentManager().getFragments().size() > 0
                && HomeSteps.rows(partTime.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list)) > 0);
        // 雇主秀: the companies' videos.
        pager.setCurrentItem(3);
        RecyclerView videos = pages.getItem(3).getView().findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(videos) > 0);
    }

    @Test
    public void aMenuEntryTheAppHasNoPageForLeavesTheOtherTabsTitledRight() {
        // The site adds a menu entry of a kind this version has no page for, second in the list.
        Backend.server().setConfig("discoverMenu", "[{\"Title\": \"职场资讯\", \"Url\": \"{host}/web/news/Index.aspx\", \"strCode\": \"webUrl\"},"
                + "{\"Title\": \"圈子\", \"Url\": \"\", \"strCode\": \"circle\"},"
                + "{\"Title\": \"直播\", \"Url\": \"\", \"strCode\": \"live\"},"
                + "{\"Title\": \"兼职\", \"Url\": \"\", \"strCode\": \"parttime\"},"
                + "{\"Title\": \"雇主秀\", \"Url\": \"\", \"strCode\": \"entvideo\"}]");
        try {
            // Each page keeps its own title: the live rooms are under 直播, not under 圈子.
            openDiscoverWithItsFourPages();
        } finally {
            Backend.server().setConfig("discoverMenu", Backend.seed().getAsJsonObject("config").get("discoverMenu").toString());
        }
    }

    /** Opens the discover tab as the seed user and checks the titles of its four pages. */
    private static ViewPager openDiscoverWithItsFourPages() {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        PolymerizationFragment discover = (PolymerizationFragment) HomeSteps.tab(main, MainActivity.TAB_PAGE_DISCOVER);
        ViewPager pager = discover.getView().findViewById(R.id.viewpager);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        String[] titles = {"职场资讯", "直播", "兼职", "雇主秀"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        return pager;
    }
}
