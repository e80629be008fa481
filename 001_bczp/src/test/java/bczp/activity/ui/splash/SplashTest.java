/*
 * Tests the splash screen after privacy consent and the guide pages. Before each test, the user is
 * logged out, consent is stored and the guide is turned off. After each test, the server's
 * startInfo config is restored. The splashWithAd helper puts an ad into startInfo and waits for
 * its skip view. The started helper drains the activities a screen started, and names shortens
 * them to a comma-separated list of class names. Together they let each test check which screens
 * open, in what order, and after how much main-looper time.
 */
package bczp.activity.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.GuideActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import bczp.activity.view.AppBannerView;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.select.AppDataProvider;
import testsupport.Backend;
import testsupport.MainSteps;
import testsupport.Login;
import testsupport.LoginSteps;
import testsupport.SearchSteps;
import testsupport.Views;

/**
 * The splash after consent: the opening ad (countdown, tap to its page), and the deep links and
 * Umeng notification clicks that open a screen on top of MainActivity.
 */
@RunWith(testsupport.AppTestRunner.class)
public class SplashTest {

    /**
     * Read when the test instance is built, before any test changes it, so restoreStartInfo can
     * put back the seeded value.
     */
    private final String mSeedStart = Backend.server().config("startInfo");

    @Before
    public void consented() {
        Login.logout();
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
    }

    @After
    public void restoreStartInfo() {
        // Settles the main screen's pending work first, so nothing still running reads the config
        // as it is swapped back.
        MainSteps.settle();
        Backend.server().setConfig("startInfo", mSeedStart);
    }

    static SplashActivity2 splashWithAd() {
        // The {host} part comes out as the test server's address, as the URL check in the ad-tap
        // test shows. Second_Android is 3, matching the countdown digits the first test accepts.
        Backend.server().setConfig("startInfo", "{\"PicUrl_Android\":\"{host}/img/splash-ad.png\","
                + "\"LinkUrl_Android\":\"{host}/web/activity/Spring.aspx\",\"IsShow_Android\":true,\"Second_Android\":3}");
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // The skip view becomes visible only once the ad is showing, so the returned splash is
        // past its loading.
        Backend.await(() -> splash.findViewById(R.id.lv_skip).getVisibility() == View.VISIBLE);
        return splash;
    }

    /** The screens the activity started since last asked, first to last. */
    static List<Intent> started(android.app.Activity from) {
        List<Intent> started = new ArrayList<>();
        // Each call removes the intent it returns, so a later call sees only newer starts.
        // Inserting at index 0 reverses the order the shadow hands them out, which gives the
        // first-to-last order.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }

    static String names(List<Intent> intents) {
        StringBuilder names = new StringBuilder();
        for (Intent intent : intents) {
            String name = intent.getComponent().getClassName();
            // Keeps the text after the last dot and puts commas only between names. For example,
            // two intents give "MainActivity,JobDetailActivity", and none gives "".
            names.append(names.length() == 0 ? "" : ",").append(name.substring(name.lastIndexOf('.') + 1));
        }
        return names.toString();
    }

    @Test
    public void theOpeningAdCountsDownThenOpensMain() {
        SplashActivity2 splash = splashWithAd();
        // After 1.5 s of the 3-second ad, the countdown text shows a digit from 1 to 3 followed by
        // "跳过". Nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(((TextView) splash.findViewById(R.id.tv_count)).getText().toString().matches("[1-3]  跳过"));
        assertEquals("", names(started(splash)));

        // Four more seconds is well past the countdown, so MainActivity must have started and the
        // splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("MainActivity", names(started(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skippingTheOpeningAdOpensMainAtOnce() {
        SplashActivity2 splash = splashWithAd();
        splash.findViewById(R.id.lv_skip).performClick();
        assertEquals("MainActivity", names(started(splash)));
        // MainActivity starts at once on skip, but finishing is checked only after 700 ms more of
        // main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(splash.isFinishing());
    }

    /** Refusing consent explains it: the user may read the terms again or leave the app. */
    @Test
    public void refusingConsentOffersToReadAgainOrLeave() {
        AppConfig.setPrivacyAgree(false);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // The first refusal opens an explanation dialog. "我再看看" goes back to the terms, and a
        // second refusal brings the explanation up again.
        Views.clickInLatestDialog("拒绝");
        Views.clickInLatestDialog("我再看看");
        Views.clickInLatestDialog("拒绝");
        assertFalse(splash.isFinishing());
        // Only "退出应用" ends the splash. Consent stays false and no screen is started.
        Views.clickInLatestDialog("退出应用");

        assertTrue(splash.isFinishing());
        assertFalse(AppConfig.getPrivacyAgree());
        assertEquals("", names(started(splash)));
    }

    @Test
    public void tappingTheOpeningAdOpensMainThenTheAdsPage() {
        SplashActivity2 splash = splashWithAd();
        splash.findViewById(R.id.ll_jump_ad_page).performClick();

        List<Intent> started = started(splash);
        assertEquals("MainActivity,AppShareWebViewActivity", names(started));
        // The web screen gets the ad's LinkUrl with {host} replaced by the server URL, passed
        // inside an AppWebViewParams extra.
        assertEquals(Backend.server().url() + "/web/activity/Spring.aspx", ((AppWebViewParams) started.get(1)
                .getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Both screens were drained above, so any start during these 5 s would be a countdown that
        // kept running after the tap.
        assertEquals("the countdown stops once the ad is left", "", names(started(splash)));
    }

    @Test
    public void deepLinksOpenAJobOrTheLiveRoomsOnTopOfMain() {
        // setClass points the view intent straight at the splash, so the link's data is what the
        // splash reads.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bczp://open?page=jobDetail&jobSn=1002"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity2.class);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, link).setup().get();
        // Peeking leaves the intents in place for started() to drain in order below.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        List<Intent> started = started(splash);
        assertEquals("MainActivity,JobDetailActivity", names(started));
        // MainActivity is built from its own started intent and left to finish loading the version
        // check data. The job screen is built only after that.
        Robolectric.buildActivity(MainActivity.class, started.get(0)).setup();
        Backend.await(() -> AppDataProvider.getInstance().getCheckVersionBean() != null);
        JobDetailActivity job = Robolectric.buildActivity(JobDetailActivity.class, started.get(1)).setup().get();
        SearchSteps.awaitText(job, "Android开发工程师");

        // Reuses the same intent with new data, so only the page parameter differs between the two
        // links.
        link.setData(Uri.parse("bczp://open?page=liveroom"));
        SplashActivity2 live = Robolectric.buildActivity(SplashActivity2.class, link).setup().get();
        Backend.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        assertEquals("MainActivity,TIMLiveListActivity", names(started(live)));
    }

    /** A notification opened through Umeng: the custom field of its "body" opens a job on top of MainActivity. */
    @Test
    public void anUmengNotificationOpensItsJobOnTopOfMain() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), SplashActivity2.class)
                .putExtra("body", "{\"body\":{\"custom\":\"{\\\"Action\\\":\\\"120\\\",\\\"ExtObject\\\":\\\"1012\\\"}\"}}");
        MainActivity main = LoginSteps.next(Robolectric.buildActivity(SplashActivity2.class, click).setup().get(), MainActivity.class);
        SearchSteps.awaitText(LoginSteps.next(main, JobDetailActivity.class), "前端开发工程师");
    }

    /** Taps the page the guide shows (the view the pager has scrolled to). */
    static void tapPage(GuideActivity guide) {
        // Lays the views out, so the pages' left edges and the pager's scroll offset hold real
        // values.
        SearchSteps.layout(guide);
        ViewPager pages = ((AppBannerView) guide.findViewById(R.id.guide_banner)).getViewPager();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page whose left edge equals the scroll offset is the one in view.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void theGuidesLastPageLeadsToMainAndIsNotShownAgain() {
        AppConfig.setNeedShowGuide(true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A tap on the first guide page starts nothing.
        tapPage(guide);
        assertEquals("", names(started(guide)));

        ((AppBannerView) guide.findViewById(R.id.guide_banner)).getViewPager().setCurrentItem(3, false);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_jump_city_picker).getVisibility());
        tapPage(guide);
        // Tapping this page starts MainActivity, finishes the guide, and stores that the guide
        // need not show again.
        assertEquals("MainActivity", names(started(guide)));
        assertTrue(guide.isFinishing());
        assertFalse(AppConfig.getNeedShowGuide());
    }
}
